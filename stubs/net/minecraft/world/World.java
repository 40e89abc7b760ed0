/* Stand-in for the game client (Minecraft 1.7.10), which no registry serves: only what this project calls. */
package net.minecraft.world;

public class World {

    /** True for the client's world. */
    public final boolean field_72995_K;

    public World(boolean client) {
        this.field_72995_K = client;
    }
}
