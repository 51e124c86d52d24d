// Stand-in for Minecraft enum net.minecraft.world.InteractionHand: only the members this mod calls.
package net.minecraft.world;

/** A hand. */
public enum InteractionHand { MAIN_HAND, OFF_HAND }
