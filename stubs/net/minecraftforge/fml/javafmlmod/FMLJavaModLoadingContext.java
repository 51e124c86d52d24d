// Stand-in for Forge class net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: only the members this mod calls.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;

/** One mod's loading context: its own mod bus, known to the ModLoader. */
public class FMLJavaModLoadingContext {
    private final IEventBus modBus = new EventBus();

    /** Made by the start before it constructs the mod; its mod becomes the active one. */
    public FMLJavaModLoadingContext(String modId) {
        ModLoader.get().addModBus(modBus);
        ModLoadingContext.get().setActiveMod(modId);
    }

    public IEventBus getModEventBus() { return modBus; }
}
