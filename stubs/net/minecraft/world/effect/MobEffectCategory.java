// Stand-in for Minecraft enum net.minecraft.world.effect.MobEffectCategory: only the members this mod calls.
package net.minecraft.world.effect;

/** Whether an effect helps or harms. */
public enum MobEffectCategory { HARMFUL }
