/*
 * Builds the weapon innate skills when Epic Fight's skill build event fires, and keeps them in
 * static fields that stay null until then. Each skill is a ClipSkill that holds a supplier of its
 * animation, so the animation field is read only when the skill runs. On the server a skill plays
 * its clip synchronized for the executor. The two heavy skills also advance HeavyChainTracker
 * under the player's id, and StatusEvents reads that same tracker when a hit builds up a status.
 */
package com.er.skill;

import com.er.combat.HeavyChainTracker;
import com.er.gameasset.ColossalGreatswordAnimations;
import com.er.gameasset.GreatswordAnimations;
import com.er.gameasset.KatanaAnimations;
import com.er.gameasset.SwordAnimations;
import com.er.gameasset.TachiAnimations;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.weaponinnate.WeaponInnateSkill;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/** The six innate skills of this mod's weapon types. */
public final class ERSkills {
    /**
     * Assigned by buildSkills; reading these before the build event fires yields null.
     */
    public static WeaponInnateSkill GREATSWORD_HEAVY, CLAYMORE_THRUST, TACHI_HEAVY, COLOSSAL_THRUST,
            KATANA_THRUST, SWORD_THRUST;

    private ERSkills() {}

    /** Mod-bus listener of Epic Fight's skill build event. */
    public static void buildSkills(SkillBuildEvent event) {
        // The worker registers every skill under the er_animations namespace.
        SkillBuildEvent.ModRegistryWorker r = event.createRegistryWorker("er_animations");
        // Only greatsword_heavy and tachi_heavy pass true for heavy; the four thrusts pass false.
        GREATSWORD_HEAVY = skill(r, "greatsword_heavy", () -> GreatswordAnimations.AUTO4, true);
        CLAYMORE_THRUST = skill(r, "claymore_thrust", () -> GreatswordAnimations.DASH, false);
        TACHI_HEAVY = skill(r, "tachi_heavy", () -> TachiAnimations.AUTO3, true);
        COLOSSAL_THRUST = skill(r, "colossal_thrust", () -> ColossalGreatswordAnimations.DASH, false);
        KATANA_THRUST = skill(r, "katana_thrust", () -> KatanaAnimations.DASH, false);
        SWORD_THRUST = skill(r, "sword_thrust", () -> SwordAnimations.DASH, false);
    }

    /**
     * Wraps the clip supplier and heavy flag in a ClipSkill built from the standard weapon innate
     * builder.
     */
    private static WeaponInnateSkill skill(SkillBuildEvent.ModRegistryWorker r, String name,
                                           Supplier<AnimationAccessor<? extends StaticAnimation>> clip, boolean heavy) {
        return r.build(name, b -> new ClipSkill(b, clip, heavy), WeaponInnateSkill.createWeaponInnateBuilder());
    }

    /** Plays one clip of its family; a heavy one also advances the heavy-blow chain. */
    private static final class ClipSkill extends WeaponInnateSkill {
        /**
         * A supplier rather than the animation itself, so the animation class is not read while
         * skills are built.
         */
        private final Supplier<AnimationAccessor<? extends StaticAnimation>> clip;
        private final boolean heavy;

        ClipSkill(SkillBuilder<?> builder, Supplier<AnimationAccessor<? extends StaticAnimation>> clip,
                         boolean heavy) {
            super(builder);
            this.clip = clip;
            this.heavy = heavy;
        }

        @Override
        public void executeOnServer(SkillContainer container, FriendlyByteBuf args) {
            ServerPlayerPatch executor = container.getServerExecutor();
            // The clip starts and the chain advances before the superclass's server execution
            // runs.
            executor.playAnimationSynchronized(clip.get(), 0.0F);
            if (heavy) HeavyChainTracker.advance(executor.getOriginal().m_20148_());
            super.executeOnServer(container, args);
        }
    }
}
