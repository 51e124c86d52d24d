package com.er.vfx.effect;

/** Registered on the game bus; no handler of it is shown. */
public final class AimLock {
    private AimLock() {}
}
