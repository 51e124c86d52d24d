package com.er.registry;

import com.er.item.LegendaryGreatswordItem;
import com.er.item.PropertyGreatswordItem;
import com.er.weapon.WeaponProperty;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's creative-mode tab — a single tab holding the weapon
 * and shield items.
 */
public final class ERCreativeTabs {

    private ERCreativeTabs() {}

    /* ---------- Deferred Register ---------- */

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "er_animations");

    /* ---------- Tabs ---------- */

    /** Base weapons, then the forged variants per property, then shields. */
    public static final RegistryObject<CreativeModeTab> WEAPONS = TABS.register("weapons",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.er_animations.weapons"))
                    .m_257737_(() -> new ItemStack(ERItems.DARK_MOON_GREATSWORD.get()))
                    .m_257501_((params, output) -> {
                        /* The Colossal greatsword is left out of the tab. */
                        List<RegistryObject<Item>> ordered = new ArrayList<>(ERItems.ALL_WEAPONS);
                        // ALL_WEAPONS is copied first, so the removal and the sort below leave the
                        // shared list unchanged.
                        ordered.remove(ERItems.COLOSSAL_GREATSWORD);
                        // Greatswords first, then the other weapons, with the
                        // Uchigatana last.
                        ordered.sort(Comparator.comparingInt(ro -> {
                            if (ro.get() instanceof PropertyGreatswordItem
                                    || ro.get() instanceof LegendaryGreatswordItem) return 0;
                            return ro == ERItems.UCHIGATANA ? 2 : 1;
                        }));
                        ordered.forEach(w -> output.m_246326_(w.get()));
                        // The skinned variants, one row per forgeable property,
                        // in the same weapon order.
                        for (WeaponProperty prop : WeaponProperty.values()) {
                            // Rows follow WeaponProperty declaration order. A property that is not
                            // forgeable gets no row.
                            if (!prop.availableForForging()) continue;
                            for (RegistryObject<Item> weapon : ordered) {
                                var perProp = ERItems.SKINNED.get(weapon);
                                // A weapon with no skinned variants, or none for this property, is
                                // skipped rather than leaving a gap.
                                if (perProp == null) continue;
                                RegistryObject<Item> v = perProp.get(prop);
                                if (v != null) output.m_246326_(v.get());
                            }
                        }
                        // Shields always come after every variant row.
                        ERItems.SHIELDS.forEach(s -> output.m_246326_(s.get()));
                    })
                    .m_257652_());

    /* ---------- Registration ---------- */

    /** Wire the deferred register into the mod event bus. */
    public static void register(IEventBus modBus) {
        TABS.register(modBus);
    }
}
