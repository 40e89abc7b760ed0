package mod.azure.azurelib.animation.event;

/** The data of one sound keyframe: the sound string it names. */
public class AzSoundKeyframeData {

    private final String sound;

    public AzSoundKeyframeData(String sound) {
        this.sound = sound;
    }

    public String getSound() {
        return this.sound;
    }
}
