// Stand-in for Minecraft enum net.minecraft.world.level.GameType: only the members this mod calls.
package net.minecraft.world.level;

/** A player's game mode. */
public enum GameType { SURVIVAL, CREATIVE, SPECTATOR }
