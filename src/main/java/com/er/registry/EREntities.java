/*
 * Declares the mod's slash projectile entity type in a deferred register under the "er_animations"
 * namespace. Nothing is actually registered until register hooks that register onto the mod bus.
 */
package com.er.registry;

import com.er.entity.SlashProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The mod's entity types. */
public final class EREntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "er_animations");

    /**
     * The supplier runs only when the registry event fires, so SLASH can't be resolved before
     * then.
     */
    public static final RegistryObject<EntityType<SlashProjectile>> SLASH = ENTITIES.register("slash",
            () -> EntityType.Builder.<SlashProjectile>m_20704_(SlashProjectile::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20712_("slash"));

    /**
     * Call this once, with the mod event bus, during mod setup.
     */
    public static void register(IEventBus modBus) {
        ENTITIES.register(modBus);
    }

    private EREntities() {}
}
