// Stand-in for Sponge Mixin class org.spongepowered.asm.mixin.Unique: only the members this mod calls.
package org.spongepowered.asm.mixin;

/** A member added to the target class. */
public @interface Unique {}
