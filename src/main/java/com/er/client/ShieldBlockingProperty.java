/*
 * Gives each of the mod's shields the "blocking" model property: 1 while the holding entity is
 * using that exact stack, and 0 otherwise, including when no entity holds it.
 */
package com.er.client;

import com.er.registry.ERItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

/** The vanilla "blocking" item property for the mod's shields. */
public final class ShieldBlockingProperty {
    private ShieldBlockingProperty() {}

    public static void register() {
        // Must run after the items are registered, because get() is called on each shield at this
        // point.
        for (RegistryObject<Item> shield : ERItems.SHIELDS) {
            // Compares stacks by identity rather than item type, so a second shield of the same
            // kind that is held but not in use reads 0.
            ItemProperties.m_174570_(shield.get(), new ResourceLocation("blocking"),
                    (stack, level, entity, seed) ->
                            entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F);
        }
    }
}
