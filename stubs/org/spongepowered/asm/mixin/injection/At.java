// Stand-in for Sponge Mixin class org.spongepowered.asm.mixin.injection.At: only the members this mod calls.
package org.spongepowered.asm.mixin.injection;

/** Where in the target method to inject (HEAD, RETURN, TAIL, INVOKE of target ...). */
public @interface At {
    String value();
    String target() default "";
}
