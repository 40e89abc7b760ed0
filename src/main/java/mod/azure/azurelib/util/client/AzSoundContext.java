/*
 * Holds the immutable, validated settings for one client sound: position, volume, pitch,
 * attenuation and a relative flag. The constructor is the only place values are checked, and the
 * factories and with methods all go through it, so every instance obeys the same limits.
 * AzAnimationSounds reads position, volume, pitch and attenuation from it when it submits the
 * sound.
 */
package mod.azure.azurelib.util.client;

import java.util.Objects;

import net.minecraft.client.audio.ISound;
import net.minecraft.util.Vec3;

/** Complete playback context for a vanilla client sound effect. */
public final class AzSoundContext {

    private final Vec3 position;
    private final float volume;
    private final float pitch;
    private final ISound.AttenuationType attenuation;
    private final boolean relative;

    public AzSoundContext(Vec3 position, float volume, float pitch, ISound.AttenuationType attenuation, boolean relative) {
        Objects.requireNonNull(position);
        // Stores a Vec3 built from the caller's components rather than the caller's object;
        // position must be non-null before those components are read.
        this.position = Vec3.func_72443_a(
                position.field_72450_a,
                position.field_72448_b,
                position.field_72449_c);
        this.attenuation = Objects.requireNonNull(attenuation);

        if (!Double.isFinite(this.position.field_72450_a)
                || !Double.isFinite(this.position.field_72448_b)
                || !Double.isFinite(this.position.field_72449_c)) {
            throw new IllegalArgumentException("Sound position must be finite");
        }

        // isFinite rejects NaN and infinities; zero volume is accepted here and the playback path
        // treats it as silence, while zero pitch throws below.
        if (!Float.isFinite(volume) || volume < 0.0F) {
            throw new IllegalArgumentException("Sound volume must be finite and non-negative");
        }
        if (!Float.isFinite(pitch) || pitch <= 0.0F) {
            throw new IllegalArgumentException("Sound pitch must be finite and positive");
        }

        this.volume = volume;
        this.pitch = pitch;
        this.relative = relative;
    }

    public Vec3 position() {
        // Returns a Vec3 built from the stored components instead of the field itself.
        return Vec3.func_72443_a(this.position.field_72450_a, this.position.field_72448_b, this.position.field_72449_c);
    }

    public float volume() {
        return this.volume;
    }

    public float pitch() {
        return this.pitch;
    }

    public ISound.AttenuationType attenuation() {
        return this.attenuation;
    }

    public boolean relative() {
        return this.relative;
    }

    public static AzSoundContext spatial(Vec3 position) {
        // These defaults back the built-in entity, block entity and resolver-based spatial
        // handlers.
        return new AzSoundContext(position, 1.0F, 1.0F, ISound.AttenuationType.LINEAR, false);
    }

    public static AzSoundContext local() {
        // Places the sound at the origin with no attenuation and marks it relative, for sounds
        // that play without a world position.
        return new AzSoundContext(Vec3.func_72443_a(0.0D, 0.0D, 0.0D), 1.0F, 1.0F, ISound.AttenuationType.NONE, true);
    }

    public AzSoundContext withVolume(float volume) {
        // Each copy runs the full constructor, so withVolume(-1) throws just as the constructor
        // would.
        return new AzSoundContext(this.position, volume, this.pitch, this.attenuation, this.relative);
    }

    public AzSoundContext withPitch(float pitch) {
        return new AzSoundContext(this.position, this.volume, pitch, this.attenuation, this.relative);
    }

    public AzSoundContext withAttenuation(ISound.AttenuationType attenuation) {
        return new AzSoundContext(this.position, this.volume, this.pitch, attenuation, this.relative);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof AzSoundContext)) {
            return false;
        }
        AzSoundContext context = (AzSoundContext) object;

        // Double.compare treats 0.0 and -0.0 as different, so contexts at those two positions are
        // unequal; the boxed hashes in hashCode tell them apart the same way, keeping the two
        // methods consistent.
        return Double.compare(this.position.field_72450_a, context.position.field_72450_a) == 0
                && Double.compare(this.position.field_72448_b, context.position.field_72448_b) == 0
                && Double.compare(this.position.field_72449_c, context.position.field_72449_c) == 0
                && Float.compare(this.volume, context.volume) == 0
                && Float.compare(this.pitch, context.pitch) == 0
                && this.attenuation == context.attenuation
                && this.relative == context.relative;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.position.field_72450_a, this.position.field_72448_b, this.position.field_72449_c, this.volume, this.pitch, this.attenuation, this.relative);
    }

    @Override
    public String toString() {
        return "AzSoundContext[position=" + this.position + ", volume=" + this.volume + ", pitch=" + this.pitch + ", attenuation=" + this.attenuation + ", relative=" + this.relative + "]";
    }
}
