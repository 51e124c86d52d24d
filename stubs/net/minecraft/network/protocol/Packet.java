// Stand-in for Minecraft interface net.minecraft.network.protocol.Packet: only the members this mod calls.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

/** A packet for a listener of type T. */
public interface Packet<T extends PacketListener> {
}
