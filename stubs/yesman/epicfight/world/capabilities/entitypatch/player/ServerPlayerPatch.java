// Stand-in for Epic Fight class yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch: only the members this mod calls.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.server.level.ServerPlayer;

/** The patch of a player on the server. */
public class ServerPlayerPatch extends PlayerPatch<ServerPlayer> {
    public ServerPlayerPatch(ServerPlayer original) {
        super(original);
    }
}
