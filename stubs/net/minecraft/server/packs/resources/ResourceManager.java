// Stand-in for Minecraft interface net.minecraft.server.packs.resources.ResourceManager: only the members this mod calls.
package net.minecraft.server.packs.resources;

/** The loaded resource packs; the mod reads none of them through it. */
public interface ResourceManager {
}
