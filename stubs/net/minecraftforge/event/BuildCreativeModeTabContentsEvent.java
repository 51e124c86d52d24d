// Stand-in for Forge class net.minecraftforge.event.BuildCreativeModeTabContentsEvent: only the members this mod calls.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/** Mod-bus event: add items to one creative tab; the added stacks are kept in order. */
public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }

    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

    /** accept(ItemStack); accept(ItemLike) comes here too. */
    @Override
    public void m_246342_(ItemStack stack) { entries.add(stack); }

    public List<ItemStack> getEntries() { return entries; }
}
