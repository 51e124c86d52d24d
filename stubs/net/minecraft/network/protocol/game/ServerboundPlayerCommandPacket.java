// Stand-in for Minecraft class net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket: only the members this mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/** A player command (here: start a riding jump) for the server. */
public class ServerboundPlayerCommandPacket implements Packet<PacketListener> {
    private final Action action;
    private final int data;

    public ServerboundPlayerCommandPacket(Entity entity, Action action, int data) {
        this.action = action;
        this.data = data;
    }

    public Action getAction() { return action; }

    public int getData() { return data; }

    public enum Action { START_RIDING_JUMP }
}
