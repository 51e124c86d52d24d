// Stand-in for Minecraft class net.minecraft.advancements.Advancement: only the members this mod calls.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

/** An advancement, known by its id. */
public class Advancement {
    private final ResourceLocation id;

    public Advancement(ResourceLocation id) { this.id = id; }

    public ResourceLocation m_138327_() { return id; }
}
