// Stand-in for Minecraft class net.minecraft.client.particle.ParticleRenderType: only the members this mod calls.
package net.minecraft.client.particle;

/** How a particle's quads are batched; the stand-in draws nothing. */
public interface ParticleRenderType {
    ParticleRenderType f_107431_ = new ParticleRenderType() {
        @Override
        public String toString() { return "PARTICLE_SHEET_TRANSLUCENT"; }
    };
}
