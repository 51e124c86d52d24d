package com.er.status;

import com.er.combat.HeavyChainTracker;
import com.er.weapon.WeaponProperties;
import com.er.weapon.WeaponProperty;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Status hooks on the game bus: build-up from weapon hits, the server tickers and clean-up. */
public final class StatusEvents {
    private StatusEvents() {}

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        StatusBuildup.tick();
        LightningBurst.tick();
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        LightningBurst.clear();
    }

    /** A direct hit by a living attacker builds up the status of its main hand's property. */
    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7640_() instanceof LivingEntity attacker)) return;
        WeaponProperty property = WeaponProperties.get(attacker.m_21205_());
        if (property == null || property.buildupType() == null) return;
        StatusBuildup.add(event.getEntity(), attacker, property.buildupType(), property.buildupAmount(),
                HeavyChainTracker.active(attacker.m_20148_()));
    }
}
