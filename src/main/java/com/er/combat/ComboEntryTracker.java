package com.er.combat;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** When each player's combo entry was last open, for the combo timeout of this mod's weapons. */
public final class ComboEntryTracker {
    /** Game time since which the player has been free to attack. */
    private static final Map<UUID, Long> FREE_SINCE = new ConcurrentHashMap<>();

    private ComboEntryTracker() {}

    public static void clear(UUID player) {
        FREE_SINCE.remove(player);
    }

    /** True once the player has been free to attack, not guarding, for more than graceTicks. */
    public static boolean shouldExpire(UUID player, long now, boolean canBasicAttack, boolean inaction,
                                       boolean guarding, int graceTicks) {
        if (!canBasicAttack || inaction || guarding) {
            FREE_SINCE.remove(player);
            return false;
        }
        return now - FREE_SINCE.computeIfAbsent(player, k -> now) > graceTicks;
    }
}
