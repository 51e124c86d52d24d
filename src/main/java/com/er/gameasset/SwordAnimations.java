/*
 * Declares accessors for the sword attack clips, filled by build when
 * GreatswordAnimations.buildAll runs. No poses are registered here, and each id has the form
 * er_animations:biped/sword/<clip>.
 */
package com.er.gameasset;

import static com.er.gameasset.GreatswordAnimations.attack;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.AnimationManager.AnimationBuilder;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.collider.OBBCollider;

/** Sword clips, built by {@link GreatswordAnimations#register}. */
public final class SwordAnimations {
    /**
     * Half-extents 0.4, 0.4, 0.9 centred at z -0.9, reaching z -1.8; this is the shortest of the
     * colliders declared here.
     */
    public static final Collider COLLIDER = new OBBCollider(0.4D, 0.4D, 0.9D, 0.0D, 0.0D, -0.9D);

    /**
     * Three plain hits but four ps_ hits, plus a ps_ sneak attack. All stay null until build runs.
     */
    public static AnimationAccessor<BasicAttackAnimation> AUTO1, AUTO2, AUTO3, DASH, JUMP, OH_AUTO1, OH_AUTO2,
            OH_AUTO3, OH_DASH, OH_JUMP, PS_AUTO1, PS_AUTO2, PS_AUTO3, PS_AUTO4, SNEAK_ATTACK, OH_SNEAK_ATTACK,
            PS_SNEAK_ATTACK;

    private SwordAnimations() {}

    /**
     * Each attack call takes the shared timing and right-hand joint from
     * GreatswordAnimations.attack.
     */
    static void build(AnimationBuilder b) {
        AUTO1 = attack(b, "sword/auto1");
        AUTO2 = attack(b, "sword/auto2");
        AUTO3 = attack(b, "sword/auto3");
        DASH = attack(b, "sword/dash");
        JUMP = attack(b, "sword/jump");
        OH_AUTO1 = attack(b, "sword/oh_auto1");
        OH_AUTO2 = attack(b, "sword/oh_auto2");
        OH_AUTO3 = attack(b, "sword/oh_auto3");
        OH_DASH = attack(b, "sword/oh_dash");
        OH_JUMP = attack(b, "sword/oh_jump");
        PS_AUTO1 = attack(b, "sword/ps_auto1");
        PS_AUTO2 = attack(b, "sword/ps_auto2");
        PS_AUTO3 = attack(b, "sword/ps_auto3");
        PS_AUTO4 = attack(b, "sword/ps_auto4");
        SNEAK_ATTACK = attack(b, "sword/sneak_attack");
        OH_SNEAK_ATTACK = attack(b, "sword/oh_sneak_attack");
        PS_SNEAK_ATTACK = attack(b, "sword/ps_sneak_attack");
    }
}
