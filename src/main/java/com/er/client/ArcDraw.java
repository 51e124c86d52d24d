package com.er.client;

import net.minecraft.world.phys.Vec3;

/** The geometry a slash's sparks are drawn in. */
public final class ArcDraw {
    private ArcDraw() {}

    /** Forward, up and side unit vectors of a slash moving along dir, rolled by tilt radians about it. */
    public static Vec3[] frame(Vec3 dir, float tilt) {
        Vec3 forward = dir.m_82541_();
        Vec3 side = forward.m_82537_(new Vec3(0.0D, 1.0D, 0.0D));
        side = side.m_82556_() < 1.0E-6D ? new Vec3(1.0D, 0.0D, 0.0D) : side.m_82541_();
        Vec3 up = side.m_82537_(forward).m_82541_();
        double c = Math.cos(tilt), s = Math.sin(tilt);
        return new Vec3[] {forward, up.m_82490_(c).m_82546_(side.m_82490_(s)),
            side.m_82490_(c).m_82549_(up.m_82490_(s))};
    }

    /** How far behind the centre, as a fraction of the body length, the horn tips sit for a crescent
     *  curvature scale (the body spans 32 units, its horns end at 29 - 20 * scale). */
    public static double tipBack(float scale) {
        return (20.0D * scale - 13.0D) / 32.0D;
    }
}
