// Stand-in for Mojang DataFixerUpper class com.mojang.datafixers.util.Pair: only the members this mod calls.
package com.mojang.datafixers.util;

/** Two values. */
public class Pair<F, S> {
    private final F first;
    private final S second;

    private Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <F, S> Pair<F, S> of(F first, S second) { return new Pair<>(first, second); }

}
