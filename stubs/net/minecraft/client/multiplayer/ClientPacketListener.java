// Stand-in for Minecraft class net.minecraft.client.multiplayer.ClientPacketListener: only the members this mod calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

/** The client's connection: records the packets sent. */
public class ClientPacketListener {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void m_104955_(Packet<?> packet) {
        sent.add(packet);
    }
}
