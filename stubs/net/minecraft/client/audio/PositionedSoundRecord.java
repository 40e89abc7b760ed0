/* Stand-in for the game client (Minecraft 1.7.10), which no registry serves: only what this project calls. */
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound {

    private final ResourceLocation id;
    private final float volume;
    private final float pitch;
    private final float x;
    private final float y;
    private final float z;

    public PositionedSoundRecord(ResourceLocation id, float volume, float pitch, float x, float y, float z) {
        this.id = id;
        this.volume = volume;
        this.pitch = pitch;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public AttenuationType func_147656_j() {
        return AttenuationType.LINEAR;
    }

    @Override
    public String toString() {
        // The game's class has no such text form; this one exists for the tests.
        return this.id + " volume=" + this.volume + " pitch=" + this.pitch + " at (" + this.x + ", " + this.y + ", " + this.z + ") " + func_147656_j();
    }
}
