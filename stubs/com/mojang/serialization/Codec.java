// Stand-in for Mojang DataFixerUpper interface com.mojang.serialization.Codec: only the members this mod calls.
package com.mojang.serialization;

/** Encodes and decodes values; nothing is serialized through a codec here. */
public interface Codec<A> {
}
