/*
 * Answers each anvil update. When the left slot holds a PropertyWeapon and the right holds an item
 * that WeaponProperty maps to a property, the output is the skin ERItems finds for the weapon's
 * base and that property, costing 5 levels and one reagent.
 */
package com.er.weapon;

import com.er.registry.ERItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Anvil forging: a property weapon plus a property's reagent gives the base's skin for it. */
public final class WeaponPropertyEvents {
    private static final int COST = 5;

    private WeaponPropertyEvents() {}

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        if (!(left.m_41720_() instanceof PropertyWeapon)) return;
        WeaponProperty property = WeaponProperty.byReagent(right.m_41720_());
        if (property == null) return;
        // A skinned weapon is resolved through its base, so forging a skin again looks up a
        // sibling skin rather than a skin of the skin.
        Item base = ERItems.baseOf(left.m_41720_());
        Item skin = ERItems.findSkin(base != null ? base : left.m_41720_(), property);
        // No output is set when no skin exists or the weapon already is that skin, so the anvil
        // shows no result.
        if (skin == null || skin == left.m_41720_()) return;
        ItemStack out = new ItemStack(skin);
        // The left stack's tag, such as a stored trait, is carried over to the new item.
        if (left.m_41782_()) out.m_41751_(left.m_41783_().m_6426_());
        event.setOutput(out);
        event.setCost(COST);
        // Only one reagent is taken from the right stack, whatever its count.
        event.setMaterialCost(1);
    }
}
