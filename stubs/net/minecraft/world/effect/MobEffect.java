// Stand-in for Minecraft class net.minecraft.world.effect.MobEffect: only the members this mod calls.
package net.minecraft.world.effect;

/** A status effect kind. */
public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {}
}
