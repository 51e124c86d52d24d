// Stand-in for Epic Fight class yesman.epicfight.client.particle.AbstractTrailParticle: only the members this mod calls.
package yesman.epicfight.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.client.animation.property.TrailInfo;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

/** A weapon trail: a ribbon of edges (blade start to blade end in the world) left by its owner's swing. */
public abstract class AbstractTrailParticle<T extends EntityPatch<?>> extends TextureSheetParticle {
    protected final T owner;
    protected final TrailInfo trailInfo;

    protected AbstractTrailParticle(ClientLevel level, T owner, TrailInfo trailInfo) {
        super(level, owner.getOriginal().m_20185_(), owner.getOriginal().m_20186_(), owner.getOriginal().m_20189_());
        this.owner = owner;
        this.trailInfo = trailInfo;
    }

    /** One edge of the ribbon and its remaining life in ticks. */
    public static class TrailEdge {
        public final Vec3 start;
        public final Vec3 end;
        public int lifetime;

        public TrailEdge(Vec3 start, Vec3 end, int lifetime) {
            this.start = start;
            this.end = end;
            this.lifetime = lifetime;
        }
    }
}
