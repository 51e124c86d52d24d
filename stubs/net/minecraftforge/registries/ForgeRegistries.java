// Stand-in for Forge class net.minecraftforge.registries.ForgeRegistries: only the members this mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;

/** The game's registries, by registry key, in the order RegisterEvents fire. */
public final class ForgeRegistries {
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();

    public static final IForgeRegistry<Item> ITEMS = make("item", new ResourceLocation("air"));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make("mob_effect", null);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type", null);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type", null);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = make("recipe_serializer", null);

    private ForgeRegistries() {}

    private static <T> IForgeRegistry<T> make(String name, ResourceLocation defaultKey) {
        return registry(ResourceKey.m_135788_(new ResourceLocation(name)), defaultKey);
    }

    @SuppressWarnings("unchecked")
    private static <T> IForgeRegistry<T> registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) {
        return (IForgeRegistry<T>) BY_KEY.computeIfAbsent(key, k -> new ForgeRegistry<T>(defaultKey));
    }

    /** The registry under a registry key; one is made for a key without a Forge registry (creative tabs). */
    public static <T> IForgeRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return registry(key, null);
    }

    /** Every registry, for the loader's RegisterEvents. */
    public static Collection<IForgeRegistry<?>> all() { return List.copyOf(BY_KEY.values()); }
}
