// Stand-in for Epic Fight class yesman.epicfight.client.events.engine.RenderEngine: only the members this mod calls.
package yesman.epicfight.client.events.engine;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.client.renderer.patched.item.RenderItemBase;

/** Picks the renderer of a held item: the one set for the item, else the basic one. */
public class RenderEngine {
    public final Map<Item, RenderItemBase> itemRendererMapByInstance = new HashMap<>();
    private final RenderItemBase basicRenderer = new RenderItemBase();

    public RenderItemBase getItemRenderer(ItemStack stack) {
        return itemRendererMapByInstance.getOrDefault(stack.m_41720_(), basicRenderer);
    }
}
