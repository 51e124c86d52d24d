// Stand-in for Sponge Mixin class org.spongepowered.asm.mixin.extensibility.IMixinInfo: only the members this mod calls.
package org.spongepowered.asm.mixin.extensibility;

/** A mixin as the config plugin sees it; here only a type. */
public interface IMixinInfo {}
