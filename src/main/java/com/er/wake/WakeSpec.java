package com.er.wake;

/** The data of wakes: the parts a wake key sheds and the sprite families they draw with. */
public final class WakeSpec {
    private WakeSpec() {}

    /** One kind of particle a wake sheds: its family, spawn rate, placement, motion, size, life and look. */
    public record Part(String family, double rate, boolean tipBiased, double band, double carry,
                       double drift, double wind, double riseMin, double riseMax, double size, double sizeVar,
                       int lifeMin, int lifeMax, int delay, double ignition, double gravity,
                       float alpha, double drag, double sway, double lift) {}

    /** A sprite strip: its frame count, the frames played, the frame the fade starts from, and full brightness. */
    public record Family(String id, int frames, int use, int fadeFrom, boolean fullbright) {}
}
