package com.er.weapon;

/** The power of a legendary greatsword and the element of its wake. */
public enum UniquePower {
    DARK_MOON("magic"),
    GOLDEN_ORDER("holy"),
    SOLITUDE("dark"),
    CRUCIBLE("holy"),
    BLASPHEMOUS("fiery"),
    COLOSSUS("wind"),
    MOONKNIGHT("glintstone");

    private final String wakeKey;

    UniquePower(String wakeKey) { this.wakeKey = wakeKey; }

    public String wakeKey() { return wakeKey; }
}
