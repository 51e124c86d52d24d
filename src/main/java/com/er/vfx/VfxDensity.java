/*
 * Passes server particle requests straight to the level's particle broadcast to nearby players,
 * with every argument unchanged.
 */
package com.er.vfx;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;

/** Sends server-side particles to the players near them. */
public final class VfxDensity {
    private VfxDensity() {}

    public static void send(ServerLevel level, ParticleOptions particle, double x, double y, double z, int count,
                            double dx, double dy, double dz, double speed) {
        // With count 0 the offsets act as a motion direction scaled by speed, which is how
        // Bursts.sphere sends its particles.
        level.m_8767_(particle, x, y, z, count, dx, dy, dz, speed);
    }
}
