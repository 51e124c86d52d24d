// Stand-in for Minecraft enum net.minecraft.world.entity.MobCategory: only the members this mod calls.
package net.minecraft.world.entity;

/** Spawn category of an entity type. */
public enum MobCategory { MONSTER, CREATURE, MISC }
