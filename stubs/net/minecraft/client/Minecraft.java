/* Stand-in for the game client (Minecraft 1.7.10), which no registry serves: only what this project calls. */
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.world.World;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    private final Thread clientThread = Thread.currentThread();
    private final SoundHandler soundHandler = new SoundHandler();
    /** The loaded client world, null when none. */
    public World field_71441_e;
    public boolean paused;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public boolean func_147113_T() {
        return this.paused;
    }

    public boolean func_152345_ab() {
        return Thread.currentThread() == this.clientThread;
    }

    public SoundHandler func_147118_V() {
        return this.soundHandler;
    }
}
