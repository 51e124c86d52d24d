// Stand-in for Sponge Mixin class org.spongepowered.asm.mixin.injection.Inject: only the members this mod calls.
package org.spongepowered.asm.mixin.injection;

/** Calls the handler at the given points of the target method. */
public @interface Inject {
    String[] method();
    At[] at();
    boolean cancellable() default false;
    boolean remap() default true;
    int require() default -1;
}
