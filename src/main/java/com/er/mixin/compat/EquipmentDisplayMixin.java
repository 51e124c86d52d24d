/*
 * Applies the same two redirects to the item-in-hand layer of Enhanced Equipment Display's Epic
 * Fight hook, so both renderers share OffhandRenderSupport's decisions. The target method name
 * comes from EquipmentDisplayMixinPlugin.RENDER_METHOD. That plugin also decides whether the mixin
 * is applied.
 */
package com.er.mixin.compat;

import com.er.client.OffhandRenderSupport;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import yesman.epicfight.client.world.capabilites.entitypatch.player.AbstractClientPlayerPatch;

/**
 * The same offhand decisions on Enhanced Equipment Display's item-in-hand layer;
 * {@link EquipmentDisplayMixinPlugin} applies it only to a layer of the familiar shape.
 */
@Mixin(targets = "com.alfr3xd.enhancedequipmentdisplay.forge.client.compat.epicfight.EpicFightHook$GearInHandLayer", remap = false)
public class EquipmentDisplayMixin {

    /**
     * Here the validity check is called on AbstractClientPlayerPatch, so the target descriptor
     * differs from the one in the Epic Fight layer.
     */
    @Redirect(method = EquipmentDisplayMixinPlugin.RENDER_METHOD,
              at = @At(value = "INVOKE", target = "Lyesman/epicfight/client/world/capabilites/entitypatch/player/AbstractClientPlayerPatch;isOffhandItemValid()Z"),
              remap = false)
    private boolean er_animations$offhandGate(AbstractClientPlayerPatch<?> entitypatch) {
        return OffhandRenderSupport.shouldRenderOffhand(entitypatch);
    }

    /**
     * The off-hand fetch is redirected on AbstractClientPlayer, the owner named in this layer's
     * call, rather than on LivingEntity.
     */
    @Redirect(method = EquipmentDisplayMixinPlugin.RENDER_METHOD,
              at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/AbstractClientPlayer;m_21206_()Lnet/minecraft/world/item/ItemStack;"),
              remap = false)
    private ItemStack er_animations$offhandStack(AbstractClientPlayer entity) {
        return OffhandRenderSupport.offhandRenderStack(entity);
    }
}
