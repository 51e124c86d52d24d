/*
 * Holds the mod's recipe serializer register under the er_animations namespace, attached to a mod
 * event bus through register.
 */
package com.er.registry;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/** The mod's recipe serializers (none are shown). */
public final class ERRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "er_animations");

    public static void register(IEventBus modBus) {
        // Call this once with the mod bus during setup, so that the register sees the bus's
        // registry events.
        SERIALIZERS.register(modBus);
    }

    private ERRecipes() {}
}
