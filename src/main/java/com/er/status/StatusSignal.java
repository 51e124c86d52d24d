package com.er.status;

import net.minecraft.world.entity.LivingEntity;

/** Extra build-up resistance of a target; nothing supplies any. */
public final class StatusSignal {
    private StatusSignal() {}

    public static int resistance(LivingEntity target) { return 0; }
}
