// Stand-in for Forge class net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: only the members this mod calls.
package net.minecraftforge.fml.event.lifecycle;

/** Mod-bus common setup. */
public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
