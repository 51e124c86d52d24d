// Stand-in for Mojang DataFixerUpper interface com.mojang.serialization.Codec: only the members this mod calls.
package com.mojang.serialization;

import com.mojang.serialization.codecs.PrimitiveCodec;

import java.util.List;
import java.util.function.Function;

/** Encodes and decodes values; no dynamic ops are served here, so nothing is serialized through a codec. */
public interface Codec<A> {
    PrimitiveCodec<Float> FLOAT = new PrimitiveCodec<>() {};

    /** A codec of lists of this codec's values. */
    default Codec<List<A>> listOf() {
        return new Codec<>() {};
    }

    /** This codec seen through a mapping each way. */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>() {};
    }
}
