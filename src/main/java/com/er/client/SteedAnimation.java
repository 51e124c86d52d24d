/*
 * Builds a horse's riding pose by keeping smoothed motion values per horse and sampling
 * SteedMotion with them. pose updates a horse's State at most once per value of horse.f_19797_,
 * saving the previous values first. Calls with different partial ticks within the same tick
 * therefore only blend between the saved values and the current ones.
 */
package com.er.client;

import com.er.steed.SteedMotion;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;

/** Turns horse movement into a smoothed pose, interpolated by partial tick. */
public final class SteedAnimation {
    /**
     * Weak keys let a horse's state be discarded along with the horse once nothing else references
     * it.
     */
    private static final Map<AbstractHorse, State> STATES = new WeakHashMap<>();

    private SteedAnimation() {
    }

    private static final class State {
        int tick = -1;
        float phase;
        float oldPhase;
        float activity;
        float oldActivity;
        float canter;
        float oldCanter;
        float sprint;
        float oldSprint;
        float air;
        float oldAir;
        float rising;
        float oldRising;
    }

    public static SteedMotion.Pose pose(AbstractHorse horse, float partial) {
        State state = STATES.computeIfAbsent(horse, ignored -> new State());
        if (state.tick != horse.f_19797_) {
            // A first call, a gap of more than five ticks, or a counter that went backwards zeroes
            // sprint, canter and activity and seeds air and rising from the horse's current state.
            // Old values are copied from these right after, so no blend spans the reset; phase is
            // kept.
            if (state.tick < 0 || horse.f_19797_ - state.tick > 5 || horse.f_19797_ < state.tick) {
                state.sprint = 0.0F;
                state.canter = 0.0F;
                state.activity = 0.0F;
                state.air = horse.m_20096_() ? 0.0F : 1.0F;
                state.rising = Mth.m_14036_((float) horse.m_20184_().f_82480_ * 1.6F + 0.45F, 0.0F, 1.0F);
            }
            state.oldPhase = state.phase;
            state.oldActivity = state.activity;
            state.oldCanter = state.canter;
            state.oldSprint = state.sprint;
            state.oldAir = state.air;
            state.oldRising = state.rising;

            float dx = (float) (horse.m_20185_() - horse.f_19854_);
            float dz = (float) (horse.m_20189_() - horse.f_19856_);
            float speed = (float) Math.sqrt(dx * dx + dz * dz);
            // Steps under 0.008 or over 2.0 count as standing still.
            if (speed < 0.008F || speed > 2.0F) speed = 0.0F;
            boolean sprint = horse.m_6688_() instanceof Player player && player.m_20142_();
            // Activity targets speed times nine, capped at 1, so 0.05 gives 0.45 and anything from
            // about 0.111 up gives 1.
            state.activity = SteedMotion.approach(state.activity, Math.min(1.0F, speed * 9.0F), 0.16F);
            // Canter's target starts rising above speed 0.08: 0.155 gives a raw 0.5 before
            // Mth.m_14036_ applies the limits 0 and 1.
            state.canter = SteedMotion.approach(state.canter,
                    Mth.m_14036_((speed - 0.08F) / 0.15F, 0.0F, 1.0F), 0.14F);
            state.sprint = SteedMotion.approach(state.sprint, sprint ? 1.0F : 0.0F, 0.20F);
            if (horse.m_20096_()) {
                // Phase advances only while m_20096_ is true, by at most 0.15 per tick.
                state.phase += Math.min(0.15F, speed / SteedMotion.mix(0.90F, 1.80F, state.canter));
            }
            state.air = SteedMotion.approach(state.air, horse.m_20096_() ? 0.0F : 1.0F, 0.25F);
            // The raw target is 0.45 when f_82480_ is zero and reaches 1 at 0.34375.
            state.rising = SteedMotion.approach(state.rising,
                    Mth.m_14036_((float) horse.m_20184_().f_82480_ * 1.6F + 0.45F, 0.0F, 1.0F), 0.25F);
            state.tick = horse.f_19797_;
        }

        // Every channel blends its saved old value with its current one by the same t, so all six
        // stay in step within a frame.
        float t = Mth.m_14036_(partial, 0.0F, 1.0F);
        return SteedMotion.sample(
                Mth.m_14179_(t, state.oldPhase, state.phase),
                Mth.m_14179_(t, state.oldActivity, state.activity),
                Mth.m_14179_(t, state.oldCanter, state.canter),
                Mth.m_14179_(t, state.oldSprint, state.sprint),
                Mth.m_14179_(t, state.oldAir, state.air),
                Mth.m_14179_(t, state.oldRising, state.rising));
    }
}
