/* Stand-in for the game client (Minecraft 1.7.10), which no registry serves: only what this project calls. */
package net.minecraft.client.audio;

public interface ISound {

    AttenuationType func_147656_j();

    enum AttenuationType {
        NONE,
        LINEAR
    }
}
