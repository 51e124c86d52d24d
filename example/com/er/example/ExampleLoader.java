/*
 * Runs the mod's loading sequence by hand on the client side and then prints a summary. load
 * constructs the mod, fires Forge's registration, config and setup events, and has Epic Fight
 * build its animations, skills and weapon types. It then posts the client-only registration events
 * so the renderers, overlays and combat-tab entries land in this class's static fields. The mod is
 * cached in a static field, so the sequence runs only once, and synchronized keeps concurrent
 * callers from running it twice. main calls load and prints what the mod registered, using ids to
 * keep only the mod's own registry entries.
 */
package com.er.example;

import com.er.ERAnimations;
import com.er.client.SteedInput;
import com.er.registry.ERCreativeTabs;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.world.capabilities.item.WeaponTypeReloadListener;

/** The start: does Forge's part of loading the mod on a client, then prints what was registered. */
public final class ExampleLoader {
    /** Entity renderers, HUD overlays and the tabs' contents, as the client keeps them. */
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();
    /**
     * Filled by the overlay registration event in load; the linked map keeps overlays in the order
     * the handlers registered them.
     */
    public static final Map<String, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();
    /**
     * Null until load posts the combat tab's contents event; after that it holds the entries the
     * mod's handlers added.
     */
    public static List<ItemStack> combatTab;
    /**
     * The single mod instance: null before the first load and returned unchanged by every later
     * call.
     */
    private static ERAnimations mod;

    private ExampleLoader() {}

    /** Loads the mod once, the way Forge and Epic Fight do. */
    public static synchronized ERAnimations load() {
        if (mod != null) return mod;
        // Set before the mod is constructed, so any code that checks the dist during construction
        // takes the client path.
        FMLEnvironment.dist = Dist.CLIENT;
        mod = new ERAnimations(new FMLJavaModLoadingContext(ERAnimations.MOD_ID));
        // SteedInput's static handlers go on the game event bus rather than the mod's own bus.
        MinecraftForge.EVENT_BUS.register(SteedInput.class);
        ModLoader loader = ModLoader.get();
        // Registry events come first, then configs, then common and client setup, so setup
        // handlers can use the registered objects and loaded configs.
        loader.fireRegisterEvents();
        loader.loadConfigs();
        loader.postEvent(new FMLCommonSetupEvent());
        loader.postEvent(new FMLClientSetupEvent());
        // Epic Fight's animations, skills and default weapon types are built only after the mod's
        // setup handlers have run.
        AnimationManager.registerAnimations();
        SkillManager.buildAll();
        WeaponTypeReloadListener.registerDefaultWeaponTypes();
        // Particle providers are bound to the client's particle engine, so that engine has to
        // exist at this point.
        loader.postEvent(new RegisterParticleProvidersEvent(Minecraft.m_91087_().f_91061_));
        loader.postEvent(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
        loader.postEvent(new RegisterGuiOverlaysEvent(OVERLAYS));
        RegisterClientReloadListenersEvent reload = new RegisterClientReloadListenersEvent();
        loader.postEvent(reload);
        // Each collected listener runs once with null in place of a resource manager, so only
        // listeners that ignore the manager can run here.
        reload.listeners().forEach(listener -> listener.m_6213_(null));
        BuildCreativeModeTabContentsEvent combat = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256797_);
        loader.postEvent(combat);
        combatTab = combat.getEntries();
        // Builds the weapons tab's display items with a parameter of false, so that main can count
        // its stacks.
        ERCreativeTabs.WEAPONS.get().m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        return mod;
    }

    public static void main(String[] args) {
        load();
        // Counts only the mod's own items, because ids drops every key outside its namespace.
        System.out.println("items: " + ids(ForgeRegistries.ITEMS).size());
        System.out.println("weapons tab: " + ERCreativeTabs.WEAPONS.get().m_260957_().size()
                + " stacks; combat tab: " + combatTab.size() + " stacks");
        System.out.println("weapon types: " + WeaponTypeReloadListener.types());
        System.out.println("particle types: " + ids(ForgeRegistries.PARTICLE_TYPES));
        System.out.println("entity types: " + ids(ForgeRegistries.ENTITY_TYPES));
        ModLoadingContext.get().getConfigs().forEach(config ->
                System.out.println("config: " + config.getType() + " " + config.getFileName()));
    }

    /** The ids of the mod's entries in a registry. */
    private static <T> List<String> ids(IForgeRegistry<T> registry) {
        // Maps each registry value back to its key and keeps only keys whose namespace equals
        // MOD_ID. For example, an entry of the mod is kept while minecraft:stone is dropped; the
        // result is the keys as strings.
        return registry.getValues().stream().map(registry::getKey)
                .filter(id -> ERAnimations.MOD_ID.equals(id.m_135827_())).map(Object::toString).toList();
    }
}
