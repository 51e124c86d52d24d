package com.er.status;

import com.er.config.ERConfig;

import java.util.EnumMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

/**
 * Server-side status build-up. Hits add stacks per status type; once a
 * target's threshold is reached the status procs. Entries of dead entities
 * are dropped on tick, and the {@link WeakHashMap} lets unloaded ones be
 * collected.
 */
public final class StatusBuildup {

    private StatusBuildup() {}

    /** Base build-up threshold from the config. */
    public static int threshold() { return ERConfig.buildupThreshold(); }

    /** The threshold for a particular target: the base value plus the
     * target's resistance, never below 1. */
    public static int thresholdFor(LivingEntity target) {
        // For example, threshold 10 with resistance -12 gives 1, so one infliction still procs.
        return Math.max(1, threshold() + StatusSignal.resistance(target));
    }
    /** Ticks between the decay of one stack. */
    private static int decayInterval() { return ERConfig.decayIntervalTicks(); }

    /** Build-up state per entity and status type. */
    private static final Map<LivingEntity, EnumMap<StatusType, State>> DATA = new WeakHashMap<>();

    private static final class State {
        /** Current build-up, reset to zero when the status procs. */
        int stacks = 0;
        /** Game time at which the next stack decays. */
        long nextDecayAt = 0;

        /** Grace window after a procced status during which fresh hits cannot re-stack the bar. */
        long immuneUntil = 0;
    }

    /** Adds build-up of {@code status} to {@code target} and procs the status once the threshold is reached. */
    public static void add(LivingEntity target, LivingEntity source, StatusType status, float amount, boolean heavy) {
        if (target == null || target.m_9236_().f_46443_ || !target.m_6084_()) return;
        boolean alignedDebuff = status == StatusType.MADNESS || status == StatusType.SLEEP;
        if (alignedDebuff && !StatusReactions.supports(target)) return;
        // No lightning builds up while a charge is running, so a second charge can never start.
        if (status == StatusType.LIGHTNING && LightningBurst.active(target)) return;
        long tick = target.m_9236_().m_46467_();
        State st = DATA.computeIfAbsent(target, k -> new EnumMap<>(StatusType.class))
                .computeIfAbsent(status, k -> new State());
        // Hits inside the immunity window are dropped, not stored.
        if (tick < st.immuneUntil) return;
        // Heavy hits count double.
        int inflictions = Math.round(amount * (heavy ? 2.0f : 1.0f));
        if (inflictions <= 0) return;
        // Decay starts only when the bar is empty, so further hits never postpone it.
        if (st.stacks == 0) st.nextDecayAt = tick + decayInterval();
        st.stacks += inflictions;
        int threshold = thresholdFor(target);
        boolean fired = false;
        if (st.stacks >= threshold) {
            // Stacks beyond the threshold are discarded, not carried over.
            st.stacks = 0;
            st.immuneUntil = tick + status.immunityTicks();
            status.proc(target, source);
            fired = true;
        }
        // On a proc the player is sent a full bar with the procced flag, not zero.
        if (target instanceof ServerPlayer sp) ERNetwork.sendBuildupBar(sp, status, fired ? threshold : st.stacks, threshold, fired);
    }

    /** Current stacks of {@code status} on {@code target}. */
    public static int stacks(LivingEntity target, StatusType status) {
        EnumMap<StatusType, State> m = DATA.get(target);
        if (m == null) return 0;
        State st = m.get(status);
        return st == null ? 0 : st.stacks;
    }
    public static void tick() {
        var it = DATA.entrySet().iterator();
        while (it.hasNext()) {
            var e = it.next();
            LivingEntity t = e.getKey();
            // Removal goes through the iterator so iteration can continue.
            if (t == null || !t.m_6084_()) { it.remove(); continue; }
            long now = t.m_9236_().m_46467_();
            // Each bar loses one stack per elapsed decay interval.
            for (State st : e.getValue().values()) {
                // This loop catches up on every missed interval. An emptied bar keeps its old
                // nextDecayAt until add resets it.
                while (st.stacks > 0 && now >= st.nextDecayAt) {
                    st.stacks--;
                    st.nextDecayAt += decayInterval();
                }
            }
        }
    }
}
