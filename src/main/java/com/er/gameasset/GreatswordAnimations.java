/*
 * Registers this mod's whole animation set with Epic Fight. register opens a builder whose
 * callback, buildAll, fills the greatsword accessors and then calls the package-private build of
 * the katana, sword, tachi, colossal greatsword and weapon-art holders in turn. The pose and
 * attack helpers used by all of them fix the biped/ id prefix, the armature and the attack timing.
 * Every public static accessor stays null until the registry event has run.
 */
package com.er.gameasset;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.AnimationManager.AnimationBuilder;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.collider.OBBCollider;
import yesman.epicfight.api.forgeevent.AnimationRegistryEvent;
import yesman.epicfight.gameasset.Armatures;

/** Greatsword clips; {@link #register} builds the clips of all six families. */
public final class GreatswordAnimations {
    /**
     * Half-extents 0.5, 0.5, 1.2 with centre (0, 0, -1.2), so the box reaches from z 0 to z -2.4,
     * the longest of the colliders declared here.
     */
    public static final Collider COLLIDER = new OBBCollider(0.5D, 0.5D, 1.2D, 0.0D, 0.0D, -1.2D);

    public static AnimationAccessor<StaticAnimation> HOLD, WALK, RUN, GUARD, GREATSWORD_JUMP, GREATSWORD_FALL,
            GREATSWORD_LANDING, GREATSWORD_SNEAK_IDLE, GREATSWORD_SNEAK_WALK, OH_HOLD, OH_WALK, OH_RUN,
            OH_JUMP_MOTION, OH_FALL, OH_LANDING, OH_SNEAK_IDLE, OH_SNEAK_WALK;
    public static AnimationAccessor<BasicAttackAnimation> AUTO1, AUTO2, AUTO3, AUTO4, DASH, JUMP,
            OH_AUTO1, OH_AUTO2, OH_AUTO3, OH_AUTO4, OH_DASH, OH_JUMP, PS_AUTO1, PS_AUTO2, PS_AUTO3,
            SNEAK_ATTACK, OH_SNEAK_ATTACK, PS_SNEAK_ATTACK;

    private GreatswordAnimations() {}

    /** Mod-bus listener of Epic Fight's animation registry event. */
    public static void register(AnimationRegistryEvent event) {
        // The builder id er_animations becomes the namespace of every clip id made by pose and
        // attack.
        event.newBuilder("er_animations", GreatswordAnimations::buildAll);
    }

    private static void buildAll(AnimationBuilder b) {
        // All six families are built into this one builder, greatsword first and the weapon-art
        // clips last.
        build(b);
        KatanaAnimations.build(b);
        SwordAnimations.build(b);
        TachiAnimations.build(b);
        ColossalGreatswordAnimations.build(b);
        WeaponArtAnimations.build(b);
    }

    /** A looping pose named er_animations:biped/&lt;path&gt;. */
    static AnimationAccessor<StaticAnimation> pose(AnimationBuilder b, String path) {
        // The true argument marks the clip as repeating; the path "greatsword/hold" becomes
        // er_animations:biped/greatsword/hold.
        return b.nextAccessor("biped/" + path, a -> new StaticAnimation(true, a, Armatures.BIPED));
    }

    /** A one-phase basic attack named er_animations:biped/&lt;path&gt;. */
    static AnimationAccessor<BasicAttackAnimation> attack(AnimationBuilder b, String path) {
        // Every attack clip of every family passes the same timing values 0.1, 0.25, 0.45 and 0.7,
        // a null collider and the right-hand tool joint, so editing them here retimes all families
        // at once.
        return b.nextAccessor("biped/" + path, a -> new BasicAttackAnimation(0.1F, 0.25F, 0.45F, 0.7F, null,
                Armatures.BIPED.get().toolR, a, Armatures.BIPED));
    }

    private static void build(AnimationBuilder b) {
        HOLD = pose(b, "greatsword/hold");
        WALK = pose(b, "greatsword/walk");
        RUN = pose(b, "greatsword/run");
        GUARD = pose(b, "greatsword/guard");
        GREATSWORD_JUMP = pose(b, "greatsword/greatsword_jump");
        GREATSWORD_FALL = pose(b, "greatsword/greatsword_fall");
        GREATSWORD_LANDING = pose(b, "greatsword/greatsword_landing");
        GREATSWORD_SNEAK_IDLE = pose(b, "greatsword/greatsword_sneak_idle");
        GREATSWORD_SNEAK_WALK = pose(b, "greatsword/greatsword_sneak_walk");
        OH_HOLD = pose(b, "greatsword/oh_hold");
        OH_WALK = pose(b, "greatsword/oh_walk");
        OH_RUN = pose(b, "greatsword/oh_run");
        OH_JUMP_MOTION = pose(b, "greatsword/oh_jump_motion");
        OH_FALL = pose(b, "greatsword/oh_fall");
        OH_LANDING = pose(b, "greatsword/oh_landing");
        OH_SNEAK_IDLE = pose(b, "greatsword/oh_sneak_idle");
        OH_SNEAK_WALK = pose(b, "greatsword/oh_sneak_walk");
        // Unlike the sword, tachi and colossal greatsword families, this one also registers its
        // own poses. Its attacks have a four-hit chain, three ps_ hits and a ps_ sneak attack.
        AUTO1 = attack(b, "greatsword/auto1");
        AUTO2 = attack(b, "greatsword/auto2");
        AUTO3 = attack(b, "greatsword/auto3");
        AUTO4 = attack(b, "greatsword/auto4");
        DASH = attack(b, "greatsword/dash");
        JUMP = attack(b, "greatsword/jump");
        OH_AUTO1 = attack(b, "greatsword/oh_auto1");
        OH_AUTO2 = attack(b, "greatsword/oh_auto2");
        OH_AUTO3 = attack(b, "greatsword/oh_auto3");
        OH_AUTO4 = attack(b, "greatsword/oh_auto4");
        OH_DASH = attack(b, "greatsword/oh_dash");
        OH_JUMP = attack(b, "greatsword/oh_jump");
        PS_AUTO1 = attack(b, "greatsword/ps_auto1");
        PS_AUTO2 = attack(b, "greatsword/ps_auto2");
        PS_AUTO3 = attack(b, "greatsword/ps_auto3");
        SNEAK_ATTACK = attack(b, "greatsword/sneak_attack");
        OH_SNEAK_ATTACK = attack(b, "greatsword/oh_sneak_attack");
        PS_SNEAK_ATTACK = attack(b, "greatsword/ps_sneak_attack");
    }
}
