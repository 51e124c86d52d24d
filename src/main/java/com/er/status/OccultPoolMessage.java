/*
 * Carries the occult restore pool amount and its remaining ticks from server to player. The
 * handler shows both on OccultRestoreOverlay.
 */
package com.er.status;

import com.er.client.OccultRestoreOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Server to player: the occult restore pool and the ticks it has left. */
public record OccultPoolMessage(float pool, int ticks) {

    /**
     * Float then int; decode reads them in the same order.
     */
    public static void encode(OccultPoolMessage msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.pool);
        buf.writeInt(msg.ticks);
    }

    public static OccultPoolMessage decode(FriendlyByteBuf buf) {
        return new OccultPoolMessage(buf.readFloat(), buf.readInt());
    }

    public static void handle(OccultPoolMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // The overlay is updated on the main thread through the queued work.
        ctx.get().enqueueWork(() -> OccultRestoreOverlay.show(msg.pool, msg.ticks));
        ctx.get().setPacketHandled(true);
    }
}
