package com.er.entity;

import net.minecraft.world.phys.Vec3;

/** The outline a slash's beads are laid along. */
public enum SlashShape {
    CRESCENT;

    private static final SlashShape[] VALUES = values();

    /** The shape of an ordinal; CRESCENT when out of range. */
    public static SlashShape byOrdinal(int ordinal) {
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : CRESCENT;
    }

    /** The offset from the centre of the bead at f in [-1, 1]: a circular arc of the radius, span radians
     *  either side of the forward direction, in the plane of sweep and dir. */
    public Vec3 beadAt(double f, Vec3 sweep, Vec3 dir, Vec3 perp, double radius, double span) {
        double a = f * span;
        return sweep.m_82490_(Math.sin(a) * radius).m_82549_(dir.m_82490_(Math.cos(a) * radius));
    }
}
