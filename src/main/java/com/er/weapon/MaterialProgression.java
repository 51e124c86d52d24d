package com.er.weapon;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** A weapon's material tier, stored as {@code er_tier}; 0 (iron) when absent. */
public final class MaterialProgression {
    private MaterialProgression() {}

    public static int tier(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128451_("er_tier");
    }
}
