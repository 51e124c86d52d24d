// Stand-in for Minecraft enum net.minecraft.world.Difficulty: only the members this mod calls.
package net.minecraft.world;

/** The world difficulty. */
public enum Difficulty { PEACEFUL, NORMAL }
