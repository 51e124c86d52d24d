package com.er.wake;

import java.util.List;

/** The wake sprite families; each gets its own particle type. */
public final class WakeFamilies {
    private WakeFamilies() {}

    private static final List<String> IDS = List.of(
        "holy_light", "magic_glint", "frost_mist", "blood_drop", "poison_mist", "dark_wisp", "occult_wisp",
        "fire_flame", "fire_ember", "lightning_branch", "lightning_spark", "frenzy_flame", "frenzy_ember",
        "velvet_veil", "velvet_dust");

    /** The family ids, in registration order. */
    public static List<String> ids() {
        return IDS;
    }
}
