package com.er.vfx.effect;

import com.er.vfx.VfxDensity;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/** Server-side particle bursts: spheres of a particle, and rings and shells of coloured dust. */
public final class Bursts {
    private Bursts() {}

    /** The y of the first solid block at or below {@code at} (within eight blocks), else {@code at}'s y. */
    public static double groundNear(Level level, Vec3 at) {
        BlockHitResult hit = level.m_45547_(new ClipContext(at, at.m_82520_(0, -8, 0),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
        return hit.m_6662_() == HitResult.Type.MISS ? at.f_82480_ : hit.m_82450_().f_82480_;
    }

    /** A uniformly random unit vector. */
    public static Vec3 randomDirection(Level level) {
        RandomSource random = level.f_46441_;
        double y = random.m_188500_() * 2 - 1, a = random.m_188500_() * Math.PI * 2, s = Math.sqrt(1 - y * y);
        return new Vec3(Math.cos(a) * s, y, Math.sin(a) * s);
    }

    /** {@code count} particles inside the sphere, moving outwards at {@code speed} (inwards when negative). */
    public static void sphere(ServerLevel level, Vec3 center, double radius, ParticleOptions particle, int count,
                              double speed) {
        for (int i = 0; i < count; i++) {
            Vec3 dir = randomDirection(level);
            Vec3 at = center.m_82549_(dir.m_82490_(radius * Math.cbrt(level.f_46441_.m_188500_())));
            VfxDensity.send(level, particle, at.f_82479_, at.f_82480_, at.f_82481_, 0,
                    dir.f_82479_, dir.f_82480_, dir.f_82481_, speed);
        }
    }

    /** {@code layers} spherical layers of dust from radius {@code from} to {@code to}. */
    public static void shell(ServerLevel level, Vec3 center, double from, double to, int rgb, float size, int layers) {
        DustParticleOptions dust = dust(rgb, size);
        for (int i = 0; i < layers; i++) {
            double r = radius(from, to, i, layers);
            int n = Math.min(160, Math.max(12, (int) Math.ceil(r * r * 10)));
            for (int k = 0; k < n; k++) {
                double y = 1 - (k + .5) * 2 / n, s = Math.sqrt(1 - y * y), a = k * 2.399963;
                put(level, dust, center.m_82520_(Math.cos(a) * s * r, y * r, Math.sin(a) * s * r));
            }
        }
    }

    /** {@code rings} flat dust rings from radius {@code from} to {@code to}. */
    public static void shockRing(ServerLevel level, Vec3 center, double from, double to, int rgb, float size, int rings) {
        rings(level, center, from, to, rgb, size, rings, 0);
    }

    /** Like {@link #shockRing}, with each grain jittered around the ring. */
    public static void roughRing(ServerLevel level, Vec3 center, double from, double to, int rgb, float size, int rings) {
        rings(level, center, from, to, rgb, size, rings, .15);
    }

    private static void rings(ServerLevel level, Vec3 center, double from, double to, int rgb, float size, int rings,
                              double jitter) {
        DustParticleOptions dust = dust(rgb, size);
        RandomSource random = level.f_46441_;
        for (int i = 0; i < rings; i++) {
            double r = radius(from, to, i, rings);
            int n = Math.min(160, Math.max(8, (int) Math.ceil(r * 12)));
            for (int k = 0; k < n; k++) {
                double a = (k + random.m_188500_() * jitter) * Math.PI * 2 / n;
                double rr = r * (1 + (random.m_188500_() * 2 - 1) * jitter);
                put(level, dust, center.m_82520_(Math.cos(a) * rr, (random.m_188500_() * 2 - 1) * jitter * .3,
                        Math.sin(a) * rr));
            }
        }
    }

    private static double radius(double from, double to, int i, int steps) {
        return steps <= 1 ? to : from + (to - from) * i / (steps - 1);
    }

    private static DustParticleOptions dust(int rgb, float size) {
        return new DustParticleOptions(new Vector3f((rgb >> 16 & 255) / 255f, (rgb >> 8 & 255) / 255f,
                (rgb & 255) / 255f), size);
    }

    private static void put(ServerLevel level, ParticleOptions particle, Vec3 at) {
        VfxDensity.send(level, particle, at.f_82479_, at.f_82480_, at.f_82481_, 1, 0, 0, 0, 0);
    }
}
