// Stand-in for Minecraft interface net.minecraft.network.protocol.game.ClientGamePacketListener: only the members this mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

/** The client's in-game packet handler. */
public interface ClientGamePacketListener extends PacketListener {
}
