// Stand-in for Minecraft interface net.minecraft.core.RegistryAccess: only the members this mod calls.
package net.minecraft.core;

/** Access to the world's registries; passed through, never read here. */
public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() {};
}
