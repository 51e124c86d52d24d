// Stand-in for Epic Fight class yesman.epicfight.client.world.capabilites.entitypatch.player.AbstractClientPlayerPatch: only the members this mod calls.
package yesman.epicfight.client.world.capabilites.entitypatch.player;

import net.minecraft.client.player.AbstractClientPlayer;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/** The patch of a player as the client sees it. */
public class AbstractClientPlayerPatch<T extends AbstractClientPlayer> extends PlayerPatch<T> {
    public AbstractClientPlayerPatch(T original) {
        super(original);
    }
}
