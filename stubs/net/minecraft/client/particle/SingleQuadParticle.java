// Stand-in for Minecraft class net.minecraft.client.particle.SingleQuadParticle: only the members this mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

/** A particle drawn as one camera-facing quad of quadSize. */
public abstract class SingleQuadParticle extends Particle {
    public float f_107663_ = 0.2F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public float m_5902_(float partialTick) {
        return f_107663_;
    }

    /** Draws nothing. */
    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) {}
}
