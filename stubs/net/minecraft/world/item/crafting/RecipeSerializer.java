// Stand-in for Minecraft interface net.minecraft.world.item.crafting.RecipeSerializer: only the members this mod calls.
package net.minecraft.world.item.crafting;

/** Reads and writes a recipe type; here only a registry entry type. */
public interface RecipeSerializer<T> {
}
