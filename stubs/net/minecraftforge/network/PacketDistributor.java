// Stand-in for Forge class net.minecraftforge.network.PacketDistributor: only the members this mod calls.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/** Where a message goes. */
public class PacketDistributor<T> {
    /** To one player's client. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this, input.get()); }

    /** A distributor and its argument (the player). */
    public record PacketTarget(PacketDistributor<?> distributor, Object target) {}
}
