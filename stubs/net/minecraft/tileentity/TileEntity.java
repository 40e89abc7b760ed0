/* Stand-in for the game client (Minecraft 1.7.10), which no registry serves: only what this project calls. */
package net.minecraft.tileentity;

import net.minecraft.world.World;

public class TileEntity {

    public World world;
    public boolean invalid;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    public World func_145831_w() {
        return this.world;
    }

    public boolean func_145837_r() {
        return this.invalid;
    }
}
