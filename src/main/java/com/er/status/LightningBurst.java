/*
 * Keeps lightning charges on entities and fires their timed pulses. begin stores a charge per
 * entity in a weakly keyed map, and tick must then be called repeatedly. Each call re-checks every
 * charge, plays warnings in the last 20 ticks before a pulse and detonates when the pulse clock
 * advances. A detonation links to other charged entities nearby, which widens its radius and
 * raises its damage, then hurts everything that passes canHit, a line-of-sight test and an evasion
 * test. A charge ends after its last pulse or as soon as its entity or source fails a check.
 */
package com.er.status;

import com.er.config.ERConfig;
import com.er.particle.ERParticles;
import com.er.vfx.Sfx;
import com.er.vfx.VfxDensity;
import com.er.vfx.effect.Bursts;
import com.er.vfx.entity.VfxEntity;
import com.er.vfx.entity.VfxStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Tracks lightning charges on entities and detonates their pulses. */
public final class LightningBurst {

    private LightningBurst() {}

    /**
     * The source is kept as a UUID and looked up again on each tick. A null id means a sourceless
     * charge, which canHit treats as able to hit anything that is not excluded by its first test.
     */
    private record Charge(ResourceKey<Level> dimension, UUID sourceId, OverloadPulseClock clock) {}
    private static final Map<LivingEntity,Charge> ACTIVE = new WeakHashMap<>();

    public static boolean active(LivingEntity entity) { return ACTIVE.containsKey(entity); }
    public static void clear() { ACTIVE.clear(); }

    /**
     * Client levels and entities that already carry a charge are ignored, so a repeat hit never
     * restarts the clock. The clock starts at the current game time with the configured interval
     * and pulse count.
     */
    public static void begin(LivingEntity entity, LivingEntity source) {
        if (!(entity.m_9236_() instanceof ServerLevel level) || !entity.m_6084_() || active(entity)) return;
        ACTIVE.put(entity, new Charge(level.m_46472_(), source == null ? null : source.m_20148_(),
                new OverloadPulseClock(level.m_46467_(), ERConfig.lightningInterval(), ERConfig.lightningPulses())));
        hitVisuals(entity, true);
    }

    public static void tick() {
        // Loops over a copy of the entries because charges are removed from ACTIVE inside the
        // loop.
        Iterator<Map.Entry<LivingEntity,Charge>> iterator = new ArrayList<>(ACTIVE.entrySet()).iterator();
        while (iterator.hasNext()) {
            Map.Entry<LivingEntity,Charge> entry = iterator.next();
            LivingEntity entity = entry.getKey(); Charge charge = entry.getValue();
            // A charge is dropped when its entity fails these checks, has left the recorded
            // dimension, or its UUID no longer resolves to this same instance in the level.
            if (entity == null || !entity.m_6084_() || entity.m_213877_()
                    || !(entity.m_9236_() instanceof ServerLevel level)
                    || !level.m_46472_().equals(charge.dimension())
                    || level.m_8791_(entity.m_20148_()) != entity) { ACTIVE.remove(entity); continue; }
            LivingEntity source = charge.sourceId() == null ? null
                    : level.m_8791_(charge.sourceId()) instanceof LivingEntity living ? living : null;
            // Read as (id set but source gone) or canHit failing: either one ends the charge
            // rather than letting it pulse.
            if (charge.sourceId() != null && source == null || !canHit(source, entity)) { ACTIVE.remove(entity); continue; }
            long now = level.m_46467_(), ticksLeft = charge.clock().ticksUntilPulse(now);
            // Example: with 15 ticks left, warning runs, but it only plays sound at 20 and 5 and
            // only draws on multiples of 5.
            if (ticksLeft > 0 && ticksLeft <= 20) warning(entity, source, ticksLeft);
            // The charge is removed only after the final pulse. Between pulses the charge arc is
            // drawn every 3 ticks once 20 or fewer remain, otherwise every 10. For example, at
            // time 102 with 15 left it is drawn, and at 101 it is not.
            if (charge.clock().advance(now)) { detonate(entity, source); if (charge.clock().finished()) ACTIVE.remove(entity);}
            else { if (now % (charge.clock().ticksUntilPulse(now) <= 20 ? 3 : 10) == 0) chargeVisuals(entity, charge.clock().ticksUntilPulse(now) <= 20); }
        }
    }

    /**
     * First pass: up to four other charged, hittable entities within radius and in clear sight get
     * an arc. Any link doubles the radius, and each link adds 10% damage. Example: 10 damage,
     * radius 4, three links gives 13 damage over radius 8.
     */
    private static void detonate(LivingEntity entity, LivingEntity source) {
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        Vec3 at = entity.m_20182_().m_82520_(0, entity.m_20206_() * .5, 0); double radius = ERConfig.lightningRadius();
        // The box query returns a cube, so this squared-distance test trims it to a sphere.
        Vec3 span = at; double spanSq = radius * radius;
        int linked = 0;
        for (LivingEntity other : level.m_6443_(LivingEntity.class, new AABB(at, at).m_82400_(radius), LivingEntity::m_6084_)) {
            if (other == entity || !active(other) || !canHit(source, other) || other.m_20191_().m_82399_().m_82557_(span) > spanSq) continue;
            Vec3 end = other.m_20191_().m_82399_();
            // Blocks stop the link and fluids do not.
            if (level.m_45547_(new ClipContext(at, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_6662_() != HitResult.Type.MISS) continue;
            arc(level, at, end, 8);
            if (++linked == 4) break;
        }
        if (linked > 0) radius *= 2.0D;
        float damage = (float)(ERConfig.lightningDamage() * (1.0F + .1F * linked));
        Vec3 groundAt = entity.m_20182_();
        VfxEntity.of(level, new Vec3(groundAt.f_82479_, Bursts.groundNear(level, groundAt), groundAt.f_82481_),
                VfxStyle.LIGHTNING_BURST).radius((float) radius).lifetime(16).spawn();
        Sfx.moment(level, at, Sfx.Family.LIGHTNING, Sfx.Moment.LAND, .85f);
        // Uses the radius, doubled if any link was made. The charged entity itself skips the
        // line-of-sight test but can still evade.
        for (LivingEntity victim : level.m_6443_(LivingEntity.class, new AABB(at, at).m_82400_(radius), LivingEntity::m_6084_)) {
            if (!canHit(source, victim) || victim.m_20191_().m_82399_().m_82557_(at) > radius * radius) continue;
            if (victim != entity && level.m_45547_(new ClipContext(at, victim.m_20191_().m_82399_(),
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_6662_() != HitResult.Type.MISS || evadesPulse(victim)) continue;
            // The field is zeroed for the hit and restored in finally, so a pulse is not blocked
            // by its value and the old value survives a throwing call.
            int oldInvul = victim.f_19802_;
            try { victim.f_19802_ = 0; victim.m_6469_(source == null ? level.m_269111_().m_269425_() : level.m_269111_().m_269104_(null, source), damage); }
            finally { victim.f_19802_ = oldInvul; }
        }
    }

    /** True when Epic Fight's entity state would make an attack on the victim
     * miss, e.g. while it is dodging. */
    private static boolean evadesPulse(LivingEntity victim) {
        // Entities with no patch never evade.
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(victim, LivingEntityPatch.class);
        return patch != null && patch.getEntityState()
                .attackResult(victim.m_269291_().m_269333_(victim)) == AttackResult.ResultType.MISSED;
    }

    /**
     * The sound plays at 20 ticks left and again, louder, at 5. The drawing happens only at 20,
     * 15, 10 and 5, with the radius doubled if a linkable neighbour is in sight, matching
     * detonate's range.
     */
    private static void warning(LivingEntity entity, LivingEntity source, long ticksLeft) {
        ServerLevel level = (ServerLevel) entity.m_9236_();
        if (ticksLeft == 20 || ticksLeft == 5) Sfx.moment(level, entity.m_20191_().m_82399_(),
                Sfx.Family.LIGHTNING, Sfx.Moment.CAST, ticksLeft == 5 ? .65f : .4f);
        if (ticksLeft % 5 != 0) return;
        double radius = ERConfig.lightningRadius(); Vec3 warnAt = entity.m_20191_().m_82399_();
        for (LivingEntity other : level.m_6443_(LivingEntity.class, new AABB(warnAt, warnAt).m_82400_(radius), LivingEntity::m_6084_)) {
            if (other == entity || !active(other) || !canHit(source, other) || other.m_20191_().m_82399_().m_82557_(warnAt) > radius * radius) continue;
            if (level.m_45547_(new ClipContext(warnAt, other.m_20191_().m_82399_(), ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE, entity)).m_6662_() != HitResult.Type.MISS) continue;
            radius *= 2.0D; break;
        }
        Vec3 at = entity.m_20182_().m_82520_(0, .12, 0);
        VfxEntity.of(level, new Vec3(at.f_82479_, Bursts.groundNear(level, at), at.f_82481_), VfxStyle.LIGHTNING_WARNING)
                .radius((float) radius).extent(ticksLeft).lifetime(5).spawn();
        // The ring closes in as the pulse nears. With radius 4, it spans 3 to 4 at 20 ticks left
        // and 0 to 1 at 5.
        Bursts.shockRing(level, at, radius * ticksLeft / 20, radius * Math.max(0, ticksLeft - 5) / 20,
                0xDDE7FE, .07f, 5);
        if (entity instanceof ServerPlayer player) player.m_5661_(Component.m_237115_(
                "message.er_animations.lightning_warning"), true);
    }

    /**
     * Order matters: the target's own exclusions come first, then anything is hittable without a
     * source. With a source, it fails for the source itself, for either direction of m_7307_, and
     * for the tamed-animal relations. Player against player also needs a server with m_129799_ set
     * and attacker.m_7099_(victim).
     */
    static boolean canHit(LivingEntity source, LivingEntity target) {
        if (target.m_5833_() || target instanceof Player player && player.m_7500_()) return false;
        if (source == null) return true;
        if (target == source || source.m_7307_(target) || target.m_7307_(source)) return false;
        if (target instanceof TamableAnimal pet && (pet.m_21830_(source)
                || pet.m_269323_() != null && source.m_7307_(pet.m_269323_()))) return false;
        if (source instanceof TamableAnimal pet && pet.m_269323_() == target) return false;
        return !(source instanceof Player attacker) || !(target instanceof Player victim)
                || target.m_20194_() != null && target.m_20194_().m_129799_() && attacker.m_7099_(victim);
    }

    /**
     * Draws three arcs on the first hit and two otherwise. Each crosses the body centre along a
     * random direction, 2 × reach long, with reach at least .25. A width of 0.6 gives a reach of
     * 0.39.
     */
    public static void hitVisuals(LivingEntity entity, boolean firstHit) {
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        Vec3 at = entity.m_20191_().m_82399_();
        double reach = Math.max(.25, entity.m_20205_() * .65);
        for (int i = 0; i < (firstHit ? 3 : 2); i++) {
            Vec3 side = Bursts.randomDirection(level);
            arc(level, at.m_82546_(side.m_82490_(reach)), at.m_82549_(side.m_82490_(reach)), 5);
        }
        Bursts.sphere(level, at, reach * .5, ERParticles.SLASH_BOLT_SPARK.get(), firstHit ? 6 : 3, .08);
    }

    private static void chargeVisuals(LivingEntity entity, boolean imminent) {
        ServerLevel level = (ServerLevel) entity.m_9236_();
        // turn grows .37 radians per game tick, so the arc spins. It runs from a quarter of the
        // entity's height to 0.8 of it, with its end 2.2 radians ahead of its start.
        double turn = level.m_46467_() * .37, radius = Math.max(.2, entity.m_20205_() * .55);
        double height = entity.m_20206_();
        Vec3 from = entity.m_20182_().m_82520_(Math.cos(turn) * radius, height * .25, Math.sin(turn) * radius);
        Vec3 to = entity.m_20182_().m_82520_(Math.cos(turn + 2.2) * radius, height * .8, Math.sin(turn + 2.2) * radius);
        arc(level, from, to, imminent ? 6 : 4);
        if (imminent) Bursts.sphere(level, entity.m_20191_().m_82399_(), radius * 1.6,
                ERParticles.SLASH_BOLT_SPARK.get(), 2, -.06);
    }

    /**
     * Places segments + 1 sparks along the line. Interior points step alternately ±0.09 along a
     * side vector perpendicular to the line, giving a zigzag whose ends stay fixed. With 8
     * segments that is 9 sparks.
     */
    private static void arc(ServerLevel level, Vec3 from, Vec3 to, int segments) {
        Vec3 delta = to.m_82546_(from), side = delta.m_82537_(new Vec3(.31,.83,.47)).m_82541_();
        for (int i = 0; i <= segments; i++) {
            Vec3 point = from.m_82549_(delta.m_82490_(i / (double) segments));
            if (i > 0 && i < segments) point = point.m_82549_(side.m_82490_(i % 2 == 0 ? .09 : -.09));
            VfxDensity.send(level, ERParticles.SLASH_BOLT_SPARK.get(), point.f_82479_,point.f_82480_,point.f_82481_,0,0,.002,0,1);
        }
    }

    /** Full lightning burst effect around a point. */
    public static void visuals(ServerLevel level, Vec3 center, double radius) {
        // Layers a shell, two rings and a core sphere, then eight random rays of seven sparks each
        // out to radius. The sparks zigzag ±0.1 and drift outward at 0.025 of their ray direction.
        Bursts.shell(level, center, .08, radius * .68, 0xDDE7FE, 1f, 5);
        Bursts.shockRing(level, center, .15, radius, 0x6E92F0, .16f, 9);
        Bursts.roughRing(level, center, .12, radius * .83, 0xEEF3FF, .1f, 6);
        SimpleParticleType core = ERParticles.SLASH_BOLT_SPARK.get();
        Bursts.sphere(level, center, .22, core, 24, .28);
        for (int i = 0; i < 8; i++) {
            Vec3 direction = Bursts.randomDirection(level);
            Vec3 side = direction.m_82537_(new Vec3(.31,.83,.47)).m_82541_();
            for (int j = 1; j <= 7; j++) {
                double distance = radius * j / 7.0;
                Vec3 point = center.m_82549_(direction.m_82490_(distance)).m_82549_(side.m_82490_(j % 2 == 0 ? .1 : -.1));
                VfxDensity.send(level, core, point.f_82479_,point.f_82480_,point.f_82481_,0,direction.f_82479_ * .025,direction.f_82480_ * .025,direction.f_82481_ * .025,1);
            }
        }
    }
}
