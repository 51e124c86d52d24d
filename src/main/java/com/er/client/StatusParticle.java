/*
 * Client particle for status effects, whose physics, size and lifetime come from a per-status
 * Style table. The Provider builds one particle per spawn and then calls animate, which stores the
 * sprite set and applies it. Each update re-applies that set through m_108339_.
 */
package com.er.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/** A status buildup particle: an animated billboard sprite whose motion, size and
 *  lifetime come from its {@link Style}. One class, a {@link Style} per status. */
public class StatusParticle extends TextureSheetParticle {
    /**
     * Null until animate is called; while it is null, the update override leaves the sprite as it
     * is.
     */
    private SpriteSet animated;

    /** Step the given sprite set by age each tick. */
    void animate(SpriteSet set) {
        this.animated = set;
        this.m_108339_(set);
    }

    @Override
    public void m_5989_() {
        // The base update runs first, so the sprite is reapplied from the particle's state after
        // that update.
        super.m_5989_();
        if (this.animated != null) {
            this.m_108339_(this.animated);
        }
    }

    /**
     * Columns in order are gravity, friction, sizeMin, sizeVar, lifeMin and lifeVar; negative
     * gravity, as in POISON, FRENZY and VELVET, goes into the same field as the positive values.
     */
    public enum Style {
        FROST(0.32F, 0.94F, 0.55F, 0.30F, 20, 12),
        POISON(-0.10F, 0.90F, 0.26F, 0.16F, 24, 14),
        DARK(0.02F, 0.87F, 0.28F, 0.16F, 26, 16),
        EMBER(0.26F, 0.92F, 0.45F, 0.30F, 16, 12),
        FRENZY(-0.12F, 0.90F, 0.25F, 0.16F, 16, 10),
        VELVET(-0.02F, 0.94F, 0.22F, 0.14F, 28, 14);

        final float gravity, friction, sizeMin, sizeVar;
        final int lifeMin, lifeVar;

        Style(float gravity, float friction, float sizeMin, float sizeVar, int lifeMin, int lifeVar) {
            this.gravity = gravity;
            this.friction = friction;
            this.sizeMin = sizeMin;
            this.sizeVar = sizeVar;
            this.lifeMin = lifeMin;
            this.lifeVar = lifeVar;
        }
    }

    protected StatusParticle(ClientLevel level, double x, double y, double z,
                             double vx, double vy, double vz, Style style) {
        super(level, x, y, z, vx, vy, vz);
        this.f_107226_ = style.gravity;
        this.f_172258_ = style.friction;
        this.f_107219_ = true;
        // Velocity is written back from the raw vx, vy and vz after the super constructor, so the
        // stored motion is exactly what the caller passed.
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
        // The scale factor is sizeMin plus sizeVar times the value from m_188501_; for FROST that
        // is 0.55 plus 0.30 times that value.
        this.f_107663_ *= style.sizeMin + this.f_107223_.m_188501_() * style.sizeVar;
        // Lifetime is lifeMin plus m_188503_(lifeVar); FROST passes 20 and 12, and EMBER passes 16
        // and 12.
        this.f_107225_ = style.lifeMin + this.f_107223_.m_188503_(style.lifeVar);
        this.f_107227_ = this.f_107228_ = this.f_107229_ = 1.0F;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        private final Style style;

        public Provider(SpriteSet sprites, Style style) {
            this.sprites = sprites;
            this.style = style;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                                double x, double y, double z, double vx, double vy, double vz) {
            StatusParticle p = new StatusParticle(level, x, y, z, vx, vy, vz, this.style);
            p.animate(this.sprites);
            return p;
        }
    }
}
