// Stand-in for Minecraft class net.minecraft.core.particles.ParticleType: only the members this mod calls.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

/** A kind of particle, with the deserializer for its options. */
public abstract class ParticleType<T extends ParticleOptions> {
    private final ParticleOptions.Deserializer<T> deserializer;

    protected ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {
        this.deserializer = deserializer;
    }

    public abstract Codec<T> m_7652_();
}
