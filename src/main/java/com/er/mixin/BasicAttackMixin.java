package com.er.mixin;

import com.er.combat.HeavyChainTracker;
import com.er.combat.SneakAttackTracker;
import com.er.compat.ConjuredBlades;
import com.er.gameasset.ColossalGreatswordAnimations;
import com.er.gameasset.ERWeapons;
import com.er.gameasset.GreatswordAnimations;
import com.er.gameasset.KatanaAnimations;
import com.er.gameasset.SwordAnimations;
import com.er.gameasset.TachiAnimations;
import com.er.item.KatanaItem;
import com.er.weapon.ColossalGreatsword;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.skill.BasicAttack;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;

/**
 * Basic-attack hooks for this mod's weapons and conjured-blade hosts: resets the heavy-blow
 * chain on attack, keeps midair attacks on the grounded combo, and swaps in the sneak attack
 * while sneaking or right after a dodge. Off-hand variants use a "PS_" (off-hand of the same
 * family) or "OH_" (any other off-hand item) sneak attack.
 */
@Mixin(BasicAttack.class)
public class BasicAttackMixin {

    /**
     * Every hook below checks this first; a null patch counts as not owned, so default behaviour
     * runs.
     */
    private static boolean er_animations$ownsMainHand(PlayerPatch<?> p) {
        return p != null
                && (ERWeapons.allowsWeaponChanges(p.getOriginal().m_21205_()) || er_animations$isHost(p));
    }

    private static boolean er_animations$isGreatsword(CapabilityItem cap) {
        return cap != null && cap.getWeaponCategory() == CapabilityItem.WeaponCategories.GREATSWORD;
    }

    private static boolean er_animations$isSword(CapabilityItem cap) {
        return cap != null && cap.getWeaponCategory() == CapabilityItem.WeaponCategories.SWORD;
    }

    private static boolean er_animations$isOurKatana(PlayerPatch<?> p) {
        return p != null && p.getOriginal().m_21205_().m_41720_() instanceof KatanaItem;
    }

    private static boolean er_animations$isHost(PlayerPatch<?> p) {
        return p != null && ConjuredBlades.isHost(p.getOriginal().m_21205_());
    }

    /** True when the wielder's combat style is another mod's (BKS weapon arts). */
    private static boolean er_animations$inForeignStance(CapabilityItem cap, PlayerPatch<?> patch) {
        // The style is matched by its string name. Any RuntimeException from getStyle counts as
        // not foreign, so our hooks still apply.
        if (cap == null || patch == null) return false;
        try {
            Style style = cap.getStyle(patch);
            return style != null && "bks_weapon_arts:stance".equals(style.toString());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean er_animations$isTachi(CapabilityItem cap) {
        return cap != null && cap.getWeaponCategory() == CapabilityItem.WeaponCategories.TACHI;
    }

    /**
     * Any basic attack with a greatsword, sword, our katana or a host weapon resets the
     * heavy-blow chain.
     */
    @Inject(method = "executeOnServer", at = @At("HEAD"), remap = false)
    private void er_animations$resetHeavyChainOnAttack(SkillContainer container, FriendlyByteBuf args,
                                                       CallbackInfo ci) {
        ServerPlayerPatch executor = container.getServerExecutor();
        // Swords are included here but not in the airborne redirect, so a sword attack resets the
        // chain yet keeps the airborne check.
        if (er_animations$ownsMainHand(executor)
                && (er_animations$isGreatsword(executor.getHoldingItemCapability(InteractionHand.MAIN_HAND))
                    || er_animations$isSword(executor.getHoldingItemCapability(InteractionHand.MAIN_HAND))
                    || er_animations$isOurKatana(executor) || er_animations$isHost(executor))) {
            HeavyChainTracker.reset(executor.getOriginal().m_20148_());
        }
    }

    /**
     * executeOnServer treats a non-zero vertical speed as airborne. For greatswords, our katana
     * and host weapons, report zero so attacking midair plays the grounded auto-attack combo.
     */
    @Redirect(method = "executeOnServer",
              at = @At(value = "INVOKE", target = "Lnet/minecraft/world/phys/Vec3;y()D"))
    private double er_animations$airAttackWhileAirborne(Vec3 velocity, SkillContainer container, FriendlyByteBuf args) {
        // A Redirect without an ordinal replaces every Vec3.y() call in executeOnServer, so each
        // of them goes through this method.
        ServerPlayerPatch executor = container.getServerExecutor();
        if (!er_animations$ownsMainHand(executor)) return velocity.m_7098_(); // not our weapon: default check
        // Foreign stances (bks_weapon_arts) keep the default airborne check.
        if (executor != null && er_animations$inForeignStance(executor.getHoldingItemCapability(InteractionHand.MAIN_HAND), executor)) {
            return velocity.m_7098_();
        }
        // Swords and tachi are absent from this list, so they still count as airborne when
        // vertical speed is non-zero.
        return (executor != null
                && (er_animations$isGreatsword(executor.getHoldingItemCapability(InteractionHand.MAIN_HAND))
                    || er_animations$isOurKatana(executor) || er_animations$isHost(executor))) ? 0.0 : velocity.m_7098_();
    }

    /**
     * While sneaking, every hit of the combo becomes the weapon's sneak attack; during the
     * post-dodge window only the first hit does. Host weapons use the host's sneak attack.
     * Foreign stances and other weapons keep their combo.
     */
    @Redirect(method = "executeOnServer",
              at = @At(value = "INVOKE",
                       target = "Lyesman/epicfight/world/capabilities/item/CapabilityItem;getAutoAttackMotion(Lyesman/epicfight/world/capabilities/entitypatch/player/PlayerPatch;)Ljava/util/List;"),
              remap = false)
    private List er_animations$swapInSneakAttack(CapabilityItem cap, PlayerPatch<?> patch,
                                                 SkillContainer container, FriendlyByteBuf args) {
        // The original list is fetched first; every return below gives back this list or a copy of
        // it.
        List combo = cap.getAutoAttackMotion(patch);
        if (!er_animations$ownsMainHand(patch)) return combo; // not our weapon: combo unchanged
        Player player = patch.getOriginal();
        if (er_animations$inForeignStance(cap, patch)) return combo; // foreign combo set stays intact
        boolean greatsword = er_animations$isGreatsword(cap);
        boolean ourKatana = er_animations$isOurKatana(patch);
        boolean sword = er_animations$isSword(cap);
        // Conjured blades: host weapons use the host's sneak attack.
        ConjuredBlades.Host host = ConjuredBlades.hostOf(player.m_21205_());
        // Host weapons are handled before the category checks, so they never reach the family
        // sneak attacks. A null or empty combo falls through to the check below, which returns it
        // unchanged.
        if (host != null && combo != null && !combo.isEmpty()) {
            Object conjSneak = host.sneakAttack(player, player.m_21205_());
            // A host with no sneak attack keeps its combo; there is no fallback to the family
            // animations.
            if (conjSneak == null) return combo;
            // sneakSwaps only gates the sneaking swap; the post-dodge window still replaces the
            // first hit.
            boolean hsneak = host.sneakSwaps() && player.m_6047_();
            boolean hpost = SneakAttackTracker.inPostDodgeWindow(
                    player.m_20148_(), player.m_9236_().m_46467_());
            if (hsneak) {
                // The combo is copied so the capability's own list is not changed. A 3-hit combo
                // becomes 3 sneak attacks.
                List swapped = new ArrayList<>(combo);
                for (int i = 0; i < swapped.size(); i++) swapped.set(i, conjSneak);
                return swapped;
            }
            if (hpost) {
                List swapped = new ArrayList<>(combo);
                swapped.set(0, conjSneak);
                return swapped;
            }
            return combo;
        }
        // Since && binds tighter than ||, this returns when no family matches, or when the combo
        // is null or empty. Past here combo has at least one entry.
        if (!greatsword && !ourKatana && !sword || combo == null || combo.isEmpty()) return combo;
        boolean sneaking = player.m_6047_();
        boolean post = SneakAttackTracker.inPostDodgeWindow(
                player.m_20148_(), player.m_9236_().m_46467_());
        Object sneakAttack;
        // The sword check comes before ourKatana, so a KatanaItem whose category is SWORD gets the
        // sword animations.
        if (sword) {
            // Sword: empty off hand -> SNEAK_ATTACK, sword off hand -> PS_, anything else -> OH_.
            if (player.m_21206_().m_41619_()) {
                sneakAttack = SwordAnimations.SNEAK_ATTACK;
            } else if (er_animations$isSword(patch.getHoldingItemCapability(InteractionHand.OFF_HAND))) {
                sneakAttack = SwordAnimations.PS_SNEAK_ATTACK;
            } else {
                sneakAttack = SwordAnimations.OH_SNEAK_ATTACK;
            }
        } else if (ourKatana) {
            // Katana: empty off hand -> SNEAK_ATTACK, tachi off hand -> PS_, anything else -> OH_.
            if (player.m_21206_().m_41619_()) {
                sneakAttack = KatanaAnimations.SNEAK_ATTACK;
            } else if (er_animations$isTachi(patch.getHoldingItemCapability(InteractionHand.OFF_HAND))) {
                sneakAttack = KatanaAnimations.PS_SNEAK_ATTACK;
            } else {
                sneakAttack = KatanaAnimations.OH_SNEAK_ATTACK;
            }
        } else if (ERWeapons.isTachi(player.m_21205_().m_41720_())) {
            // Tachi: greatsword off hand gets the shared greatsword PS_ sneak attack.
            if (player.m_21206_().m_41619_()) {
                sneakAttack = TachiAnimations.SNEAK_ATTACK;
            } else if (er_animations$isGreatsword(patch.getHoldingItemCapability(InteractionHand.OFF_HAND))) {
                sneakAttack = GreatswordAnimations.PS_SNEAK_ATTACK;
            } else {
                sneakAttack = TachiAnimations.OH_SNEAK_ATTACK;
            }
        } else if (ColossalGreatsword.is(player.m_21205_())) {
            // Colossal greatsword: greatsword off hand gets the shared greatsword PS_ sneak attack.
            if (player.m_21206_().m_41619_()) {
                sneakAttack = ColossalGreatswordAnimations.SNEAK_ATTACK;
            } else if (er_animations$isGreatsword(patch.getHoldingItemCapability(InteractionHand.OFF_HAND))) {
                sneakAttack = GreatswordAnimations.PS_SNEAK_ATTACK;
            } else {
                sneakAttack = ColossalGreatswordAnimations.OH_SNEAK_ATTACK;
            }
        } else if (player.m_21206_().m_41619_()) {
            sneakAttack = GreatswordAnimations.SNEAK_ATTACK;
        } else if (er_animations$isGreatsword(patch.getHoldingItemCapability(InteractionHand.OFF_HAND))) {
            // greatsword in the off hand -> the PS_ sneak attack
            sneakAttack = GreatswordAnimations.PS_SNEAK_ATTACK;
        } else {
            // anything else in the off hand -> the OH_ sneak attack
            sneakAttack = GreatswordAnimations.OH_SNEAK_ATTACK;
        }
        // Sneaking wins over the post-dodge window: the whole combo is swapped, not just the first
        // hit.
        if (sneaking) {
            List swapped = new ArrayList<>(combo);
            for (int i = 0; i < swapped.size(); i++) swapped.set(i, sneakAttack);
            return swapped;
        }
        if (post) {
            List swapped = new ArrayList<>(combo);
            // Index 0 exists because the empty-combo check above has already returned.
            swapped.set(0, sneakAttack);
            return swapped;
        }
        return combo;
    }
}
