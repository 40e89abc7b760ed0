/* Stand-in for the game client (Minecraft 1.7.10), which no registry serves: only what this project calls. */
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {

    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public boolean field_70128_L;
}
