// Stand-in for Minecraft interface net.minecraft.util.RandomSource: only the members this mod calls.
package net.minecraft.util;

import java.util.Random;

/** A random source over java.util.Random. */
public interface RandomSource {
    /** create(). */
    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }

    /** create(long seed). */
    static RandomSource m_216335_(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            public double m_188500_() { return r.nextDouble(); }
            public float m_188501_() { return r.nextFloat(); }
            public int m_188503_(int bound) { return r.nextInt(bound); }
        };
    }

    /** nextDouble(). */
    double m_188500_();

    /** nextFloat(). */
    float m_188501_();

    /** nextInt(int). */
    int m_188503_(int bound);
}
