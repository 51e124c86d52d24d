// Stand-in for Minecraft class net.minecraft.world.level.storage.loot.entries.LootItem: only the members this mod calls.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** A loot entry giving one item. */
public class LootItem {
    public final Item item;

    private LootItem(Item item) { this.item = item; }

    /** lootTableItem(ItemLike). */
    public static LootItem m_79579_(ItemLike item) { return new LootItem(item.m_5456_()); }
}
