// Stand-in for Mojang DataFixerUpper interface com.mojang.serialization.Codec: only the members this mod calls.
package com.mojang.serialization;

/** Encodes and decodes values; nothing is serialized through a codec here. */
public interface Codec<A> {
    /** A codec that always decodes to the value. */
    static <A> Codec<A> unit(A value) { return new Codec<>() {}; }
}
