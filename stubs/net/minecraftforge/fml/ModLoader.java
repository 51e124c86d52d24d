// Stand-in for Forge class net.minecraftforge.fml.ModLoader: only the members this mod calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** The loader's part the start drives: mod buses, registry events, config loading. */
public class ModLoader {
    private static final ModLoader INSTANCE = new ModLoader();
    private final List<IEventBus> modBuses = new ArrayList<>();

    public static ModLoader get() { return INSTANCE; }

    public void addModBus(IEventBus bus) { modBuses.add(bus); }

    /** Posts the event on every mod bus. */
    public void postEvent(Event event) {
        for (IEventBus bus : modBuses) bus.post(event);
    }

    /** Posts one RegisterEvent per registry, in the order the registries were made. */
    public void fireRegisterEvents() {
        ForgeRegistries.all().forEach(registry -> postEvent(new RegisterEvent(registry)));
    }

    /** Loads each registered config (its defaults) and posts ModConfigEvent.Loading for it. */
    public void loadConfigs() {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            // Defaults only: no config file is read, unlike Forge.
            config.getSpec().setLoaded();
            postEvent(new ModConfigEvent.Loading(config));
        }
    }
}
