// Stand-in for Minecraft class net.minecraft.world.item.crafting.ShapedRecipe: only the members this mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

/** A shaped crafting recipe; here only its result. */
public class ShapedRecipe {
    private ItemStack result;

    public ItemStack m_8043_(RegistryAccess registries) { return result; }
}
