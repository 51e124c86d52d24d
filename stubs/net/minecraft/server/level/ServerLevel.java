// Stand-in for Minecraft class net.minecraft.server.level.ServerLevel: only the members this mod calls.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** The server side of a level: its server, entity look-up by id, and the particles sent, counted per type. */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    /** Particles sent to clients, per particle type. */
    public final Map<ParticleType<?>, Integer> particleCounts = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension);
        this.server = server;
    }

    public ServerLevel(MinecraftServer server) { this(server, f_46428_); }

    @Override
    public MinecraftServer m_7654_() { return server; }

    /** getEntity(id). */
    public Entity m_8791_(UUID id) { return entities.get(id); }

    /** players(). */
    public List<ServerPlayer> m_6907_() { return m_45976_(ServerPlayer.class, ALL); }

    /** sendParticles(options, x, y, z, count, dx, dy, dz, speed): counted (count 0 is one moving particle);
     *  gives the number of players within 32 blocks. */
    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        particleCounts.merge(options.m_6012_(), Math.max(1, count), Integer::sum);
        int near = 0;
        Vec3 at = new Vec3(x, y, z);
        for (ServerPlayer p : m_6907_()) if (p.m_20238_(at) <= 1024) near++;
        return near;
    }
}
