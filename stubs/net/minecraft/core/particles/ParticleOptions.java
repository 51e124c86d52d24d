// Stand-in for Minecraft interface net.minecraft.core.particles.ParticleOptions: only the members this mod calls.
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;

/** A particle to show: its type and the data it carries. */
public interface ParticleOptions {
    ParticleType<?> m_6012_();

    void m_7711_(FriendlyByteBuf buf);

    /** Reads options of a type back from the network. */
    interface Deserializer<T extends ParticleOptions> {
        T m_6507_(ParticleType<T> type, FriendlyByteBuf buf);
    }
}
