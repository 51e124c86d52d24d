/*
 * Extends the vanilla shield so that its repair material comes from a supplied ingredient.
 */
package com.er.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.crafting.Ingredient;

/** A shield repaired with its material. */
public class ERShieldItem extends ShieldItem {
    /**
     * Resolved on every repair check rather than once at construction.
     */
    private final Supplier<Ingredient> repair;

    public ERShieldItem(Item.Properties properties, Supplier<Ingredient> repair) {
        super(properties);
        this.repair = repair;
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack material) {
        // Only the material stack is tested, against the supplied ingredient; the stack being
        // repaired plays no part.
        return repair.get().test(material);
    }
}
