/*
 * Builds a Forge config spec with an on/off switch, a double-jump switch and a bounded sprint
 * multiplier, and exposes getters that fall back to fixed values until the spec is loaded.
 */
package com.er.steed;

import net.minecraftforge.common.ForgeConfigSpec;

public final class SteedConfig {
    public static final ForgeConfigSpec SPEC;
    private static final ForgeConfigSpec.BooleanValue ENABLED;
    private static final ForgeConfigSpec.BooleanValue DOUBLE_JUMP;
    private static final ForgeConfigSpec.DoubleValue SPRINT;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        ENABLED = b
            .comment("Torrent-inspired controls and simple vanilla-leg animation for adult horses.")
            .define("enabled", true);
        DOUBLE_JUMP = b
            .comment("One additional jump per airborne interval. Does not erase fall damage.")
            .define("doubleJump", true);
        SPRINT = b.comment("Sprint multiplier relative to this horse's own movement-speed attribute.")
            .defineInRange("sprintMultiplier", 1.4, 1.0, 2.0);
        SPEC = b.build();
    }

    public static boolean enabled() {
        // Before the spec loads, both switches read as false even though their defaults are true,
        // while sprint() returns its default of 1.4.
        return SPEC.isLoaded() && ENABLED.get();
    }

    public static boolean doubleJump() {
        return SPEC.isLoaded() && DOUBLE_JUMP.get();
    }

    public static float sprint() {
        return SPEC.isLoaded() ? SPRINT.get().floatValue() : 1.4f;
    }

    private SteedConfig() {}
}
