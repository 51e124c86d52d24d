/*
 * Computes a procedural horse pose from a gait phase and blend weights, each first eased by
 * smoothstep. Each leg angle blends a cosine walk, a looping Catmull-Rom gallop and a fixed jump
 * pose. Body, head and tail pitches and a vertical lift follow the same weights, and lift is then
 * capped per leg through lowestPoint.
 */
package com.er.steed;

public final class SteedMotion {
    public static final class Pose {
        public final float[] legs = new float[4];
        public float bodyPitch, headPitch, tailPitch, lift, influence;
    }
    public static final float LEG_INSET = 2.25f;
    /**
     * Six gallop keyframes, one row per step of the cycle and one column per leg, where indices 0
     * and 1 are the front legs.
     */
    private static final float[][] RUN = {
        {-.48f,-.28f,.42f,.54f}, {-.60f,-.46f,-.24f,-.04f},
        {-.08f,-.28f,-.50f,-.38f}, {.49f,.28f,-.12f,-.30f},
        {.32f,.53f,.37f,.18f}, {-.18f,.08f,.55f,.46f}
    };
    private static final float[] WALK_OFFSET = {0f,.5f,.75f,.25f};

    public static Pose sample(float phase, float ground, float canter, float run, float airborne, float rise) {
        Pose p = new Pose();
        ground = smooth(ground); canter = smooth(canter); run = smooth(run);
        airborne = smooth(airborne); rise = smooth(rise);
        // influence is whichever of the eased ground and airborne weights is larger.
        p.influence = Math.max(ground, airborne);
        for (int i = 0; i < 4; i++) {
            float walk = (float) Math.cos((phase + WALK_OFFSET[i]) * Math.PI * 2) * (i < 2 ? .30f : .25f);
            float gallop = run(phase, i) * mix(.82f, 1.08f, run);
            float groundPose = mix(walk, gallop, canter) * ground;
            float jump = i < 2 ? mix(-.16f, .48f, rise) : mix(.14f, -.36f, rise);
            p.legs[i] = mix(groundPose, jump, airborne);
        }
        float oscillation = (float) Math.sin(phase * Math.PI * 2);
        float suspension = (float) Math.pow(Math.max(0, Math.sin((phase - .48f) * Math.PI * 2)), 2);
        p.bodyPitch = oscillation * .025f * ground * canter * (1 - airborne) - airborne * mix(-.025f, .06f, rise);
        p.headPitch = -oscillation * .055f * ground * canter * (1 - airborne) + airborne * .06f;
        p.tailPitch = ground * mix(.14f, .28f, run) + airborne * .10f;
        p.lift = -suspension * .55f * ground * canter * (1 - airborne);
        for (int i = 0; i < 4; i++)
            p.lift = Math.min(p.lift, 10f - lowestPoint(p.legs[i], i < 2));
        return p;
    }

    private static float run(float phase, int leg) {
        // Wraps phase into [0,1) and scales it to the six keyframes, so phase 1.25 gives 1.5,
        // which is index 1 with f 0.5; (index+5)%6 supplies the previous row, so the curve loops.
        float scaled = (phase - (float) Math.floor(phase)) * RUN.length;
        int index = (int) scaled;
        float f = scaled - index;
        float p0 = RUN[(index + 5) % 6][leg], p1 = RUN[index % 6][leg];
        float p2 = RUN[(index + 1) % 6][leg], p3 = RUN[(index + 2) % 6][leg];
        return .5f * (2 * p1 + (-p0 + p2) * f + (2 * p0 - 5 * p1 + 4 * p2 - p3) * f * f
            + (-p0 + 3 * p1 - 3 * p2 + p3) * f * f * f);
    }

    public static float lowestPoint(float angle, boolean front) {
        float low = front ? -1.9f : -1.0f, high = front ? 2.1f : 3.0f;
        return (float) (9.99 * Math.cos(angle) - (Math.sin(angle) >= 0 ? low : high) * Math.sin(angle));
    }

    public static float smooth(float x) {
        x = clamp(x, 0, 1);
        // Smoothstep eases the clamped input: 0.5 stays 0.5 and 0.25 becomes 0.15625.
        return x * x * (3 - 2 * x);
    }

    public static float mix(float a, float b, float t) { return a + (b - a) * t; }
    public static float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }
    public static float approach(float current, float target, float step) {
        return current + clamp(target - current, -step, step);
    }
    private SteedMotion() {}
}
