/*
 * Declares the vfx entity type through a deferred register in the er_animations namespace. The
 * supplier builds the type lazily when Forge fires registration, which needs register to have
 * attached the register to the mod event bus first.
 */
package com.er.vfx.registry;

import com.er.vfx.entity.VfxEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The visual-effect entity type. */
public final class WAEntities {
    private WAEntities() {}

    public static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "er_animations");

    /**
     * A MISC-category type made with VfxEntity's constructor and sized 0.1 by 0.1. VFX.get() works
     * only after registration has run.
     */
    public static final RegistryObject<EntityType<VfxEntity>> VFX = ENTITIES.register("vfx",
        () -> EntityType.Builder.<VfxEntity>m_20704_(VfxEntity::new, MobCategory.MISC)
            .m_20699_(0.1f, 0.1f).m_20712_("vfx"));

    public static void register(IEventBus modBus) {
        ENTITIES.register(modBus);
    }
}
