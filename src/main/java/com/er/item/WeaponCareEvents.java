package com.er.item;

/** Forge-bus holder; no handler is shown. */
public final class WeaponCareEvents {
    private WeaponCareEvents() {}
}
