// Stand-in for Minecraft class net.minecraft.server.level.ServerPlayer: only the members this mod calls.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/** A player on the server; its client moves it, so its tick does not. */
public class ServerPlayer extends Player {
    public ServerPlayer(MinecraftServer server, ServerLevel level) { super(level); }

    @Override
    public void m_8107_() {}

    /** setGameMode(mode). */
    public boolean m_143403_(GameType mode) {
        boolean changed = gameMode != mode;
        gameMode = mode;
        return changed;
    }
}
