/*
 * Static injection at the return of EpicFight's
 * WeaponTypeReloadListener.registerDefaultWeaponTypes. It passes the shadowed PRESETS map to
 * ERWeapons.apply, so ER entries are written after the defaults that method registers. It then
 * logs which mode ERConfig.ownWeaponTypesOnly selects. With require = 0, a missing target leaves
 * loading running but applies no presets.
 */
package com.er.mixin;

import com.er.ERAnimations;
import com.er.config.ERConfig;
import com.er.gameasset.ERWeapons;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponTypeReloadListener;

/** Applies the ER weapon presets after EpicFight has registered its default weapon types. */
@Mixin(value = WeaponTypeReloadListener.class, remap = false, priority = 2000)
public abstract class WeaponTypeOverrideMixin {

    /**
     * Static map from weapon type id to a builder factory; it is handed as is to ERWeapons.apply.
     */
    @Shadow @Final private static Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> PRESETS;

    @Inject(method = "registerDefaultWeaponTypes", at = @At("RETURN"), remap = false, require = 0)
    private static void er$presetsWinLast(CallbackInfo ci) {
        ERWeapons.apply(PRESETS);
        ERAnimations.LOGGER.info("[ER] weapon presets registered: {}",
                ERConfig.ownWeaponTypesOnly() ? "Armaments types only" : "global overrides enabled");
    }
}
