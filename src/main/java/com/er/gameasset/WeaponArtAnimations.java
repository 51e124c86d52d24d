/*
 * Declares the stance poses and first stance attacks for the greatsword and katana, filled when
 * GreatswordAnimations.buildAll calls build after every other family.
 */
package com.er.gameasset;

import static com.er.gameasset.GreatswordAnimations.attack;
import static com.er.gameasset.GreatswordAnimations.pose;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.AnimationManager.AnimationBuilder;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;

/** Stance clips of the optional weapon-arts style, built by {@link GreatswordAnimations#register}. */
public final class WeaponArtAnimations {
    public static AnimationAccessor<StaticAnimation> GS_STANCE_HOLD, GS_STANCE_WALK, KATANA_STANCE_HOLD,
            KATANA_STANCE_WALK;
    /**
     * Null until build runs, so callers must not read them before the animation registry event.
     */
    public static AnimationAccessor<BasicAttackAnimation> GS_STANCE_ATTACK1, KATANA_STANCE_ATTACK1;

    private WeaponArtAnimations() {}

    static void build(AnimationBuilder b) {
        // Clip files sit inside the greatsword/ and katana/ folders rather than a folder of their
        // own, for example er_animations:biped/katana/katana_stance_hold.
        GS_STANCE_HOLD = pose(b, "greatsword/greatsword_stance_hold");
        GS_STANCE_WALK = pose(b, "greatsword/greatsword_stance_walk");
        KATANA_STANCE_HOLD = pose(b, "katana/katana_stance_hold");
        KATANA_STANCE_WALK = pose(b, "katana/katana_stance_walk");
        GS_STANCE_ATTACK1 = attack(b, "greatsword/greatsword_stance_attack1");
        KATANA_STANCE_ATTACK1 = attack(b, "katana/katana_stance_attack1");
    }
}
