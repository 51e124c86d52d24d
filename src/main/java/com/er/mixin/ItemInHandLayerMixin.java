/*
 * Redirects two calls inside Epic Fight's item-in-hand layer: the off-hand validity check and the
 * fetch of the off-hand stack. Both now go to OffhandRenderSupport, so that class alone decides
 * whether the layer draws in the off hand and what it draws there.
 */
package com.er.mixin;

import com.er.client.OffhandRenderSupport;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Epic Fight's item-in-hand layer asks {@link OffhandRenderSupport}
 * whether to draw the offhand and which stack to draw there.
 */
@Mixin(targets = "yesman.epicfight.client.renderer.patched.layer.PatchedItemInHandLayer", remap = false)
public class ItemInHandLayerMixin {

    /**
     * With no ordinal given, every isOffhandItemValid call in renderLayer is redirected.
     */
    @Redirect(method = "renderLayer",
              at = @At(value = "INVOKE", target = "Lyesman/epicfight/world/capabilities/entitypatch/LivingEntityPatch;isOffhandItemValid()Z"),
              remap = false)
    private boolean er_animations$offhandGate(LivingEntityPatch<?> entitypatch) {
        return OffhandRenderSupport.shouldRenderOffhand(entitypatch);
    }

    /**
     * Every off-hand stack fetch in renderLayer returns OffhandRenderSupport's stack instead of
     * the entity's own.
     */
    @Redirect(method = "renderLayer",
              at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;m_21206_()Lnet/minecraft/world/item/ItemStack;"),
              remap = false)
    private ItemStack er_animations$offhandStack(LivingEntity entity) {
        return OffhandRenderSupport.offhandRenderStack(entity);
    }
}
