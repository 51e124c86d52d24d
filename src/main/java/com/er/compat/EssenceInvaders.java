/*
 * Spawns a hostile mob near a player when onDiscovery is called. It picks a random point on a
 * circle around the player and sets its height from Bursts.groundNear. If that spot or the block
 * above it is solid, it uses the player's own position instead. It then aims the mob at the player
 * and adds it to the server level.
 */
package com.er.compat;

import com.er.vfx.effect.Bursts;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** An essence discovery draws an invader: a hostile vanilla mob spawned near the player and set on them. */
public final class EssenceInvaders {
    private EssenceInvaders() {}

    private static final double DISTANCE = 8;

    public static void onDiscovery(ServerPlayer player) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        Mob invader = EntityType.f_20501_.m_20615_(level);
        double angle = player.m_217043_().m_188500_() * Math.PI * 2;
        // A random fraction of a full turn picks the direction. Example: angle 0 gives an offset
        // of (8, 3, 0), a point 8 blocks along +x and 3 up, before the ground height replaces y.
        Vec3 spot = player.m_20182_().m_82520_(Math.cos(angle) * DISTANCE, 3, Math.sin(angle) * DISTANCE);
        Vec3 at = new Vec3(spot.f_82479_, Bursts.groundNear(level, spot), spot.f_82481_);
        // Both the feet block and the head block are tested, so a mob two blocks tall never starts
        // inside terrain at the chosen spot.
        if (solid(level, at) || solid(level, at.m_82520_(0, 1, 0))) at = player.m_20182_(); // spot inside rock
        invader.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        invader.m_6710_(player);
        level.m_7967_(invader);
    }

    private static boolean solid(Level level, Vec3 at) {
        return level.m_8055_(BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_)).m_280296_();
    }
}
