/*
 * Holds a deferred particle-type register in the er_animations namespace. Its entries join the
 * game registry only once register has attached it to the mod event bus.
 */
package com.er.vfx.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/** The visual-effect particle register; nothing registers in it. */
public final class VfxParticles {
    private VfxParticles() {}

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
        DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "er_animations");

    public static void register(IEventBus modBus) {
        PARTICLE_TYPES.register(modBus);
    }
}
