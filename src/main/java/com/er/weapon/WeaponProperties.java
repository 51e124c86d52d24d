package com.er.weapon;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Reader/writer for the weapon property carried by a {@link PropertyWeapon} item
 * stack. A type-fixed weapon ({@link PropertyWeapon#fixedProperty}) always resolves
 * to its fixed property; a variable weapon stores its property as the
 * {@code er_property} NBT id string. {@link #get} never returns {@code null} for a
 * property weapon.
 */
public final class WeaponProperties {

    private static final String TAG = "er_property";

    private WeaponProperties() {}

    /** The weapon's property; type-fixed weapons report their fixed property. */
    public static WeaponProperty get(ItemStack stack) {
        // Empty stacks and items that are not PropertyWeapon yield null, so callers must handle
        // null for anything but a property weapon.
        if (stack == null || stack.m_41619_() || !(stack.m_41720_() instanceof PropertyWeapon pw)) {
            return null;
        }
        WeaponProperty fixed = pw.fixedProperty();
        if (fixed != null) {
            // RAW reads as simple
            return fixed == WeaponProperty.RAW ? WeaponProperty.SIMPLE : fixed;
        }
        CompoundTag tag = stack.m_41783_();
        // A stack without a tag or without the key reads as PLAIN.
        if (tag == null || !tag.m_128441_(TAG)) {
            return WeaponProperty.PLAIN;
        }
        WeaponProperty p = WeaponProperty.byId(tag.m_128461_(TAG));
        // An id that matches no constant also falls back to PLAIN, so a property weapon never
        // yields null.
        if (p == null) return WeaponProperty.PLAIN;
        // a stored RAW reads as simple
        return p == WeaponProperty.RAW ? WeaponProperty.SIMPLE : p;
    }

    /** Stores {@code property} on the stack; {@code null} removes the stored property. */
    public static void set(ItemStack stack, WeaponProperty property) {
        if (property == null) {
            // Only an existing tag is touched, so clearing an untagged stack adds no tag.
            if (stack.m_41782_()) stack.m_41783_().m_128473_(TAG);
            return;
        }
        // get reads this back through byId, so each constant's id string is what keeps stored
        // weapons readable.
        stack.m_41784_().m_128359_(TAG, property.id());
    }

    /** Whether {@code item} is a {@link PropertyWeapon}. */
    public static boolean isPropertyWeapon(Item item) {
        return item instanceof PropertyWeapon;
    }
}
