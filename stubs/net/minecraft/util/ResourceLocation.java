/* Stand-in for the game client (Minecraft 1.7.10), which no registry serves: only what this project calls. */
package net.minecraft.util;

public class ResourceLocation {

    private final String domain;
    private final String path;

    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        // The domain is kept as written here; the game's class lowercases it.
        this.domain = colon < 0 ? "minecraft" : location.substring(0, colon);
        this.path = location.substring(colon + 1);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof ResourceLocation
                && this.domain.equals(((ResourceLocation) object).domain)
                && this.path.equals(((ResourceLocation) object).path);
    }

    @Override
    public int hashCode() {
        return 31 * this.domain.hashCode() + this.path.hashCode();
    }

    @Override
    public String toString() {
        return this.domain + ":" + this.path;
    }
}
