// Stand-in for Minecraft class net.minecraft.world.effect.MobEffects: only the members this mod calls.
package net.minecraft.world.effect;

/** Vanilla effects. */
public final class MobEffects {
    private MobEffects() {}

    public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19604_ = new MobEffect(MobEffectCategory.HARMFUL, 0x551D4A); // CONFUSION
    public static final MobEffect f_19614_ = new MobEffect(MobEffectCategory.HARMFUL, 0x87A363); // POISON
    public static final MobEffect f_19615_ = new MobEffect(MobEffectCategory.HARMFUL, 0x736156); // WITHER
}
