/*
 * A spark particle whose behaviour comes from a Style. The constructor takes the friction, size
 * range and life range from the style. Each tick advances the sprite with age and shrinks the size
 * linearly toward zero at the end of life, and the light value is fixed. Each Provider pairs one
 * sprite set with one style.
 */
package com.er.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/** A slash spark: a bright animated sprite that slows and shrinks away over a short life. */
public class SlashParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    /**
     * The size at spawn, kept so each tick scales from it rather than from a size that has already
     * shrunk.
     */
    private final float startSize;

    public enum Style {
        /**
         * SPARK uses a friction of 0.86, a size from 0.10 up to under 0.18, and a life of 8 to 13
         * ticks.
         */
        SPARK(0.86F, 0.10F, 0.08F, 8, 6);

        final float friction, sizeMin, sizeVar;
        final int lifeMin, lifeVar;

        Style(float friction, float sizeMin, float sizeVar, int lifeMin, int lifeVar) {
            this.friction = friction;
            this.sizeMin = sizeMin;
            this.sizeVar = sizeVar;
            this.lifeMin = lifeMin;
            this.lifeVar = lifeVar;
        }
    }

    protected SlashParticle(ClientLevel level, double x, double y, double z,
                            double vx, double vy, double vz, SpriteSet sprites, Style style) {
        super(level, x, y, z, vx, vy, vz);
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
        // With no physics and no gravity, sparks pass through blocks on a straight path, slowed
        // only by the style's friction.
        this.f_107219_ = false;
        this.f_107226_ = 0.0F;
        this.f_172258_ = style.friction;
        // A random float in [0, 1) scaled by sizeVar is added to sizeMin.
        this.f_107663_ = style.sizeMin + this.f_107223_.m_188501_() * style.sizeVar;
        this.startSize = this.f_107663_;
        // The life is lifeMin plus 0 to lifeVar - 1 ticks.
        this.f_107225_ = style.lifeMin + this.f_107223_.m_188503_(style.lifeVar);
        this.f_107227_ = this.f_107228_ = this.f_107229_ = 1.0F;
        this.sprites = sprites;
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites);
        // The age is cast to float so the division is not integer division. For example, a start
        // size of 0.14 with a life of 10 gives 0.07 at age 5 and 0 at age 10.
        this.f_107663_ = this.startSize * (1.0F - (float) this.f_107224_ / this.f_107225_);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    protected int m_6355_(float partialTick) {
        // The same packed light value is returned on every frame at every position, so the spark's
        // brightness ignores the light around it.
        return 0xF000F0;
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
            return new SlashParticle(level, x, y, z, vx, vy, vz, this.sprites, this.style);
        }
    }
}
