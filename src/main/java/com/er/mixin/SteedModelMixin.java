/*
 * Mixin into HorseModel that reshapes the horse pose for steeds. At the head of prepareMobModel it
 * saves the partial tick and resets f_104201_ on the four leg parts to 14. At the tail of
 * setupAnim it gets a SteedAnimation pose for horses that pass its guards. It blends that pose
 * into the legs, then shifts the body and head and sets the tail. The partial tick saved in
 * er$reset is what er$animate reads, so prepareMobModel must run before setupAnim for each render.
 */
package com.er.mixin;

import com.er.client.SteedAnimation;
import com.er.steed.Steed;
import com.er.steed.SteedMotion;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Blends the steed pose into the horse model's legs, body, head and tail. */
@Mixin(HorseModel.class)
public abstract class SteedModelMixin {

    @Shadow @Final protected ModelPart f_102751_;
    @Shadow @Final protected ModelPart f_102752_;
    @Shadow @Final private ModelPart f_170642_;
    @Shadow @Final private ModelPart f_170666_;
    @Shadow @Final private ModelPart f_170665_;
    @Shadow @Final private ModelPart f_170664_;
    @Shadow @Final private ModelPart f_102761_;

    /**
     * Holds the partial tick from prepareMobModel, because setupAnim's parameters do not include
     * it.
     */
    @Unique private float er$partial;

    @Inject(method = "prepareMobModel(Lnet/minecraft/world/entity/animal/horse/AbstractHorse;FFF)V", at = @At("HEAD"), require = 1)
    private void er$reset(AbstractHorse horse, float swing, float amount, float partial, CallbackInfo ci) {
        er$partial = partial;
        // Resetting to 14 each frame is needed because the leg offset below is added with +=,
        // which would otherwise pile up frame after frame.
        for (ModelPart leg : er$legs()) leg.f_104201_ = 14f;
    }

    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/animal/horse/AbstractHorse;FFFFF)V", at = @At("TAIL"), require = 1)
    private void er$animate(AbstractHorse h, float swing, float amount, float age, float yaw, float pitch, CallbackInfo ci) {
        // The vanilla pose is kept when Steed.horse rejects the horse, when m_20069_ or m_20077_
        // is true, or when either partial-tick value is above 0.001.
        if (!Steed.horse(h) || h.m_20069_() || h.m_20077_() || h.m_30663_(er$partial) > 0.001f || h.m_30667_(er$partial) > 0.001f) return;
        SteedMotion.Pose p = SteedAnimation.pose(h, er$partial);
        if (p.influence == 0f) return;

        ModelPart[] legs = er$legs();
        float lift = p.lift;
        for (int i = 0; i < 4; i++) {
            // Pose angle plus the vanilla angle scaled by (1 - influence): at influence 1 the
            // vanilla angle drops out, and at 0.5 half of it is still added.
            legs[i].f_104203_ = p.legs[i] + legs[i].f_104203_ * (1f - p.influence);
            // Caps lift at 10 minus each leg's lowestPoint, with i < 2 flagging the first two
            // array entries; for example, lift 2 and lowestPoint 9 give min(2, 1) = 1.
            lift = Math.min(lift, 10f - SteedMotion.lowestPoint(legs[i].f_104203_, i < 2));
        }
        for (ModelPart leg : legs) leg.f_104201_ += lift - SteedMotion.LEG_INSET * p.influence;

        f_102751_.f_104201_ += lift;
        f_102751_.f_104203_ += p.bodyPitch;
        f_102752_.f_104201_ += lift;
        f_102752_.f_104203_ += p.headPitch;
        f_102761_.f_104203_ = Mth.m_14179_(p.influence, f_102761_.f_104203_, 0.5235988f + p.tailPitch);
    }

    @Unique
    private ModelPart[] er$legs() {
        // Builds a new array on each call, in a fixed order; the i < 2 test above depends on this
        // order.
        return new ModelPart[] { f_170642_, f_170666_, f_170665_, f_170664_ };
    }
}
