// Stand-in for Minecraft interface net.minecraft.core.Registry: only the members this mod calls.
package net.minecraft.core;

/** A registry; here only a type for registry keys. */
public interface Registry<T> {
}
