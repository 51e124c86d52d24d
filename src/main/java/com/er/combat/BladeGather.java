package com.er.combat;

/** Forge-bus holder; no handler is shown. */
public final class BladeGather {
    private BladeGather() {}
}
