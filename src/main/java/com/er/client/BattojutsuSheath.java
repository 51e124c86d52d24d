/*
 * Decides when a katana sheath should be drawn for an entity and supplies the stack to draw.
 * shouldShowSheath first requires the held item to be the uchigatana or one of its skins. It then
 * accepts either a style whose text is stance or a current animation whose registry name contains
 * one of two katana stance path fragments.
 */
package com.er.client;

import com.er.registry.ERItems;
import com.er.weapon.WeaponProperty;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public final class BattojutsuSheath {
    /**
     * Created on the first stack() call and then shared, so every caller receives the same
     * ItemStack instance.
     */
    private static ItemStack sheath;

    private BattojutsuSheath() { }

    public static ItemStack stack() {
        if (sheath == null) {
            sheath = new ItemStack(ERItems.KATANA_SHEATH.get());
        }
        return sheath;
    }

    public static boolean shouldShowSheath(LivingEntityPatch<?> entitypatch) {
        if (entitypatch == null) return false;
        // Any Throwable from the capability or animator lookups is swallowed and reported as
        // false.
        try {
            if (!isKatana(entitypatch.getOriginal().m_21205_())) return false;
            CapabilityItem capability = EpicFightCapabilities
                    .getItemStackCapability(entitypatch.getOriginal().m_21205_());
            // The style is compared as text; String.valueOf turns a null style into the text null,
            // which never matches stance.
            if (capability != null
                    && "stance".equalsIgnoreCase(String.valueOf(capability.getStyle(entitypatch)))) {
                return true;
            }
            AnimationPlayer player = entitypatch.getAnimator().getPlayerFor(null);
            if (player == null || player.getRealAnimation() == null) return false;
            String clip = String.valueOf(player.getRealAnimation().registryName());
            return clip.contains("/katana/katana_stance_")
                    || clip.contains("/biped_katana_weapon_art_stance_");
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static boolean isKatana(ItemStack stack) {
        Item item = stack.m_41720_();
        if (item == ERItems.UCHIGATANA.get()) return true;
        // SKINNED is keyed by the base registry object; with no entry for UCHIGATANA there are no
        // skins, and only the base sword matches.
        Map<WeaponProperty, RegistryObject<Item>> skins = ERItems.SKINNED.get(ERItems.UCHIGATANA);
        if (skins != null) {
            for (RegistryObject<Item> skin : skins.values()) {
                if (skin.get() == item) return true;
            }
        }
        return false;
    }
}
