/*
 * Checks AzSoundContext's copy methods, which change one value and keep the rest, its rejection of
 * invalid values, and its equality and hashing.
 */
package mod.azure.azurelib.util.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import net.minecraft.client.audio.ISound;
import net.minecraft.util.Vec3;

public class AzSoundContextTest {

    private final AzSoundContext context = AzSoundContext.spatial(Vec3.func_72443_a(1.0D, 2.0D, 3.0D));

    private static void assertInvalid(ThrowingRunnable creation) {
        assertThrows(IllegalArgumentException.class, creation);
    }

    @Test
    public void withCopiesChangeOneValueAndKeepTheRest() {
        // The constructor takes position, volume, pitch, attenuation and relative, in the order
        // the toString shows.
        AzSoundContext relative = new AzSoundContext(Vec3.func_72443_a(1.0D, 2.0D, 3.0D), 1.0F, 1.0F, ISound.AttenuationType.LINEAR, true);
        assertEquals("AzSoundContext[position=(1.0, 2.0, 3.0), volume=0.5, pitch=1.0, attenuation=LINEAR, relative=true]",
                relative.withVolume(0.5F).toString());
        // local() is the origin with volume and pitch 1.0, NONE attenuation and relative=true.
        assertEquals("AzSoundContext[position=(0.0, 0.0, 0.0), volume=1.0, pitch=2.0, attenuation=NONE, relative=true]",
                AzSoundContext.local().withPitch(2.0F).toString());
        assertEquals("AzSoundContext[position=(1.0, 2.0, 3.0), volume=1.0, pitch=1.0, attenuation=NONE, relative=true]",
                relative.withAttenuation(ISound.AttenuationType.NONE).toString());
    }

    @Test
    public void invalidValuesThrow() {
        // Any non-finite coordinate is rejected, NaN or either infinity.
        assertInvalid(() -> AzSoundContext.spatial(Vec3.func_72443_a(Double.NaN, 0.0D, 0.0D)));
        assertInvalid(() -> AzSoundContext.spatial(Vec3.func_72443_a(0.0D, Double.POSITIVE_INFINITY, 0.0D)));
        assertInvalid(() -> AzSoundContext.spatial(Vec3.func_72443_a(0.0D, 0.0D, Double.NEGATIVE_INFINITY)));
        // Negative volume, NaN volume, infinite pitch and zero pitch each throw, while volume 0.0
        // is allowed.
        assertInvalid(() -> new AzSoundContext(Vec3.func_72443_a(0.0D, 0.0D, 0.0D), -1.0F, 1.0F, ISound.AttenuationType.NONE, true));
        assertInvalid(() -> this.context.withVolume(Float.NaN));
        assertInvalid(() -> this.context.withPitch(Float.POSITIVE_INFINITY));
        assertInvalid(() -> this.context.withPitch(0.0F));
        assertEquals(0.0F, this.context.withVolume(0.0F).volume(), 0.0F);
    }

    @Test
    public void equalContextsHashAlikeAndSignedZerosDiffer() {
        AzSoundContext same = AzSoundContext.spatial(Vec3.func_72443_a(1.0D, 2.0D, 3.0D));
        assertEquals(this.context, same);
        assertEquals(this.context.hashCode(), same.hashCode());
        // 0.0 and -0.0 compare equal with ==, so these contexts must be compared by bit pattern,
        // as Double.equals does.
        assertNotEquals(AzSoundContext.spatial(Vec3.func_72443_a(0.0D, 0.0D, 0.0D)),
                AzSoundContext.spatial(Vec3.func_72443_a(-0.0D, 0.0D, 0.0D)));
    }
}
