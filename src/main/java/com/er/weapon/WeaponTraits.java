package com.er.weapon;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Reads the trait a {@link PropertyWeapon} stack stores under {@code er_trait}. */
public final class WeaponTraits {
    private static final String TAG = "er_trait";

    private WeaponTraits() {}

    /** The stored trait, or null. */
    public static WeaponTrait get(ItemStack stack) {
        if (stack == null || stack.m_41619_() || !(stack.m_41720_() instanceof PropertyWeapon)) return null;
        CompoundTag tag = stack.m_41783_();
        return tag == null || !tag.m_128441_(TAG) ? null : WeaponProperty.byId(tag.m_128461_(TAG));
    }
}
