package com.er.combat;

/** Forge-bus holder; no handler is shown. */
public final class StanceArtFiring {
    private StanceArtFiring() {}
}
