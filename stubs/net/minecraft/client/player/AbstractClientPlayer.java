// Stand-in for Minecraft class net.minecraft.client.player.AbstractClientPlayer: only the members this mod calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** A player as the client sees it. */
public abstract class AbstractClientPlayer extends Player {
    /**
     * Minecraft's constructor also takes a GameProfile.
     */
    protected AbstractClientPlayer(ClientLevel level) {
        super(level);
    }
}
