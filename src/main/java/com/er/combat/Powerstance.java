/*
 * Classifies what a living entity holds in each hand through Epic Fight's item capabilities.
 * category reads one hand's weapon category and returns null when there is no patch or no
 * capability. The other methods test those categories against the three powerstance ones.
 */
package com.er.combat;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

/** Powerstance: dual wielding two weapons of the same greatsword, sword or tachi category. */
public final class Powerstance {
    private Powerstance() {}

    public static boolean isPowerstanceCategory(WeaponCategory category) {
        // Null and any other category return false.
        return category == CapabilityItem.WeaponCategories.GREATSWORD
                || category == CapabilityItem.WeaponCategories.SWORD
                || category == CapabilityItem.WeaponCategories.TACHI;
    }

    /** Both hands hold capabilities of the same powerstance category. */
    public static boolean isDualWielding(LivingEntityPatch<?> patch) {
        WeaponCategory main = category(patch, InteractionHand.MAIN_HAND);
        // A greatsword in both hands is true, while a greatsword with a sword is false
        // (MixedStance covers that case). An empty main hand gives null, which fails the first
        // test, so two empty hands never count.
        return isPowerstanceCategory(main) && main == category(patch, InteractionHand.OFF_HAND);
    }

    static WeaponCategory category(LivingEntityPatch<?> patch, InteractionHand hand) {
        // Package-private so MixedStance can use the same lookup; a null patch yields null instead
        // of throwing.
        CapabilityItem cap = patch == null ? null : patch.getHoldingItemCapability(hand);
        return cap == null ? null : cap.getWeaponCategory();
    }
}
