// Stand-in for Sponge Mixin class org.spongepowered.asm.mixin.injection.Redirect: only the members this mod calls.
package org.spongepowered.asm.mixin.injection;

/** Replaces the call at the given point of the target method with the handler. */
public @interface Redirect {
    String[] method();
    At at();
    boolean remap() default true;
}
