package com.er.status;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/** The mod's mob effect register; the statuses use vanilla effects, so it holds none. */
public final class ERMobEffects {
    private ERMobEffects() {}

    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
        DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "er_animations");

    public static void register(IEventBus modBus) {
        MOB_EFFECTS.register(modBus);
    }
}
