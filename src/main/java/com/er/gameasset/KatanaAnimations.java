/*
 * Declares accessors for the katana poses and attack clips and fills them when
 * GreatswordAnimations.buildAll calls build, using the shared pose and attack helpers. Ids have
 * the form er_animations:biped/katana/<clip>.
 */
package com.er.gameasset;

import static com.er.gameasset.GreatswordAnimations.attack;
import static com.er.gameasset.GreatswordAnimations.pose;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.AnimationManager.AnimationBuilder;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.collider.OBBCollider;

/** Katana clips, built by {@link GreatswordAnimations#register}. */
public final class KatanaAnimations {
    /**
     * Thinner and shorter than the greatsword box: half-extents 0.4, 0.4, 1.0 centred at z -1.0,
     * so it reaches z -2.0.
     */
    public static final Collider COLLIDER = new OBBCollider(0.4D, 0.4D, 1.0D, 0.0D, 0.0D, -1.0D);

    /**
     * Pose accessors, null until the animation registry event has run build.
     */
    public static AnimationAccessor<StaticAnimation> HOLD, WALK, RUN, GUARD, JUMP_MOTION, FALL, LANDING,
            SNEAK_IDLE, SNEAK_WALK, OH_HOLD, OH_WALK, OH_RUN, OH_JUMP_MOTION, OH_FALL, OH_LANDING,
            OH_SNEAK_IDLE, OH_SNEAK_WALK;
    /**
     * These are the longest chains shown: five plain and five oh_ hits, four ps_ hits, and sneak
     * attacks for all three sets.
     */
    public static AnimationAccessor<BasicAttackAnimation> AUTO1, AUTO2, AUTO3, AUTO4, AUTO5, DASH, JUMP,
            OH_AUTO1, OH_AUTO2, OH_AUTO3, OH_AUTO4, OH_AUTO5, OH_DASH, OH_JUMP, PS_AUTO1, PS_AUTO2, PS_AUTO3,
            PS_AUTO4, SNEAK_ATTACK, OH_SNEAK_ATTACK, PS_SNEAK_ATTACK;

    private KatanaAnimations() {}

    /**
     * Poses are registered first, then attacks. Each call registers one clip under katana/ and
     * stores its accessor in the matching field.
     */
    static void build(AnimationBuilder b) {
        HOLD = pose(b, "katana/hold");
        WALK = pose(b, "katana/walk");
        RUN = pose(b, "katana/run");
        GUARD = pose(b, "katana/guard");
        JUMP_MOTION = pose(b, "katana/jump_motion");
        FALL = pose(b, "katana/fall");
        LANDING = pose(b, "katana/landing");
        SNEAK_IDLE = pose(b, "katana/sneak_idle");
        SNEAK_WALK = pose(b, "katana/sneak_walk");
        OH_HOLD = pose(b, "katana/oh_hold");
        OH_WALK = pose(b, "katana/oh_walk");
        OH_RUN = pose(b, "katana/oh_run");
        OH_JUMP_MOTION = pose(b, "katana/oh_jump_motion");
        OH_FALL = pose(b, "katana/oh_fall");
        OH_LANDING = pose(b, "katana/oh_landing");
        OH_SNEAK_IDLE = pose(b, "katana/oh_sneak_idle");
        OH_SNEAK_WALK = pose(b, "katana/oh_sneak_walk");
        // Clip paths repeat the field names in lower case, so a renamed clip file must be renamed
        // here as well.
        AUTO1 = attack(b, "katana/auto1");
        AUTO2 = attack(b, "katana/auto2");
        AUTO3 = attack(b, "katana/auto3");
        AUTO4 = attack(b, "katana/auto4");
        AUTO5 = attack(b, "katana/auto5");
        DASH = attack(b, "katana/dash");
        JUMP = attack(b, "katana/jump");
        OH_AUTO1 = attack(b, "katana/oh_auto1");
        OH_AUTO2 = attack(b, "katana/oh_auto2");
        OH_AUTO3 = attack(b, "katana/oh_auto3");
        OH_AUTO4 = attack(b, "katana/oh_auto4");
        OH_AUTO5 = attack(b, "katana/oh_auto5");
        OH_DASH = attack(b, "katana/oh_dash");
        OH_JUMP = attack(b, "katana/oh_jump");
        PS_AUTO1 = attack(b, "katana/ps_auto1");
        PS_AUTO2 = attack(b, "katana/ps_auto2");
        PS_AUTO3 = attack(b, "katana/ps_auto3");
        PS_AUTO4 = attack(b, "katana/ps_auto4");
        SNEAK_ATTACK = attack(b, "katana/sneak_attack");
        OH_SNEAK_ATTACK = attack(b, "katana/oh_sneak_attack");
        PS_SNEAK_ATTACK = attack(b, "katana/ps_sneak_attack");
    }
}
