package com.er.client;

/** Registered on the game bus on the client; no handler of it is shown. */
public final class ERClientEvents {
    private ERClientEvents() {}
}
