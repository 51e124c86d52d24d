// Stand-in for Forge class net.minecraftforge.network.NetworkHooks: only the members this mod calls.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

/** Forge's network helpers. */
public final class NetworkHooks {
    private NetworkHooks() {}

    /** Forge's packet that spawns a modded entity on the client; it carries the entity. */
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(entity);
    }

    public record SpawnEntity(Entity entity) implements Packet<ClientGamePacketListener> {}
}
