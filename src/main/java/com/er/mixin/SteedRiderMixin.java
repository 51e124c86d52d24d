/*
 * Mixin at the end of LocalPlayer.aiStep that sets m_6858_ every tick while the player's vehicle
 * is an AbstractHorse that Steed.ridden accepts. It passes true only when mc.f_91080_ is null,
 * f_92091_.m_90857_() is true, and the two input values have absolute values summing above 0.01.
 * Because it also passes false, it overrides whatever aiStep set earlier in that tick.
 */
package com.er.mixin;

import com.er.steed.Steed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Keeps a steed's rider sprinting in any input direction while the sprint key is held. */
@Mixin(LocalPlayer.class)
public abstract class SteedRiderMixin {
    @Inject(method = "aiStep", at = @At("TAIL"), require = 1)
    private void er$mountedSprint(CallbackInfo ci) {
        LocalPlayer p = (LocalPlayer) (Object) this;
        Minecraft mc = Minecraft.m_91087_();
        if (p.m_20202_() instanceof AbstractHorse h && Steed.ridden(h))
            p.m_6858_(mc.f_91080_ == null && mc.f_91066_.f_92091_.m_90857_()
                    && Math.abs(p.f_108618_.f_108567_) + Math.abs(p.f_108618_.f_108566_) > 0.01f);
    }
}
