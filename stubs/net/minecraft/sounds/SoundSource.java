// Stand-in for Minecraft enum net.minecraft.sounds.SoundSource: only the members this mod calls.
package net.minecraft.sounds;

/** The mixer channel of a sound. */
public enum SoundSource { NEUTRAL, PLAYERS }
