/*
 * A message type with no fields. Encoding writes nothing, and the handler only marks the packet
 * handled.
 */
package com.er.status;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** A registered message that nothing sends; it carries nothing. */
public final class MagicParticlesMessage {

    public static void encode(MagicParticlesMessage msg, FriendlyByteBuf buf) {}

    public static MagicParticlesMessage decode(FriendlyByteBuf buf) { return new MagicParticlesMessage(); }

    public static void handle(MagicParticlesMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // Marked handled so the network layer does not treat the packet as unprocessed.
        ctx.get().setPacketHandled(true);
    }
}
