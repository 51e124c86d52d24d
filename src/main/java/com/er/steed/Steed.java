package com.er.steed;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;

public final class Steed {
    public interface Jump { boolean er$steedJump(); }

    public static boolean horse(AbstractHorse n) {
        return SteedConfig.enabled() && n.m_6095_() == EntityType.f_20457_ && !n.m_6162_();
    }

    public static boolean ridden(AbstractHorse n) {
        return horse(n) && n.m_30614_() && n.m_6254_() && n.m_6084_()
            && n.m_6688_() instanceof Player;
    }

    private Steed() {}
}
