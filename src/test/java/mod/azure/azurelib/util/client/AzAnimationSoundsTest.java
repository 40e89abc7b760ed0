/*
 * Tests the AzAnimationSounds handlers against the stub client: each test fires one keyframe event
 * and compares the stub SoundHandler's played list, as text, and the warnings captured from
 * AzureLib.LOGGER. The Minecraft singleton, its SoundHandler and WARNINGS outlive each test, so
 * startClient resets them first. The defined set is never cleared, though, so ids added by one
 * test stay defined for later ones.
 */
package mod.azure.azurelib.util.client;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.Property;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import mod.azure.azurelib.AzureLib;
import mod.azure.azurelib.animation.controller.keyframe.handler.AzSoundKeyframeHandler;
import mod.azure.azurelib.animation.event.AzSoundKeyframeData;
import mod.azure.azurelib.animation.event.AzSoundKeyframeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class AzAnimationSoundsTest {

    /**
     * Static because the appender is added once per class; startClient empties it before each
     * test.
     */
    private static final List<String> WARNINGS = new ArrayList<>();

    private final Minecraft game = Minecraft.func_71410_x();
    private final SoundHandler sounds = this.game.func_147118_V();
    private final World world = new World(true);

    @BeforeClass
    public static void captureWarnings() {
        // Keeps only the formatted message text, so the level is not checked here; the WARN level
        // set below does that filtering.
        AbstractAppender appender = new AbstractAppender("warnings", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                WARNINGS.add(event.getMessage().getFormattedMessage());
            }
        };
        // Log4j refuses to append to an appender that was not started.
        appender.start();
        ((Logger) AzureLib.LOGGER).addAppender(appender);
        // At WARN, only warnings and worse reach the appender, so debug or info output cannot
        // break the exact list checks.
        Configurator.setLevel(AzureLib.LOGGER.getName(), Level.WARN);
    }

    @Before
    public void startClient() {
        this.game.field_71441_e = this.world;
        this.game.paused = false;
        this.sounds.played.clear();
        // defined is a HashSet, so adding test:roar again each time does nothing.
        this.sounds.defined.add(new ResourceLocation("test:roar"));
        WARNINGS.clear();
    }

    private static <T> void fire(AzSoundKeyframeHandler<T> handler, T animatable, String sound) {
        handler.handle(new AzSoundKeyframeEvent<>(animatable, new AzSoundKeyframeData(sound)));
    }

    private void assertPlayed(String expected) {
        // Compares with ArrayList's text form, for example [id volume=1.0 pitch=1.0 at (x, y, z)
        // LINEAR], using the stub record's toString.
        assertEquals(expected, this.sounds.played.toString());
    }

    private static Entity entity(World world, boolean dead) {
        Entity entity = new Entity();
        entity.field_70170_p = world;
        entity.field_70165_t = 1.0D;
        entity.field_70163_u = 2.0D;
        entity.field_70161_v = 3.0D;
        entity.field_70128_L = dead;
        return entity;
    }

    private static TileEntity blockEntity(World world, boolean invalid) {
        TileEntity blockEntity = new TileEntity();
        blockEntity.world = world;
        blockEntity.invalid = invalid;
        blockEntity.field_145851_c = 4;
        blockEntity.field_145848_d = 5;
        blockEntity.field_145849_e = 6;
        return blockEntity;
    }

    @Test
    public void entityPlaysAtItsPosition() {
        fire(AzAnimationSounds.entity(), entity(this.world, false), "test:roar");
        // LINEAR attenuation at the entity's exact coordinates (1, 2, 3).
        assertPlayed("[test:roar volume=1.0 pitch=1.0 at (1.0, 2.0, 3.0) LINEAR]");
    }

    @Test
    public void blockEntityPlaysAtItsBlockCentre() {
        fire(AzAnimationSounds.blockEntity(), blockEntity(this.world, false), "test:roar");
        // Block (4, 5, 6) plus 0.5 on each axis gives (4.5, 5.5, 6.5).
        assertPlayed("[test:roar volume=1.0 pitch=1.0 at (4.5, 5.5, 6.5) LINEAR]");
    }

    @Test
    public void spatialPlaysAtTheResolvedPosition() {
        // The animatable is just the string "any"; the resolver ignores it and returns a fixed
        // point.
        fire(AzAnimationSounds.spatial(name -> Vec3.func_72443_a(7.0D, 8.0D, 9.0D)), "any", "test:roar");
        assertPlayed("[test:roar volume=1.0 pitch=1.0 at (7.0, 8.0, 9.0) LINEAR]");
    }

    @Test
    public void localPlaysAtTheOriginWithoutAttenuation() {
        // A null animatable is accepted; local sounds play at the origin with no attenuation.
        fire(AzAnimationSounds.local(), null, "test:roar");
        assertPlayed("[test:roar volume=1.0 pitch=1.0 at (0.0, 0.0, 0.0) NONE]");
    }

    @Test
    public void contextualPlaysWithTheContextsValues() {
        fire(AzAnimationSounds.contextual(event -> AzSoundContext.spatial(Vec3.func_72443_a(1.0D, 2.0D, 3.0D))
                .withVolume(0.5F).withPitch(2.0F).withAttenuation(ISound.AttenuationType.NONE)), null, "test:roar");
        assertPlayed("[test:roar volume=0.5 pitch=2.0 at (1.0, 2.0, 3.0) NONE]");
    }

    @Test
    public void nothingPlaysOutsideARunningClientThread() throws InterruptedException {
        // Three guards are checked one at a time: no world, then paused, then another thread; each
        // step restores the previous condition so that only one guard fails.
        AzSoundKeyframeHandler<Object> local = AzAnimationSounds.local();
        this.game.field_71441_e = null;
        fire(local, null, "test:roar");
        this.game.field_71441_e = this.world;
        this.game.paused = true;
        fire(local, null, "test:roar");
        this.game.paused = false;
        // The stub compares the current thread with the one that created the singleton, so a new
        // thread fails that check; join makes its call finish before the assertion.
        Thread other = new Thread(() -> fire(local, null, "test:roar"));
        other.start();
        other.join();
        assertPlayed("[]");
    }

    @Test
    public void skippedContextsPlayNothing() {
        // A world built with false is not the client's world.
        World server = new World(false);
        fire(AzAnimationSounds.entity(), entity(null, false), "test:roar");
        fire(AzAnimationSounds.entity(), entity(server, false), "test:roar");
        fire(AzAnimationSounds.entity(), entity(this.world, true), "test:roar");
        fire(AzAnimationSounds.blockEntity(), blockEntity(null, false), "test:roar");
        fire(AzAnimationSounds.blockEntity(), blockEntity(server, false), "test:roar");
        fire(AzAnimationSounds.blockEntity(), blockEntity(this.world, true), "test:roar");
        // A null position from the resolver, or a null context, plays nothing.
        fire(AzAnimationSounds.spatial(any -> null), null, "test:roar");
        fire(AzAnimationSounds.contextual(event -> null), null, "test:roar");
        // Zero volume skips before the id is read, so this bad id is not warned of.
        fire(AzAnimationSounds.contextual(event -> AzSoundContext.local().withVolume(0.0F)), null, "Zero:Volume");
        assertPlayed("[]");
        // None of these skips warns.
        assertEquals(Arrays.asList(), WARNINGS);
    }

    @Test
    public void badIdsPlayNothingAndWarnOncePerString() {
        AzSoundKeyframeHandler<Object> local = AzAnimationSounds.local();
        // The second pass adds no warnings, which proves each bad string warns only once.
        for (int i = 0; i < 2; i++) {
            fire(local, null, "Test:Roar");
            fire(local, null, "");
            fire(local, null, "test:undefined");
        }
        assertPlayed("[]");
        assertEquals(Arrays.asList(
                "Invalid animation sound identifier: Test:Roar",
                "Invalid animation sound identifier: ",
                "Animation sound is not defined in sounds.json: test:undefined"), WARNINGS);

        // "bell" has no namespace, so it resolves to minecraft:bell, which plays once that id is
        // defined.
        this.sounds.defined.add(new ResourceLocation("minecraft:bell"));
        fire(local, null, "bell");
        assertPlayed("[minecraft:bell volume=1.0 pitch=1.0 at (0.0, 0.0, 0.0) NONE]");
    }
}
