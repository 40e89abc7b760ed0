package mod.azure.azurelib.animation.event;

/** Fired when an animation of the animatable reaches a sound keyframe. */
public class AzSoundKeyframeEvent<T> {

    private final T animatable;
    private final AzSoundKeyframeData keyframeData;

    public AzSoundKeyframeEvent(T animatable, AzSoundKeyframeData keyframeData) {
        this.animatable = animatable;
        this.keyframeData = keyframeData;
    }

    public T getAnimatable() {
        return this.animatable;
    }

    public AzSoundKeyframeData getKeyframeData() {
        return this.keyframeData;
    }
}
