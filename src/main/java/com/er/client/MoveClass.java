package com.er.client;

import com.er.gameasset.GreatswordAnimations;
import com.er.gameasset.TachiAnimations;

import java.util.Objects;

import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** The kind of move a swing belongs to, which sets its wake's density and sound. */
public enum MoveClass {
    ATTACK, HEAVY, SKILL, SLASH;

    /** HEAVY for the clips the heavy skills play, ATTACK for basic attacks, SKILL for other attacks;
     *  anything else (or unknown) is ATTACK. */
    public static MoveClass of(LivingEntityPatch<?> owner, AssetAccessor<? extends StaticAnimation> animation) {
        if (animation == null) return ATTACK;
        if (same(animation, GreatswordAnimations.AUTO4) || same(animation, TachiAnimations.AUTO3)) return HEAVY;
        StaticAnimation anim;
        try { anim = animation.get(); } catch (RuntimeException e) { return ATTACK; }
        return anim instanceof AttackAnimation && !(anim instanceof BasicAttackAnimation) ? SKILL : ATTACK;
    }

    private static boolean same(AssetAccessor<?> a, AssetAccessor<?> b) {
        return b != null && (a == b || Objects.equals(a.registryName(), b.registryName()));
    }
}
