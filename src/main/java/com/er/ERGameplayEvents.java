package com.er;

/** Forge-bus holder; no handler is shown. */
public final class ERGameplayEvents {
    private ERGameplayEvents() {}
}
