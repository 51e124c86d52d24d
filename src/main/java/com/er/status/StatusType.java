/*
 * Lists each status with its immunity ticks, a damage share of max health, an optional effect with
 * duration and amplifier, and a particle. proc deals the burst once a bar fills. Lightning hands
 * off to LightningBurst. Every other status runs only on a server level: fire first ignites the
 * target, then damage, then the effect, then a particle puff at the centre of the bounding box.
 */
package com.er.status;

import com.er.particle.ERParticles;
import com.er.vfx.VfxDensity;

import java.util.function.Supplier;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** The status build-ups and the burst each deals once its bar fills. */
public enum StatusType {
    //        immunity  damage (share of max health)  effect                  ticks  amp  particle
    FROSTBITE(200, .10f, () -> MobEffects.f_19597_, 200, 1, () -> ERParticles.FROSTBITE.get()),
    /**
     * No effect, so bleeding's burst is damage and particles alone; on 20 max health it deals 20 ×
     * .15 = 3.
     */
    BLEEDING (120, .15f, null,                      0,   0, () -> ERParticles.BLEEDING.get()),
    POISON   (200, 0f,   () -> MobEffects.f_19614_, 300, 0, () -> ERParticles.POISON.get()),
    DARK     (200, .05f, () -> MobEffects.f_19615_, 100, 0, () -> ERParticles.DARK.get()),
    FIRE     (160, .05f, null,                      0,   0, () -> ERParticles.EMBER.get()),
    /**
     * A null particle is never read, because proc returns for LIGHTNING before the particle line.
     */
    LIGHTNING(100, 0f,   null,                      0,   0, null),
    MADNESS  (300, .08f, () -> MobEffects.f_19604_, 200, 0, () -> ERParticles.FRENZY.get()),
    /**
     * Applies the same effect as FROSTBITE, but at amplifier 9 for 100 ticks.
     */
    SLEEP    (400, 0f,   () -> MobEffects.f_19597_, 100, 9, () -> ERParticles.VELVET.get());

    private final int immunityTicks;
    private final float damage;
    private final Supplier<MobEffect> effect;
    private final int effectTicks, amplifier;
    private final Supplier<SimpleParticleType> particle;

    StatusType(int immunityTicks, float damage, Supplier<MobEffect> effect, int effectTicks, int amplifier,
               Supplier<SimpleParticleType> particle) {
        this.immunityTicks = immunityTicks;
        this.damage = damage;
        this.effect = effect;
        this.effectTicks = effectTicks;
        this.amplifier = amplifier;
        this.particle = particle;
    }

    /** Ticks after a proc during which new hits cannot build this status up again. */
    public int immunityTicks() { return immunityTicks; }

    /** Deals the burst: lightning begins a charge, the others hurt and/or apply their effect. */
    public void proc(LivingEntity target, LivingEntity source) {
        // Lightning deals no damage here; LightningBurst.begin takes over the whole burst.
        if (this == LIGHTNING) { LightningBurst.begin(target, source); return; }
        // The damage source and the particle send both need a ServerLevel; proc does nothing on
        // the client.
        if (!(target.m_9236_() instanceof ServerLevel level)) return;
        if (this == FIRE) target.m_20254_(6);
        if (damage > 0) {
            // Zeroed so the recent-hit cooldown cannot swallow the burst, then restored in finally
            // even if the hurt call throws.
            int oldInvul = target.f_19802_;
            try {
                target.f_19802_ = 0;
                // With no source a sourceless damage kind is used, otherwise one attributed to the
                // source; the amount is max health times the share.
                target.m_6469_(source == null ? level.m_269111_().m_269425_()
                        : level.m_269111_().m_269104_(null, source), target.m_21233_() * damage);
            } finally { target.f_19802_ = oldInvul; }
        }
        // Effects are applied after the damage; FROSTBITE gives amplifier 1 for 200 ticks.
        if (effect != null) target.m_7292_(new MobEffectInstance(effect.get(), effectTicks, amplifier));
        Vec3 at = target.m_20191_().m_82399_();
        // Spread is 40% of the width and 30% of the height; a 0.6 wide entity gives w = 0.24.
        double w = target.m_20205_() * .4, h = target.m_20206_() * .3;
        VfxDensity.send(level, particle.get(), at.f_82479_, at.f_82480_, at.f_82481_, 16, w, h, w, .03);
    }
}
