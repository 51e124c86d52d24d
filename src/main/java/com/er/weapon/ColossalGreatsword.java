package com.er.weapon;

import com.er.registry.ERItems;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

/** The seven colossal swords and their skins. */
public final class ColossalGreatsword {
    private static final List<RegistryObject<Item>> COLOSSALS = List.of(
            ERItems.COLOSSAL_GREATSWORD, ERItems.ASTORA_COLOSSAL_GREATSWORD,
            ERItems.CATHEDRAL_KNIGHT_COLOSSAL_GREATSWORD, ERItems.LOTHRIC_KNIGHT_COLOSSAL_GREATSWORD,
            ERItems.TROLL_KNIGHTS_COLOSSAL_SWORD, ERItems.WATCHDOGS_COLOSSAL_GREATSWORD, ERItems.ZWEIHANDER);

    private ColossalGreatsword() {}

    /** True when the stack's item, or the base it is skinned from, is a colossal sword. */
    public static boolean is(ItemStack stack) {
        Item item = stack.m_41720_();
        Item base = ERItems.baseOf(item);
        for (RegistryObject<Item> c : COLOSSALS)
            if (c.get() == item || c.get() == base) return true;
        return false;
    }
}
