// Stand-in for Minecraft enum net.minecraft.world.entity.EquipmentSlot: only the members this mod calls.
package net.minecraft.world.entity;

/** An equipment slot. */
public enum EquipmentSlot { MAINHAND, OFFHAND }
