package mod.azure.azurelib.util.client;

import mod.azure.azurelib.animation.event.AzSoundKeyframeEvent;

/** Resolves the complete playback context for an animation keyframe sound. */
@FunctionalInterface
public interface AzSoundContextResolver<T> {

    /** @return the sound context, or null when the sound should not be played */
    AzSoundContext resolve(AzSoundKeyframeEvent<T> event);
}
