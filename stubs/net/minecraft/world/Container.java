// Stand-in for Minecraft interface net.minecraft.world.Container: only the members this mod calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/** Numbered item slots. */
public interface Container {
    int m_6643_();

    ItemStack m_8020_(int slot);
}
