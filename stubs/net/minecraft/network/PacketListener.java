// Stand-in for Minecraft interface net.minecraft.network.PacketListener: only the members this mod calls.
package net.minecraft.network;

/** Handles the packets of one side of a connection. */
public interface PacketListener {
}
