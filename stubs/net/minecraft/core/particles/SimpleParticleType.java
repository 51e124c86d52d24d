// Stand-in for Minecraft class net.minecraft.core.particles.SimpleParticleType: only the members this mod calls.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

import net.minecraft.network.FriendlyByteBuf;

/** A particle type with no data: the type is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter, (type, buf) -> (SimpleParticleType) type);
    }

    @Override
    public SimpleParticleType m_6012_() { return this; }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {}

    /**
     * Minecraft's returns a unit codec of itself.
     */
    @Override
    public Codec<SimpleParticleType> m_7652_() { return new Codec<>() {}; }
}
