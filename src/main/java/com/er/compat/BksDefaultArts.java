package com.er.compat;

/** Bridge to the optional weapon-arts mod whose API is not shown: registers nothing while it is absent. */
public final class BksDefaultArts {
    private BksDefaultArts() {}

    public static void register() {}
}
