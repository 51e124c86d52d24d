/*
 * A network message with an empty body: encode writes nothing, decode returns a fresh instance,
 * and handle only marks the packet as handled.
 */
package com.er.combat;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** A registered message that nothing sends; it carries nothing. */
public final class SlashMessage {

    public static void encode(SlashMessage msg, FriendlyByteBuf buf) {}

    public static SlashMessage decode(FriendlyByteBuf buf) { return new SlashMessage(); }

    public static void handle(SlashMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // No work is queued; the context is only marked handled.
        ctx.get().setPacketHandled(true);
    }
}
