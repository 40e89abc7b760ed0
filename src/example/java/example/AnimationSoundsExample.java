/*
 * Drives the sound keyframe handlers outside the game: it gives the stub client a client world and
 * three defined sound ids, builds one entity and one block entity, then fires each argument as a
 * keyframe through the five handler factories. The stub SoundHandler's played list is the only
 * output, and fire prints what each call added to it.
 */
package example;

import java.util.List;

import mod.azure.azurelib.animation.controller.keyframe.handler.AzSoundKeyframeHandler;
import mod.azure.azurelib.animation.event.AzSoundKeyframeData;
import mod.azure.azurelib.animation.event.AzSoundKeyframeEvent;
import mod.azure.azurelib.util.client.AzAnimationSounds;
import mod.azure.azurelib.util.client.AzSoundContext;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Plays the game's part on the stand-in client: fires each sound string given on the command line
 * as a keyframe through every handler kind and prints what the sound handler was asked to play.
 */
public final class AnimationSoundsExample {

    public static void main(String[] args) {
        // This first touch of the singleton also fixes the stub client thread to main's thread, so
        // every handler below runs on it.
        Minecraft game = Minecraft.func_71410_x();
        World world = new World(true);
        game.field_71441_e = world;
        for (String id : new String[] {"example:roar", "example:mob/step", "bell"}) {
            // "bell" has no colon, so it is stored as minecraft:bell; the stub sound handler does
            // not define any other id an argument might name.
            game.func_147118_V().defined.add(new ResourceLocation(id));
        }

        Entity entity = new Entity();
        entity.field_70170_p = world;
        // Entity at (10, 64, -5); the spatial resolver below lifts y to 66.
        entity.field_70165_t = 10.0D;
        entity.field_70163_u = 64.0D;
        entity.field_70161_v = -5.0D;
        TileEntity blockEntity = new TileEntity();
        blockEntity.world = world;
        // Block (3, 70, 8); the tests show block entities sound at the block centre, which here is
        // (3.5, 70.5, 8.5).
        blockEntity.field_145851_c = 3;
        blockEntity.field_145848_d = 70;
        blockEntity.field_145849_e = 8;

        for (String sound : args) {
            System.out.println("keyframe sound \"" + sound + "\":");
            fire("entity", AzAnimationSounds.entity(), entity, sound);
            fire("blockEntity", AzAnimationSounds.blockEntity(), blockEntity, sound);
            // Two blocks above the entity's head.
            fire("spatial", AzAnimationSounds.<Entity>spatial(
                    e -> Vec3.func_72443_a(e.field_70165_t, e.field_70163_u + 2.0D, e.field_70161_v)), entity, sound);
            fire("local", AzAnimationSounds.local(), entity, sound);
            fire("contextual", AzAnimationSounds.<Entity>contextual(
                    event -> AzSoundContext.local().withVolume(0.5F).withPitch(1.5F)), entity, sound);
        }
    }

    /**
     * The played list is shared and grows across calls, so only entries added after before was
     * taken belong to this handler; a handler that plays nothing prints no line.
     */
    private static <T> void fire(String name, AzSoundKeyframeHandler<T> handler, T animatable, String sound) {
        List<ISound> played = Minecraft.func_71410_x().func_147118_V().played;
        int before = played.size();
        handler.handle(new AzSoundKeyframeEvent<>(animatable, new AzSoundKeyframeData(sound)));
        for (ISound playedSound : played.subList(before, played.size())) {
            System.out.println("  " + name + " played " + playedSound);
        }
    }
}
