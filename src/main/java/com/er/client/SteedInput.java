package com.er.client;

import com.er.steed.Steed;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Mount jump. While riding a steed the vanilla jump input is swallowed, and a fresh press of the jump key
 *  sends a riding-jump start instead, provided {@link Steed.Jump#er$steedJump} allows it. */
@Mod.EventBusSubscriber(modid = "er_animations", value = Dist.CLIENT)
public final class SteedInput {

    /**
     * Remembers the mount from the previous tick, so a change of horse can be detected. It is
     * cleared whenever the player is not riding a steed.
     */
    private static AbstractHorse lastHorse;
    private static boolean jumpHeld;

    private SteedInput() {}

    @SubscribeEvent
    public static void input(MovementInputUpdateEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Only the local player's own movement input is handled.
        if (event.getEntity() != mc.f_91074_) return;
        if (!(event.getEntity().m_20202_() instanceof AbstractHorse horse) || !Steed.ridden(horse)) {
            lastHorse = null;
            jumpHeld = false;
            return;
        }
        boolean pressed = event.getInput().f_108572_;
        if (lastHorse != horse) {
            lastHorse = horse;
            // On a new mount the current key state counts as already held, so a key held down
            // while mounting does not start a jump.
            jumpHeld = pressed;
        }
        // The input is cleared on every tick spent riding a steed, even when no jump is sent or a
        // screen is open.
        event.getInput().f_108572_ = false;
        // Only the press edge starts a jump, and never while a screen is open.
        if (mc.f_91080_ == null && pressed && !jumpHeld && ((Steed.Jump) horse).er$steedJump()) {
            mc.f_91074_.f_108617_.m_104955_(new ServerboundPlayerCommandPacket(
                    mc.f_91074_, ServerboundPlayerCommandPacket.Action.START_RIDING_JUMP, 90));
        }
        // This is updated even when the jump was refused, so a held key never retries later; a new
        // press is needed.
        jumpHeld = pressed;
    }
}
