package com.er.particle;

import com.er.wake.WakeSpec;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;

/** One wake particle's options: its part and the size, life, drift, gravity and delay rolled for it.
 *  The part is client data and does not travel: options read from the network carry a null part. */
public record BladeWakeOptions(ParticleType<BladeWakeOptions> type, WakeSpec.Part part, float size, int life,
                               float driftX, float driftY, float driftZ, float gravity, int delay)
        implements ParticleOptions {

    @Override
    public ParticleType<BladeWakeOptions> m_6012_() {
        return type;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        buf.writeFloat(size).writeInt(life).writeFloat(driftX).writeFloat(driftY).writeFloat(driftZ)
                .writeFloat(gravity).writeInt(delay);
    }

    /** Reads what {@link #m_7711_} writes. */
    public static ParticleOptions.Deserializer<BladeWakeOptions> deserializer() {
        return (type, buf) -> new BladeWakeOptions(type, null, buf.readFloat(), buf.readInt(),
                buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readInt());
    }

    /** The travelling fields as a list of floats, in {@link #m_7711_}'s order; the part stays null. */
    public static Codec<BladeWakeOptions> codec(ParticleType<BladeWakeOptions> type) {
        return Codec.FLOAT.listOf().xmap(
                f -> new BladeWakeOptions(type, null, f.get(0), f.get(1).intValue(), f.get(2), f.get(3), f.get(4),
                        f.get(5), f.get(6).intValue()),
                o -> List.of(o.size, (float) o.life, o.driftX, o.driftY, o.driftZ, o.gravity, (float) o.delay));
    }
}
