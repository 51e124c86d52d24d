/*
 * Declares accessors for the colossal greatsword attack clips and fills them when
 * GreatswordAnimations.buildAll calls build. Only attack clips are registered here, no poses, and
 * each id has the form er_animations:biped/colossal_greatsword/<clip>.
 */
package com.er.gameasset;

import static com.er.gameasset.GreatswordAnimations.attack;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.AnimationManager.AnimationBuilder;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;

/** Colossal greatsword clips, built by {@link GreatswordAnimations#register}. */
public final class ColossalGreatswordAnimations {
    /**
     * Null until build runs during Epic Fight's animation registry event, so read them only after
     * that.
     */
    public static AnimationAccessor<BasicAttackAnimation> AUTO1, AUTO2, AUTO3, DASH, JUMP, OH_AUTO1, OH_AUTO2,
            OH_AUTO3, OH_DASH, OH_JUMP, PS_AUTO1, PS_AUTO2, PS_AUTO3, SNEAK_ATTACK, OH_SNEAK_ATTACK;

    private ColossalGreatswordAnimations() {}

    /**
     * Every clip uses the shared timing from GreatswordAnimations.attack. There are plain, oh_ and
     * ps_ sets plus two sneak attacks, but no ps_ sneak attack.
     */
    static void build(AnimationBuilder b) {
        AUTO1 = attack(b, "colossal_greatsword/auto1");
        AUTO2 = attack(b, "colossal_greatsword/auto2");
        AUTO3 = attack(b, "colossal_greatsword/auto3");
        DASH = attack(b, "colossal_greatsword/dash");
        JUMP = attack(b, "colossal_greatsword/jump");
        OH_AUTO1 = attack(b, "colossal_greatsword/oh_auto1");
        OH_AUTO2 = attack(b, "colossal_greatsword/oh_auto2");
        OH_AUTO3 = attack(b, "colossal_greatsword/oh_auto3");
        OH_DASH = attack(b, "colossal_greatsword/oh_dash");
        OH_JUMP = attack(b, "colossal_greatsword/oh_jump");
        PS_AUTO1 = attack(b, "colossal_greatsword/ps_auto1");
        PS_AUTO2 = attack(b, "colossal_greatsword/ps_auto2");
        PS_AUTO3 = attack(b, "colossal_greatsword/ps_auto3");
        SNEAK_ATTACK = attack(b, "colossal_greatsword/sneak_attack");
        OH_SNEAK_ATTACK = attack(b, "colossal_greatsword/oh_sneak_attack");
    }
}
