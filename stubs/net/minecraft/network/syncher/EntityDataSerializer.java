// Stand-in for Minecraft interface net.minecraft.network.syncher.EntityDataSerializer: only the members this mod calls.
package net.minecraft.network.syncher;

/** The kind of a synced value. */
public interface EntityDataSerializer<T> {
}
