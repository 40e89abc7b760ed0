/* Stand-in for the game client (Minecraft 1.7.10), which no registry serves: only what this project calls. */
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class SoundHandler {

    /** The ids a mod's sounds.json would define. */
    public final Set<ResourceLocation> defined = new HashSet<>();
    /** Every sound asked to play, in order. */
    public final List<ISound> played = new ArrayList<>();

    public ResourceLocation func_147680_a(ResourceLocation id) {
        return this.defined.contains(id) ? id : null;
    }

    public void func_147682_a(ISound sound) {
        this.played.add(sound);
    }
}
