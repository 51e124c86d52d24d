/*
 * Declares accessors for the tachi attack clips, filled by build when
 * GreatswordAnimations.buildAll runs, with ids of the form er_animations:biped/tachi/<clip>.
 */
package com.er.gameasset;

import static com.er.gameasset.GreatswordAnimations.attack;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.AnimationManager.AnimationBuilder;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;

/** Tachi clips, built by {@link GreatswordAnimations#register}. */
public final class TachiAnimations {
    /**
     * The tachi has no ps_ clips and no collider of its own here, only three-hit plain and oh_
     * chains with their dash, jump and sneak attacks.
     */
    public static AnimationAccessor<BasicAttackAnimation> AUTO1, AUTO2, AUTO3, DASH, JUMP, OH_AUTO1, OH_AUTO2,
            OH_AUTO3, OH_DASH, OH_JUMP, SNEAK_ATTACK, OH_SNEAK_ATTACK;

    private TachiAnimations() {}

    static void build(AnimationBuilder b) {
        AUTO1 = attack(b, "tachi/auto1");
        AUTO2 = attack(b, "tachi/auto2");
        AUTO3 = attack(b, "tachi/auto3");
        DASH = attack(b, "tachi/dash");
        JUMP = attack(b, "tachi/jump");
        OH_AUTO1 = attack(b, "tachi/oh_auto1");
        OH_AUTO2 = attack(b, "tachi/oh_auto2");
        OH_AUTO3 = attack(b, "tachi/oh_auto3");
        OH_DASH = attack(b, "tachi/oh_dash");
        OH_JUMP = attack(b, "tachi/oh_jump");
        SNEAK_ATTACK = attack(b, "tachi/sneak_attack");
        OH_SNEAK_ATTACK = attack(b, "tachi/oh_sneak_attack");
    }
}
