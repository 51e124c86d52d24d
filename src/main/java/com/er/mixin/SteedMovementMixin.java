/*
 * Mixin into AbstractHorse that changes how ridden horses move, acting only when Steed.ridden
 * accepts the horse. It replaces the ridden rotation with a yaw turned, at a limited rate, toward
 * the rider's input direction relative to the rider's yaw. It replaces ridden input with a
 * smoothed forward pace and scales ridden speed. It swaps the vanilla charged jump for
 * er$steedJump, which allows a second jump in the air. Per-horse fields carry state between calls:
 * tick stamps make turning and pace update at most once per f_19797_ value, and the TAIL hook on
 * tick clears the jump count after landing.
 */
package com.er.mixin;

import com.er.steed.Steed;
import com.er.steed.SteedConfig;
import com.er.steed.SteedMotion;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Adds camera-relative steering, a smoothed riding pace and an optional double jump for ridden horses. */
@Mixin(AbstractHorse.class)
public abstract class SteedMovementMixin implements Steed.Jump {

    /**
     * Jump count since landing: 0 for none, 1 after a ground jump, 2 after an air jump.
     */
    @Unique private int er$jumps;
    /**
     * Starting at -100 means the tick-gap checks (> 3 and < 4) pass straight away.
     */
    @Unique private int er$lastJump = -100;
    /**
     * Stamps of the f_19797_ value at the last rotation and pace update; -1 makes the first call
     * recompute.
     */
    @Unique private int er$speedTick = -1, er$rotationTick = -1;
    @Unique private boolean er$leftGround;
    @Unique private float er$pace, er$yaw;

    @Inject(method = "tick", at = @At("TAIL"), require = 1)
    private void er$land(CallbackInfo ci) {
        AbstractHorse h = (AbstractHorse) (Object) this;
        if (!h.m_20096_()) er$leftGround = true;
        // A landing counts only after the horse has been off the ground and more than 3 ticks
        // after the last jump. For a jump at tick 50, the reset is blocked until tick 54, even if
        // m_20096_ is still true at tick 51.
        if (h.m_20096_() && er$leftGround && h.f_19797_ - er$lastJump > 3) { er$jumps = 0; er$leftGround = false; }
        // Clearing pace when unridden makes the next ride start from standstill.
        if (!Steed.ridden(h)) er$pace = 0f;
    }

    @Inject(method = "getRiddenRotation", at = @At("HEAD"), cancellable = true, require = 1)
    private void er$turn(LivingEntity rider, CallbackInfoReturnable<Vec2> cir) {
        AbstractHorse h = (AbstractHorse) (Object) this;
        if (!Steed.ridden(h) || h.m_20069_() || h.m_20077_() || !(rider instanceof Player p)) return;
        // Updates once per tick value, so several calls in one tick do not turn the horse more
        // than once.
        if (er$rotationTick != h.f_19797_) {
            er$rotationTick = h.f_19797_;
            er$yaw = h.m_146908_();
            // A squared input length at or below 0.001 counts as no input, and the yaw stays at
            // the horse's own m_146908_.
            if (p.f_20900_ * p.f_20900_ + p.f_20902_ * p.f_20902_ > 1.0E-3f) {
                // Example: f_20900_ 0 and f_20902_ 1 give atan2 0, so the target is the player's
                // yaw; f_20900_ 1 and f_20902_ 0 give 90, so the target is the player's yaw minus
                // 90.
                float desired = p.m_146908_() - (float) Math.toDegrees(Math.atan2(p.f_20900_, p.f_20902_));
                float limit = p.m_20142_() ? 10f : 18f;
                // The wrapped difference is clamped to ±limit, where limit is 10 when m_20142_ is
                // true and 18 otherwise; for example, a difference of 40 with limit 18 turns by
                // 18.
                er$yaw += Mth.m_14036_(Mth.m_14177_(desired - er$yaw), -limit, limit);
            }
        }
        cir.setReturnValue(new Vec2(0f, er$yaw));
    }

    @Inject(method = "getRiddenInput", at = @At("HEAD"), cancellable = true, require = 1)
    private void er$input(Player p, Vec3 input, CallbackInfoReturnable<Vec3> cir) {
        AbstractHorse h = (AbstractHorse) (Object) this;
        if (!Steed.ridden(h) || h.m_20069_() || h.m_20077_()) return;
        // Capped at 1, so diagonal input (1, 1), whose length is about 1.414, counts as 1.
        float magnitude = Math.min(1f, (float) Math.sqrt(p.f_20900_ * p.f_20900_ + p.f_20902_ * p.f_20902_));
        if (er$speedTick != h.f_19797_) {
            er$speedTick = h.f_19797_;
            // Pace moves toward the input magnitude in steps of .16 when rising and .28 when
            // falling, once per tick value.
            er$pace = SteedMotion.approach(er$pace, magnitude, magnitude > er$pace ? .16f : .28f);
        }
        // Input is only ever straight ahead; the direction comes from er$turn.
        cir.setReturnValue(new Vec3(0, 0, er$pace));
    }

    @Inject(method = "getRiddenSpeed", at = @At("RETURN"), cancellable = true, require = 1)
    private void er$speed(Player rider, CallbackInfoReturnable<Float> cir) {
        AbstractHorse h = (AbstractHorse) (Object) this;
        if (!Steed.ridden(h) || h.m_20069_() || h.m_20077_()) return;
        // Scales the vanilla result by SteedConfig.sprint() when rider.m_20142_ is true, and by .8
        // otherwise.
        cir.setReturnValue(cir.getReturnValue() * (rider.m_20142_() ? SteedConfig.sprint() : .8f));
    }

    @Inject(method = "onPlayerJump", at = @At("HEAD"), cancellable = true, require = 1)
    private void er$noCharge(int power, CallbackInfo ci) { if (Steed.ridden((AbstractHorse) (Object) this)) ci.cancel(); }

    @Inject(method = "handleStartJump", at = @At("HEAD"), cancellable = true, require = 1)
    private void er$serverJump(int power, CallbackInfo ci) {
        // Replaces the vanilla start-jump handling with er$steedJump; a refused jump is still
        // cancelled.
        if (Steed.ridden((AbstractHorse) (Object) this)) { er$steedJump(); ci.cancel(); }
    }

    @Override
    public boolean er$steedJump() {
        AbstractHorse h = (AbstractHorse) (Object) this;
        // Jumps less than 4 ticks apart are refused.
        if (!Steed.ridden(h) || h.m_20069_() || h.m_20077_() || h.f_19797_ - er$lastJump < 4) return false;
        boolean ground = h.m_20096_();
        // An air jump needs doubleJump enabled and fewer than 2 jumps so far.
        if (!ground && (!SteedConfig.doubleJump() || er$jumps >= 2)) return false;
        // Blocks a second ground jump in the ticks after a jump but before the horse has left the
        // ground.
        if (ground && er$jumps > 0 && !er$leftGround) return false;
        er$jumps = ground ? 1 : 2;
        er$lastJump = h.f_19797_;
        er$leftGround = false;
        // A ground jump takes m_30626_ passed through Mth.m_14008_ with .55 and 1; an air jump
        // uses a fixed .58.
        double strength = ground ? Mth.m_14008_(h.m_30626_(), .55, 1) : .58;
        Vec3 velocity = h.m_20184_();
        // Keeps the first and third velocity components and replaces the second with strength.
        h.m_20334_(velocity.f_82479_, strength, velocity.f_82481_);
        h.m_30655_(true);
        h.m_6853_(false);
        h.f_19812_ = true;
        // Sound and particles are produced only on a ServerLevel; air jumps use pitch 1.2 and are
        // the only jumps that spawn particles.
        if (h.m_9236_() instanceof ServerLevel level) {
            h.m_5496_(SoundEvents.f_11979_, .45f, ground ? 1f : 1.2f);
            if (!ground) level.m_8767_(ParticleTypes.f_123796_, h.m_20185_(), h.m_20186_() + .2, h.m_20189_(), 8, .35, .06, .35, .025);
        }
        return true;
    }
}
