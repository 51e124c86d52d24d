// Stand-in for Minecraft class net.minecraft.client.multiplayer.ClientLevel: only the members this mod calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

/** The client's level: particles added are made by the registered provider of their type and kept. */
public class ClientLevel extends Level {
    /** The particles made, in order. */
    public final List<Particle> particles = new ArrayList<>();
    /** The options of every particle added, those of types without a provider included. */
    public final List<ParticleOptions> added = new ArrayList<>();

    public ClientLevel() {
        super(true);
    }

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        added.add(options);
        Particle p = Minecraft.m_91087_().f_91061_.createParticle(options, this, x, y, z, xd, yd, zd);
        if (p != null) particles.add(p);
    }
}
