package com.er.combat;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Per-player chain of heavy blows: advanced by the heavy skills, reset by a basic attack. */
public final class HeavyChainTracker {
    private static final Map<UUID, Integer> CHAIN = new ConcurrentHashMap<>();

    private HeavyChainTracker() {}

    /** Adds one heavy blow to the chain. */
    public static void advance(UUID player) {
        CHAIN.merge(player, 1, Integer::sum);
    }

    public static void reset(UUID player) {
        CHAIN.remove(player);
    }

    public static boolean active(UUID player) {
        return CHAIN.getOrDefault(player, 0) > 0;
    }
}
