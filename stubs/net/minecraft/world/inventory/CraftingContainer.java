// Stand-in for Minecraft interface net.minecraft.world.inventory.CraftingContainer: only the members this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

/** The crafting grid. */
public interface CraftingContainer extends Container {
}
