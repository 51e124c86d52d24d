// Stand-in for Minecraft class net.minecraft.core.particles.DustParticleOptions: only the members this mod calls.
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;

import org.joml.Vector3f;

/** A coloured dust particle of a given scale. */
public class DustParticleOptions implements ParticleOptions {
    public static final ParticleOptions.Deserializer<DustParticleOptions> DESERIALIZER = (type, buf) ->
            new DustParticleOptions(new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()), buf.readFloat());

    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) {
        this.color = color;
        this.scale = scale;
    }

    @Override
    public ParticleType<DustParticleOptions> m_6012_() { return ParticleTypes.f_123813_; }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        buf.writeFloat(color.x).writeFloat(color.y).writeFloat(color.z).writeFloat(scale);
    }
}
