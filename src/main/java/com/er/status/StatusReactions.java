package com.er.status;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

/** Which entities react to the statuses that need a mind (madness, sleep). */
public final class StatusReactions {
    private StatusReactions() {}

    /** Players and mobs. */
    public static boolean supports(LivingEntity target) {
        return target instanceof Player || target instanceof Mob;
    }
}
