package com.er.combat;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Mixed stance: both hands hold powerstance-category weapons (dual wielding wins where both hold). */
public final class MixedStance {
    private MixedStance() {}

    public static boolean isActive(LivingEntityPatch<?> patch) {
        return Powerstance.isPowerstanceCategory(Powerstance.category(patch, InteractionHand.MAIN_HAND))
                && Powerstance.isPowerstanceCategory(Powerstance.category(patch, InteractionHand.OFF_HAND));
    }
}
