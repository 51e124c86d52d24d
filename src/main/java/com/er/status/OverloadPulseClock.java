package com.er.status;

/** Schedules a fixed number of pulses, one every interval ticks after the start. */
public final class OverloadPulseClock {
    private final long interval;
    private long next;
    private int left;

    public OverloadPulseClock(long startTick, int interval, int pulses) {
        this.interval = interval;
        this.next = startTick + this.interval;
        this.left = pulses;
    }

    public long ticksUntilPulse(long now) { return Math.max(0, next - now); }

    /** True when a pulse falls due at {@code now}; the clock then moves to the next one. */
    public boolean advance(long now) {
        if (finished() || now < next) return false;
        left--;
        next += interval;
        return true;
    }

    public boolean finished() { return left <= 0; }
}
