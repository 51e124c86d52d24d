package com.er.weapon;

/** Forge-bus holder; no handler is shown. */
public final class ColossusStormEvents {
    private ColossusStormEvents() {}
}
