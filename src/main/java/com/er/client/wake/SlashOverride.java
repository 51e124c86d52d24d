package com.er.client.wake;

import net.minecraft.world.entity.LivingEntity;

/** A slash's element that replaces the weapon's own in its wake. */
public final class SlashOverride {
    private SlashOverride() {}

    /** The wake key a slash override names. */
    public record Entry(String wakeKey) {}

    /** Nothing sets an override: always null. */
    public static Entry get(LivingEntity living) {
        return null;
    }
}
