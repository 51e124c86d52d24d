/*
 * Injects into Epic Fight's DodgeSkill so that each server-side dodge stores the player's UUID and
 * the level's game time with SneakAttackTracker. The tracker measures its post-dodge window from
 * that record.
 */
package com.er.mixin;

import com.er.combat.SneakAttackTracker;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.dodge.DodgeSkill;

/** Records each dodge for {@link SneakAttackTracker}'s post-dodge window. */
@Mixin(DodgeSkill.class)
public class DodgeSkillMixin {

    /**
     * HEAD records the dodge before the skill body runs. remap is false because executeOnServer is
     * an Epic Fight name, not a Minecraft one.
     */
    @Inject(method = "executeOnServer", at = @At("HEAD"), remap = false)
    private void er_animations$recordDodge(SkillContainer container, FriendlyByteBuf args, CallbackInfo ci) {
        ServerPlayer player = container.getServerExecutor().getOriginal();
        SneakAttackTracker.recordDodge(player.m_20148_(), player.m_9236_().m_46467_());
    }
}
