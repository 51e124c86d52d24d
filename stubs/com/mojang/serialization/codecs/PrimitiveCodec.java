// Stand-in for Mojang DataFixerUpper interface com.mojang.serialization.codecs.PrimitiveCodec: only the members this mod calls.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

/** A codec of one primitive value. */
public interface PrimitiveCodec<A> extends Codec<A> {
}
