/*
 * Decides when a living entity conjures the spectral blade and supplies the stack that is drawn
 * for it.
 */
package com.er.client;

import com.er.registry.ERItems;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** The spectral blade drawn in the empty off hand of a Moonknight greatsword wielder. */
public final class MoonSpectral {
    private static ItemStack spectral;

    private MoonSpectral() {}

    public static boolean shouldConjure(LivingEntityPatch<?> patch) {
        LivingEntity living = patch.getOriginal();
        // True only if the main hand holds the Moonknight greatsword and the off hand is empty.
        return living.m_21205_().m_41720_() == ERItems.MOONKNIGHT_GREATSWORD.get()
                && living.m_21206_().m_41619_();
    }

    public static ItemStack conjuredStack() {
        // Created lazily on the first call, and the same stack goes to every caller afterwards, so
        // callers must not modify it.
        if (spectral == null) spectral = new ItemStack(ERItems.MOONKNIGHT_SPECTRAL.get());
        return spectral;
    }
}
