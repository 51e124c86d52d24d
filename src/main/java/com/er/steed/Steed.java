/*
 * Gates the steed behaviour: horse() needs the config switch, one specific entity type and a
 * further negated check; ridden() adds more checks that end with a Player controller.
 */
package com.er.steed;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;

public final class Steed {
    public interface Jump { boolean er$steedJump(); }

    public static boolean horse(AbstractHorse horse) {
        return SteedConfig.enabled() && horse.m_6095_() == EntityType.f_20457_ && !horse.m_6162_();
    }

    /**
     * Calls horse() first, so a disabled config short-circuits every later check.
     */
    public static boolean ridden(AbstractHorse horse) {
        return horse(horse) && horse.m_30614_() && horse.m_6254_() && horse.m_6084_()
            && horse.m_6688_() instanceof Player;
    }

    private Steed() {}
}
