// Stand-in for Minecraft class net.minecraft.client.player.LocalPlayer: only the members this mod calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;

/** The client's own player: its connection and movement input. */
public class LocalPlayer extends AbstractClientPlayer {
    /**
     * Minecraft's constructor passes this in.
     */
    public final ClientPacketListener f_108617_ = new ClientPacketListener();
    public final Input f_108618_ = new Input();

    public LocalPlayer(ClientLevel level) {
        super(level);
    }
}
