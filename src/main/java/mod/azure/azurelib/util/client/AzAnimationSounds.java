/*
 * Builds animation sound keyframe handlers that turn a keyframe's sound string into a vanilla
 * client sound. Every factory ends in contextual, which checks client state, asks an
 * AzSoundContextResolver for an AzSoundContext and skips null or zero-volume results. It passes
 * the rest to play, which checks the id against SOUND_ID, confirms the sound handler knows it and
 * submits a PositionedSoundRecord. Failures are logged once per distinct sound string through the
 * shared WARNED set.
 */
package mod.azure.azurelib.util.client;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;

import mod.azure.azurelib.AzureLib;
import mod.azure.azurelib.animation.controller.keyframe.handler.AzSoundKeyframeHandler;
import mod.azure.azurelib.animation.event.AzSoundKeyframeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/** Built-in resolvers for common animation sound playback contexts. */
public final class AzAnimationSounds {

    /**
     * Allows an optional namespace of lowercase letters, digits, underscores, dots or dashes plus
     * a colon, then a path that may also hold slashes; "mymod:mob/roar" and "roar" match, but
     * "MyMod:roar" fails on the capitals.
     */
    private static final Pattern SOUND_ID = Pattern.compile("(?:[a-z0-9_.-]+:)?[a-z0-9_./-]+");

    /**
     * Never cleared, so a bad sound string is logged at most once per run however often its
     * keyframe fires.
     */
    private static final Set<String> WARNED = new HashSet<>();

    private AzAnimationSounds() {}

    /** Plays sounds at the entity's position while it is alive in a client world. */
    public static <T extends Entity> AzSoundKeyframeHandler<T> entity() {
        return contextual(event -> {
            T entity = event.getAnimatable();
            // Any of the three checks gives null, which contextual treats as a skipped sound;
            // otherwise the entity's coordinates become a spatial context.
            return entity.field_70170_p == null || !entity.field_70170_p.field_72995_K || entity.field_70128_L
                    ? null
                    : AzSoundContext.spatial(Vec3.func_72443_a(
                    entity.field_70165_t,
                    entity.field_70163_u,
                    entity.field_70161_v));
        });
    }

    /** Plays sounds at the centre of a block entity's block while it is valid in a client world. */
    public static <T extends TileEntity> AzSoundKeyframeHandler<T> blockEntity() {
        return spatial(blockEntity -> {
            World world = blockEntity.func_145831_w();
            return world == null || !world.field_72995_K || blockEntity.func_145837_r()
                    ? null
                    : Vec3.func_72443_a(blockEntity.field_145851_c + 0.5, blockEntity.field_145848_d + 0.5, blockEntity.field_145849_e + 0.5);
        });
    }

    /** Plays sounds at the position returned by the resolver; a null position skips the sound. */
    public static <T> AzSoundKeyframeHandler<T> spatial(Function<T, Vec3> positionResolver) {
        return contextual(event -> {
            Vec3 position = positionResolver.apply(event.getAnimatable());
            return position == null ? null : AzSoundContext.spatial(position);
        });
    }

    /** Plays sounds without spatialization. */
    public static <T> AzSoundKeyframeHandler<T> local() {
        return contextual(event -> AzSoundContext.local());
    }

    /**
     * Plays resolved sounds while a client world is loaded, the game is not paused and the call comes from the
     * client thread.
     */
    public static <T> AzSoundKeyframeHandler<T> contextual(AzSoundContextResolver<T> resolver) {
        return event -> {
            Minecraft minecraft = Minecraft.func_71410_x();
            if (minecraft.field_71441_e == null || minecraft.func_147113_T() || !minecraft.func_152345_ab()) {
                return;
            }

            AzSoundContext context = resolver.resolve(event);
            // The constructor already rejects negative volume, so this only drops contexts at
            // exactly zero, before any id parsing or lookup.
            if (context == null || context.volume() <= 0.0F) {
                return;
            }

            play(event, context);
        };
    }

    private static void play(AzSoundKeyframeEvent<?> event, AzSoundContext context) {
        String effect = event.getKeyframeData().getSound();
        Vec3 position = context.position();

        ResourceLocation id = parseSoundId(effect);
        if (id == null) {
            warnOnce(effect, "Invalid animation sound identifier: {}");
            return;
        }

        SoundHandler soundHandler = Minecraft.func_71410_x().func_147118_V();
        // An id that parses but that the sound handler returns null for is logged once and
        // skipped.
        if (soundHandler.func_147680_a(id) == null) {
            warnOnce(effect, "Animation sound is not defined in sounds.json: {}");
            return;
        }
        // The anonymous subclass makes the record report the context's attenuation, so local
        // contexts play with NONE and spatial ones with LINEAR.
        soundHandler.func_147682_a(new PositionedSoundRecord(id, context.volume(), context.pitch(), (float) position.field_72450_a, (float) position.field_72448_b, (float) position.field_72449_c) {
            @Override
            public ISound.AttenuationType func_147656_j() {
                return context.attenuation();
            }
        });
    }

    private static ResourceLocation parseSoundId(String effect) {
        if (effect == null || !SOUND_ID.matcher(effect).matches()) {
            return null;
        }

        return new ResourceLocation(effect);
    }

    private static void warnOnce(String effect, String message) {
        // add returns false for a string already present, so only the first failure of each string
        // reaches the log.
        if (WARNED.add(effect)) {
            AzureLib.LOGGER.warn(message, effect);
        }
    }
}
