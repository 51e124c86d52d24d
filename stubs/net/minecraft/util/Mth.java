// Stand-in for Minecraft class net.minecraft.util.Mth: only the members this mod calls.
package net.minecraft.util;

/** Float and double helpers. */
public final class Mth {
    private Mth() {}

    /** clamp(double, double, double). */
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    /** clamp(float, float, float). */
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    /** sin(float). */
    public static float m_14031_(float a) { return (float) Math.sin(a); }

    /** cos(float). */
    public static float m_14089_(float a) { return (float) Math.cos(a); }

    /** wrapDegrees(float): into [-180, 180). */
    public static float m_14177_(float deg) {
        float d = deg % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    /** lerp(float delta, float start, float end). */
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
}
