package com.er.combat;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Each player's last dodge, for the sneak attack that follows one. */
public final class SneakAttackTracker {
    /** Ticks after a dodge during which the first hit is the sneak attack. */
    public static final int WINDOW = 10;
    private static final Map<UUID, Long> LAST_DODGE = new ConcurrentHashMap<>();

    private SneakAttackTracker() {}

    public static void recordDodge(UUID player, long now) {
        LAST_DODGE.put(player, now);
    }

    public static boolean inPostDodgeWindow(UUID player, long now) {
        Long at = LAST_DODGE.get(player);
        return at != null && now - at <= WINDOW;
    }
}
