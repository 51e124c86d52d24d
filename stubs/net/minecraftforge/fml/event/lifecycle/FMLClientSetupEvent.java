// Stand-in for Forge class net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: only the members this mod calls.
package net.minecraftforge.fml.event.lifecycle;

/** Mod-bus client setup. */
public class FMLClientSetupEvent extends ParallelDispatchEvent {}
