package com.er.client;

import com.er.combat.Powerstance;
import com.er.compat.ConjuredBlades;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

/**
 * Decides whether a player's offhand should be drawn and which stack to draw there,
 * checking that the chosen item's renderer has all its offhand meshes.
 */
public final class OffhandRenderSupport {
    private OffhandRenderSupport() { }

    /**
     * Decides whether the offhand should render: the battojutsu sheath, a conjured
     * blade or the moon spectral blade when present (each only if its renderer is
     * safe), a valid real offhand item, or else a dual-wielded powerstance offhand.
     */
    public static boolean shouldRenderOffhand(LivingEntityPatch<?> entitypatch) {
        // The checks run in the same order as offhandRenderStack: sheath, then conjured blade.
        // Keep the two in step, or the stack that is drawn and the stack that was checked will
        // differ.
        if (BattojutsuSheath.shouldShowSheath(entitypatch)) {
            RenderItemBase sheathRenderer = ClientEngine.getInstance().renderEngine
                    .getItemRenderer(BattojutsuSheath.stack());
            // Once the sheath applies, only its renderer decides the result. The method never
            // falls through to the real offhand.
            return sheathRenderer != null && rendererIsSafe(sheathRenderer);
        }
        ItemStack cbOff = ConjuredBlades.offhand(entitypatch);
        if (!cbOff.m_41619_()) {
            RenderItemBase cbOffRenderer = ClientEngine.getInstance().renderEngine.getItemRenderer(cbOff);
            return cbOffRenderer != null && rendererIsSafe(cbOffRenderer);
        }
        // A valid real offhand item is drawn without any mesh check.
        if (entitypatch.isOffhandItemValid()) {
            return true;
        }
        // Reached only when there is no valid real offhand, although offhandRenderStack would
        // prefer the spectral blade over the real item.
        if (MoonSpectral.shouldConjure(entitypatch)) {
            RenderItemBase renderer = ClientEngine.getInstance().renderEngine
                    .getItemRenderer(MoonSpectral.conjuredStack());
            return renderer != null && rendererIsSafe(renderer);
        }
        // Fallback: powerstance main-hand weapon dual-wielded with a drawable offhand.
        CapabilityItem cap = entitypatch.getHoldingItemCapability(InteractionHand.MAIN_HAND);
        return cap != null && Powerstance.isPowerstanceCategory(cap.getWeaponCategory())
                && Powerstance.isDualWielding(entitypatch) && offhandRendererIsSafe(entitypatch);
    }

    /** True when a client player dual-wields with a non-empty offhand that is drawn as
     *  itself (no substitute stack) and passes {@link #shouldRenderOffhand}. */
    public static boolean drawsActualPowerstanceOffhand(LivingEntity entity) {
        if (entity instanceof AbstractClientPlayer && !entity.m_21206_().m_41619_()) {
            LivingEntityPatch<?> entitypatch = EpicFightCapabilities.getEntityPatch(entity, LivingEntityPatch.class);
            // Reference comparison: offhandRenderStack returns the entity's own m_21206_ object
            // only when no substitute applies, so a different instance means a substitute is
            // drawn.
            return entitypatch != null && Powerstance.isDualWielding(entitypatch)
                    && offhandRenderStack(entity) == entity.m_21206_()
                    && shouldRenderOffhand(entitypatch);
        }
        return false;
    }

    /** Checks that the renderer of the patch's real offhand item is safe to draw. */
    private static boolean offhandRendererIsSafe(LivingEntityPatch<?> entitypatch) {
        ItemStack off = entitypatch.getOriginal().m_21206_();
        RenderItemBase renderer = ClientEngine.getInstance().renderEngine.getItemRenderer(off);
        return renderer != null && rendererIsSafe(renderer);
    }

    /**
     * True if all of the renderer's offhand mesh fields are set. Weak-cached per renderer.
     */
    private static boolean rendererIsSafe(RenderItemBase renderer) {
        // Each renderer instance is scanned once. Two racing callers may both scan, but they store
        // the same result.
        Boolean cached = SAFE.get(renderer);
        if (cached != null) return cached;
        boolean safe = scanOffhandMeshes(renderer);
        SAFE.put(renderer, safe);
        return safe;
    }

    private static boolean scanOffhandMeshes(RenderItemBase renderer) {
        try {
            // Only fields declared on the renderer's own class are examined, not inherited ones. A
            // renderer with no matching field counts as safe.
            for (Field field : renderer.getClass().getDeclaredFields()) {
                if (!AssetAccessor.class.isAssignableFrom(field.getType())) continue;
                // Matches any AssetAccessor field whose lowercase name contains "off", e.g.
                // "offhandMesh" or "meshOff".
                if (!field.getName().toLowerCase(Locale.ROOT).contains("off")) continue;
                field.setAccessible(true);
                if (field.get(renderer) == null) return false;
            }
            return true;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return false;
        }
    }

    /**
     * Weak keys let renderer instances be dropped from the cache once nothing else holds them.
     */
    private static final Map<RenderItemBase, Boolean> SAFE =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** Item to draw in the offhand slot: the battojutsu katana sheath, else a conjured
     *  blade, else the moon spectral blade, else the real offhand. */
    public static ItemStack offhandRenderStack(LivingEntity entity) {
        var entitypatch = EpicFightCapabilities.getEntityPatch(entity, LivingEntityPatch.class);
        if (entitypatch != null && BattojutsuSheath.shouldShowSheath(entitypatch)) {
            return BattojutsuSheath.stack();
        }
        if (entitypatch != null) {
            ItemStack cbOff = ConjuredBlades.offhand(entitypatch);
            if (!cbOff.m_41619_()) {
                return cbOff;
            }
        }
        if (entitypatch != null && MoonSpectral.shouldConjure(entitypatch)) {
            return MoonSpectral.conjuredStack();
        }
        return entity.m_21206_();
    }
}
