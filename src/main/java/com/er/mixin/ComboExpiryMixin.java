package com.er.mixin;

import com.er.combat.ComboEntryTracker;
import com.er.compat.ConjuredBlades;
import com.er.config.ERConfig;
import com.er.gameasset.ERWeapons;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.skill.BasicAttack;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKeys;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.entity.eventlistener.ComboCounterHandleEvent;

/**
 * Replaces BasicAttack's combo-counter timeout on the server for this mod's weapons and
 * conjured-blade hosts: the combo expires when {@link ComboEntryTracker} says so, using the
 * configured grace ticks, and is reset with a TIME_EXPIRED event.
 */
@Mixin(value = BasicAttack.class, remap = false)
public class ComboExpiryMixin {

    @Inject(method = "updateContainer", at = @At("HEAD"), cancellable = true, remap = false)
    private void er_animations$comboClock(SkillContainer container, CallbackInfo ci) {
        PlayerPatch<?> e = container.getExecutor();
        // On the client, or without a player, the method returns without cancelling, so the
        // default update runs.
        if (e == null || e.isLogicalClient() || e.getOriginal() == null) return;
        // Weapons outside this mod keep the default timeout and any tracked entry is dropped.
        if (!ERWeapons.allowsWeaponChanges(e.getOriginal().m_21205_())
                && !ConjuredBlades.isHost(e.getOriginal().m_21205_())) {
            // Not our weapon: drop any tracked combo entry and keep the default timeout.
            ComboEntryTracker.clear(e.getOriginal().m_20148_());
            return;
        }
        // Cancelling at HEAD skips the whole original updateContainer body, not only its timeout.
        ci.cancel(); // the default timeout does not run for our weapons

        Player player = e.getOriginal();
        int comboCounter = container.getDataManager().getDataValue(SkillDataKeys.COMBO_COUNTER.get());
        // With no combo in progress there is nothing to expire; clearing lets the next combo start
        // fresh.
        if (comboCounter <= 0) {
            ComboEntryTracker.clear(player.m_20148_());
            return;
        }
        boolean guarding = e.getHoldingSkill() instanceof GuardSkill;
        // Attack readiness, inaction and guarding go to the tracker, which decides expiry with the
        // configured grace ticks.
        boolean expired = ComboEntryTracker.shouldExpire(
                player.m_20148_(), player.m_9236_().m_46467_(),
                e.getEntityState().canBasicAttack(), e.getEntityState().inaction(),
                guarding, ERConfig.comboGraceTicks());
        if (expired) {
            // The counter is set to 0 through the event path with TIME_EXPIRED, so listeners see
            // the reset.
            BasicAttack.setComboCounterWithEvent(ComboCounterHandleEvent.Causal.TIME_EXPIRED,
                    container.getServerExecutor(), container, null, 0);
        }
    }
}
