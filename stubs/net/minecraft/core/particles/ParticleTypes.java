// Stand-in for Minecraft class net.minecraft.core.particles.ParticleTypes: only the members this mod calls.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

/** Vanilla particle types. */
public final class ParticleTypes {
    private ParticleTypes() {}

    public static final SimpleParticleType f_123796_ = new SimpleParticleType(false);
    public static final ParticleType<DustParticleOptions> f_123813_ = new ParticleType<>(false, DustParticleOptions.DESERIALIZER) {
        @Override
        public Codec<DustParticleOptions> m_7652_() { return new Codec<>() {}; }
    };
}
