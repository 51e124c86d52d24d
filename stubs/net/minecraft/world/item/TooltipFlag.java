// Stand-in for Minecraft interface net.minecraft.world.item.TooltipFlag: only the members this mod calls.
package net.minecraft.world.item;

/** Tooltip detail flag; passed through, never read here. */
public interface TooltipFlag {
}
