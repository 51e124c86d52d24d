// Stand-in for Minecraft class net.minecraft.network.syncher.EntityDataAccessor: only the members this mod calls.
package net.minecraft.network.syncher;

/** The id and kind of one synced value. */
public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
