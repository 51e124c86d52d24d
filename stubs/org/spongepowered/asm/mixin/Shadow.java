// Stand-in for Sponge Mixin class org.spongepowered.asm.mixin.Shadow: only the members this mod calls.
package org.spongepowered.asm.mixin;

/** A member of the target class. */
public @interface Shadow {}
