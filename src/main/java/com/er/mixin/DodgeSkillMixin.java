package com.er.mixin;

import com.er.combat.SneakAttackTracker;

import net.minecraft.network.FriendlyByteBuf;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.dodge.DodgeSkill;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/** Records each dodge for {@link SneakAttackTracker}'s post-dodge window. */
@Mixin(DodgeSkill.class)
public class DodgeSkillMixin {

    @Inject(method = "executeOnServer", at = @At("HEAD"), remap = false)
    private void er_animations$recordDodge(SkillContainer container, FriendlyByteBuf args, CallbackInfo ci) {
        ServerPlayerPatch executor = container.getServerExecutor();
        if (executor == null || executor.getOriginal() == null) return;
        SneakAttackTracker.recordDodge(executor.getOriginal().m_20148_(),
                executor.getOriginal().m_9236_().m_46467_());
    }
}
