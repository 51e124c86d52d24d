/*
 * A falling blood-drop particle whose sprite animates with its age. The constructor fixes the
 * drop's motion, size and lifetime, each tick picks the sprite again from the shared set, and
 * Provider builds one drop per spawn around that set.
 */
package com.er.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/** A blood drop: an animated sprite that falls and collides with blocks. */
public class BleedingParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected BleedingParticle(ClientLevel level, double x, double y, double z,
                               double vx, double vy, double vz, SpriteSet sprites) {
        super(level, x, y, z, vx, vy, vz);
        // Sets the velocity again after super, so the drop starts with exactly the velocity passed
        // in rather than what the base constructor made of it.
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
        // Physics on and a gravity of 0.6 make the drop fall and stop at blocks, while a friction
        // of 0.96 keeps most of its speed from tick to tick.
        this.f_107219_ = true;
        this.f_107226_ = 0.6F;
        this.f_172258_ = 0.96F;
        // Scales the base size to between 30% and 45% of itself, since the random float lies in
        // [0, 1).
        this.f_107663_ *= 0.3F + this.f_107223_.m_188501_() * 0.15F;
        // Lives from 18 to 27 ticks, because nextInt(10) adds between 0 and 9.
        this.f_107225_ = 18 + this.f_107223_.m_188503_(10);
        // A white tint, so the sprite shows its own colours.
        this.f_107227_ = this.f_107228_ = this.f_107229_ = 1.0F;
        this.sprites = sprites;
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Picks the sprite from the age after the base tick has advanced it, which is what
        // animates the drop.
        this.m_108339_(this.sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                                double x, double y, double z, double vx, double vy, double vz) {
            return new BleedingParticle(level, x, y, z, vx, vy, vz, this.sprites);
        }
    }
}
