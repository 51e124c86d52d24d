/*
 * Forge mod entry point: the constructor wires every registry, config and event handler before any
 * content loads. Deferred registries and lifecycle listeners go on the mod bus taken from the
 * loading context. Gameplay handler classes go on the global Forge bus. Client-only listeners are
 * added only on the client distribution. The two setup methods hand their work to enqueueWork
 * rather than doing it inside the constructor.
 */
package com.er;

import com.er.client.BuildupBarOverlay;
import com.er.client.ColossusModelProperty;
import com.er.client.ERClientEvents;
import com.er.client.EREntityRenderers;
import com.er.client.ERParticleProviders;
import com.er.client.EmissiveItemModels;
import com.er.client.OccultRestoreOverlay;
import com.er.client.ShieldBlockingProperty;
import com.er.client.wake.WakeConfig;
import com.er.combat.ArtEffects;
import com.er.combat.BladeGather;
import com.er.combat.DashComboLink;
import com.er.combat.ElementalReach;
import com.er.combat.LongStaggers;
import com.er.combat.PoiseStanceIntegration;
import com.er.combat.PowerstanceCombat;
import com.er.combat.StanceArtFiring;
import com.er.combat.VortexCharge;
import com.er.compat.BksDefaultArts;
import com.er.config.ERConfig;
import com.er.config.ERRecipeConfig;
import com.er.gameasset.ERWeapons;
import com.er.gameasset.GreatswordAnimations;
import com.er.item.WeaponCareEvents;
import com.er.particle.ERParticles;
import com.er.progression.ProgressionEvents;
import com.er.registry.ERCreativeTabs;
import com.er.registry.EREntities;
import com.er.registry.ERItems;
import com.er.registry.ERRecipes;
import com.er.skill.ERSkills;
import com.er.status.ERMobEffects;
import com.er.status.ERNetwork;
import com.er.status.StatusEvents;
import com.er.status.StatusReactions;
import com.er.steed.SteedConfig;
import com.er.vfx.effect.AimLock;
import com.er.vfx.registry.VfxParticles;
import com.er.vfx.registry.WAEntities;
import com.er.weapon.ColossusStormEvents;
import com.er.weapon.SlashFiring;
import com.er.weapon.TachiStats;
import com.er.weapon.WeaponPropertyEvents;
import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(ERAnimations.MOD_ID)
public class ERAnimations {
    public static final String MOD_ID = "er_animations";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Forge passes the loading context in; its mod event bus receives registries and lifecycle
     * listeners, while MinecraftForge.EVENT_BUS below receives game-time handlers.
     */
    public ERAnimations(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();

        // Steed tuning (server config).
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, SteedConfig.SPEC, MOD_ID + "-steed.toml");

        // These registry classes receive the mod bus so they can hook into its events; addCreative
        // later resolves ERItems.ALL_WEAPONS with get(), which relies on ERItems having been set
        // up here first.
        ERItems.register(modBus);
        ERCreativeTabs.register(modBus);
        ERRecipes.register(modBus);
        ERMobEffects.register(modBus);
        ERParticles.register(modBus);
        EREntities.register(modBus);
        ERNetwork.register();
        modBus.addListener(this::addCreative);
        modBus.addListener(this::commonSetup);
        modBus.addListener(GreatswordAnimations::register);
        modBus.addListener(ERWeapons::register);
        modBus.addListener(ERSkills::buildSkills);
        // Passing a Class to EVENT_BUS.register subscribes its static @SubscribeEvent methods, so
        // none of these handler classes needs an instance.
        MinecraftForge.EVENT_BUS.register(ERGameplayEvents.class);
        MinecraftForge.EVENT_BUS.register(PowerstanceCombat.class);
        MinecraftForge.EVENT_BUS.register(LongStaggers.class);
        MinecraftForge.EVENT_BUS.register(DashComboLink.class);
        MinecraftForge.EVENT_BUS.register(StatusEvents.class);
        MinecraftForge.EVENT_BUS.register(ProgressionEvents.class);
        MinecraftForge.EVENT_BUS.register(StatusReactions.class);
        MinecraftForge.EVENT_BUS.register(WeaponPropertyEvents.class);
        MinecraftForge.EVENT_BUS.register(TachiStats.class);
        MinecraftForge.EVENT_BUS.register(SlashFiring.class);
        MinecraftForge.EVENT_BUS.register(VortexCharge.class);
        WAEntities.register(modBus);
        VfxParticles.register(modBus);
        MinecraftForge.EVENT_BUS.register(ArtEffects.class);
        MinecraftForge.EVENT_BUS.register(BladeGather.class);
        MinecraftForge.EVENT_BUS.register(ElementalReach.class);
        MinecraftForge.EVENT_BUS.register(AimLock.class);
        MinecraftForge.EVENT_BUS.register(StanceArtFiring.class);
        MinecraftForge.EVENT_BUS.register(ColossusStormEvents.class);
        MinecraftForge.EVENT_BUS.register(WeaponCareEvents.class);
        // Common config, re-applied whenever a config event fires.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ERConfig.SPEC);
        modBus.addListener(ERConfig::onModConfig);
        // A second COMMON config with its own file name, so recipe settings live in a separate
        // file from the default common config registered just above.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ERRecipeConfig.SPEC, MOD_ID + "-recipes.toml");

        // Guarding on the distribution keeps the client classes below from being referenced on a
        // dedicated server, where their client-side types are not present.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.register(ERClientEvents.class);
            modBus.addListener(BuildupBarOverlay::onRegisterOverlays);
            modBus.addListener(OccultRestoreOverlay::onRegisterOverlays);
            modBus.addListener(ERParticleProviders::onRegisterProviders);
            modBus.addListener(WakeConfig::onRegisterReloadListeners);
            modBus.addListener(EREntityRenderers::onRegisterRenderers);
            modBus.addListener(EmissiveItemModels::onModifyBakingResult);
            // clientSetup is reachable only through this listener, so it never runs on a server.
            modBus.addListener(this::clientSetup);
        }
        LOGGER.info("Epic Fight: ER Animations loaded.");
    }

    /**
     * enqueueWork defers each registration to the main thread, to run after the setup event's
     * parallel dispatch.
     */
    private void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(ColossusModelProperty::register);
        event.enqueueWork(ShieldBlockingProperty::register);
    }

    /**
     * Same deferral as clientSetup but on both sides: stance multipliers and default arts are set
     * up once common setup reaches the main thread.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(PoiseStanceIntegration::registerFlatMultipliers);
        event.enqueueWork(BksDefaultArts::register);
    }

    /**
     * Called for each creative tab as its contents are built; only the tab whose key equals
     * CreativeModeTabs.f_256797_ gets items, with each ERItems.ALL_WEAPONS entry resolved by get()
     * and passed to m_246326_ in list order.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            ERItems.ALL_WEAPONS.forEach(weapon -> event.m_246326_(weapon.get()));
        }
    }
}
