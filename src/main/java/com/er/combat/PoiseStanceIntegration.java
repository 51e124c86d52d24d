package com.er.combat;

import net.minecraft.world.entity.LivingEntity;

/** Bridge to an optional poise/stance mod whose API is not shown: acts as if it is absent. */
public final class PoiseStanceIntegration {
    private PoiseStanceIntegration() {}

    public static void registerFlatMultipliers() {}

    public static void externalHit(LivingEntity victim, LivingEntity attacker, double poise, double stance) {}
}
