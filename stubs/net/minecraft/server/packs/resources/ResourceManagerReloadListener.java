// Stand-in for Minecraft interface net.minecraft.server.packs.resources.ResourceManagerReloadListener: only the members this mod calls.
package net.minecraft.server.packs.resources;

/** Told when resources are (re)loaded. */
@FunctionalInterface
public interface ResourceManagerReloadListener {
    /** onResourceManagerReload(manager). */
    void m_6213_(ResourceManager manager);
}
