// Stand-in for Minecraft class net.minecraft.sounds.SoundEvents: only the members this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Vanilla sound events. */
public final class SoundEvents {
    private SoundEvents() {}

    public static final SoundEvent f_11979_ = of("entity.horse.jump");

    private static SoundEvent of(String id) { return SoundEvent.m_262824_(new ResourceLocation(id)); }
}
