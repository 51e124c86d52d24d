/*
 * Holds a separate Forge config spec with a single flag that chooses the weapon-arts essences as
 * forging reagents; ERConfig.propertyReagent reads it.
 */
package com.er.config;

import net.minecraftforge.common.ForgeConfigSpec;

/** Recipe options: whether the arts mod's essences are the forging reagents. */
public final class ERRecipeConfig {
    public static final ForgeConfigSpec SPEC;
    private static final ForgeConfigSpec.BooleanValue ESSENCES;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        ESSENCES = b.comment("Use the weapon-arts essences as forging reagents when that mod is present.")
                .define("essenceReagents", true);
        SPEC = b.build();
    }

    public static boolean essenceReagents() {
        // Reports true until the spec is loaded, so essences count as enabled before config files
        // are read.
        return !SPEC.isLoaded() || ESSENCES.get();
    }

    private ERRecipeConfig() {}
}
