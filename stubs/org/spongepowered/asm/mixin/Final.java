// Stand-in for Sponge Mixin class org.spongepowered.asm.mixin.Final: only the members this mod calls.
package org.spongepowered.asm.mixin;

/** The shadowed member is final. */
public @interface Final {}
