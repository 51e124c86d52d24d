package com.er.client;

/** Item-model property of the colossal swords; no line shows what it changes. */
public final class ColossusModelProperty {
    private ColossusModelProperty() {}

    public static void register() {}
}
