// Stand-in for Sponge Mixin class org.spongepowered.asm.mixin.Mixin: only the members this mod calls.
package org.spongepowered.asm.mixin;

/** Marks a mixin class and the classes it targets. */
public @interface Mixin {
    Class<?>[] value() default {};
    String[] targets() default {};
    int priority() default 1000;
    boolean remap() default true;
}
