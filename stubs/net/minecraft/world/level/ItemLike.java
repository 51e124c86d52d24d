// Stand-in for Minecraft interface net.minecraft.world.level.ItemLike: only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Anything that stands for an item. */
public interface ItemLike {
    /** asItem(). */
    Item m_5456_();
}
