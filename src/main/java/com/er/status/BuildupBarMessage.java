/*
 * A record carrying one status type's bar from server to player: type index, current stacks,
 * threshold and whether it procced. encode and decode keep the same field order. handle passes the
 * values to BuildupBarOverlay.
 */
package com.er.status;

import com.er.client.BuildupBarOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Server to player: the current build-up bar of one status type. */
public record BuildupBarMessage(int type, int stacks, int threshold, boolean procced) {

    /**
     * Four fields in a fixed order; decode reads them back in exactly this order.
     */
    public static void encode(BuildupBarMessage msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.type);
        buf.writeInt(msg.stacks);
        buf.writeInt(msg.threshold);
        buf.writeBoolean(msg.procced);
    }

    public static BuildupBarMessage decode(FriendlyByteBuf buf) {
        return new BuildupBarMessage(buf.readInt(), buf.readInt(), buf.readInt(), buf.readBoolean());
    }

    public static void handle(BuildupBarMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the overlay update on the main thread rather than the network thread.
        ctx.get().enqueueWork(() -> BuildupBarOverlay.show(msg.type, msg.stacks, msg.threshold, msg.procced));
        ctx.get().setPacketHandled(true);
    }
}
