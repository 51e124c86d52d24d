/*
 * Tests the mod's weapon setup: registration, creative-tab order, main-hand attribute sums,
 * tooltips, stored weapon properties and anvil forging. Each test first calls
 * ExampleLoader.load(), then works through small helpers that build stacks, read stats or
 * tooltips, or post an anvil event. Tests that change shared state, the DAMAGES config and an
 * extra registered item, restore it in finally blocks so later tests see the defaults.
 */
package com.er.weapon;

import static com.er.registry.ERItems.*;
import static com.er.weapon.WeaponProperties.*;
import static com.er.weapon.WeaponProperty.*;
import static org.junit.jupiter.api.Assertions.*;

import com.er.config.ERConfig;
import com.er.example.ExampleLoader;
import com.er.item.GreatswordItem;
import com.er.registry.ERCreativeTabs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

class WeaponsTest {
    /**
     * Tag key that tests use to store a property name; other keys such as er_trait or x serve as
     * contrasts.
     */
    static final String P = "er_property";

    static ItemStack stack(Item item, String key, String value) {
        ItemStack s = new ItemStack(item);
        s.m_41784_().m_128359_(key, value);
        return s;
    }

    /**
     * Sums the main-hand modifier amounts of the two listed attributes, in that order, and prints
     * them as a list such as [7.5, 4.0].
     */
    static String stats(Item item, String key, String value) {
        var m = item.getAttributeModifiers(EquipmentSlot.MAINHAND, stack(item, key, value));
        return List.of(Attributes.f_22281_, EpicFightAttributes.MAX_STAMINA.get()).stream()
                .map(a -> m.get(a).stream().mapToDouble(AttributeModifier::m_22218_).sum()).toList().toString();
    }

    static String tip(ItemStack s, int color) {
        List<Component> lines = new ArrayList<>();
        s.m_41720_().m_7373_(s, null, lines, null);
        // A nonzero colour must match the second tooltip line; callers pass 0 when the tooltip may
        // have only one line.
        if (color != 0) assertEquals(color, lines.get(1).m_7383_().m_131135_().m_131265_());
        return String.join(" ", lines.stream().map(Component::getString).toList());
    }

    static ItemStack anvil(ItemStack left, Item right) {
        var e = new AnvilUpdateEvent(left, new ItemStack(right), 0);
        MinecraftForge.EVENT_BUS.post(e);
        // The output must be empty exactly when the cost stays 0, so an accepted combination
        // always sets a cost.
        assertEquals(e.getOutput().m_41619_(), e.getCost() == 0);
        return e.getOutput();
    }

    static String id(Item item) {
        return ForgeRegistries.ITEMS.getKey(item).m_135815_();
    }

    @Test
    void registryAndTabs() {
        ExampleLoader.load();
        assertTrue(SHIELDS.isEmpty() && ForgeRegistries.ITEMS.containsKey(KATANA_SHEATH.getId())
                && ForgeRegistries.ITEMS.getValues().stream().noneMatch(i -> i instanceof ShieldItem));
        List<Item> tab = ERCreativeTabs.WEAPONS.get().m_260957_().stream().map(ItemStack::m_41720_).toList();
        int last = 0;
        for (Item i : tab) {
            Item b = baseOf(i);
            // Bases get 0 for greatswords and 1 otherwise; a skin gets its property's ordinal
            // times 99 plus its base's tab index. For example, ordinal 2 with the base at index 5
            // gives 203. Keys must never decrease along the tab.
            int key = b == null ? i instanceof GreatswordItem ? 0 : 1 : get(new ItemStack(i)).ordinal() * 99 + tab.indexOf(b);
            assertTrue(key >= last && (b == null || tab.contains(b) && get(new ItemStack(i)).availableForForging()));
            last = key;
        }
        assertFalse(tab.contains(COLOSSAL_GREATSWORD.get()));
        // Expected size: every weapon except the colossal greatsword, plus each forgeable skin
        // whose base is not that greatsword.
        assertEquals(ALL_WEAPONS.size() - 1 + SKINNED_WEAPONS.stream().map(RegistryObject::get).filter(s -> baseOf(s)
                != COLOSSAL_GREATSWORD.get() && get(new ItemStack(s)).availableForForging()).count(), tab.size());
        assertEquals(ALL_WEAPONS.stream().map(RegistryObject::get).toList(),
                ExampleLoader.combatTab.stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void statsDurabilityAndConfiguredDamage() throws Exception {
        ExampleLoader.load();
        Item sword = LONG_SWORD.get();
        assertEquals("[7.0, 0.0]", stats(findSkin(sword, FROSTY), "x", ""));
        // Under P, raw gives [8.0, 0.0] and refined gives [7.5, 4.0]. The same refined value
        // stored under er_trait gives [7.0, 4.0].
        assertEquals("[8.0, 0.0]", stats(sword, P, "raw"));
        assertEquals("[7.5, 4.0]", stats(sword, P, "refined"));
        assertEquals("[10.0, 4.0]", stats(CLAYMORE.get(), P, "refined"));
        assertEquals("[7.0, 4.0]", stats(sword, "er_trait", "refined"));
        assertTrue(sword.getAttributeModifiers(EquipmentSlot.OFFHAND, stack(sword, P, "refined")).isEmpty());
        // DAMAGES is private, so reflection reaches the config value to set it directly.
        var f = ERConfig.class.getDeclaredField("DAMAGES");
        f.setAccessible(true);
        var list = (ForgeConfigSpec.ConfigValue<Object>) f.get(null);
        try {
            // The "bad" entry has no '=' and must not block the valid one. Refined becomes 11.5
            // instead of 7.5, so the configured 11 replaces a base of 7 and the +0.5 remains.
            list.set(List.of("er_animations:long_sword=11", "bad"));
            ModLoader.get().loadConfigs();
            assertEquals("[11.5, 4.0]", stats(sword, P, "refined"));
        } finally {
            // Clearing the list and reloading keeps the override out of other tests.
            list.set(List.of());
            ModLoader.get().loadConfigs();
        }
        ItemStack worn = new ItemStack(sword);
        worn.m_41721_(3070);
        // With the stack already at 3070 damage, a 2-point hit must come back as 1.
        assertEquals(1, sword.damageItem(worn, 2, null, null));
        assertFalse(sword.m_6777_(null, null, null, null));
    }

    @Test
    void tooltips() {
        ExampleLoader.load();
        ItemStack s = stack(LONG_SWORD.get(), P, "frosty");
        s.m_41784_().m_128405_("er_tier", 2);
        s.m_41784_().m_128359_("er_trait", "sharp");
        String t = "material.er_animations.tier_", k = " weapon_property.er_animations.";
        // Expected order: tier, property name, property description, then trait, joined by spaces.
        assertEquals(t + 2 + k + "frosty" + k + "frosty.desc weapon_trait.er_animations.sharp", tip(s, FROSTY.color()));
        // A claymore with only a trait shows just the tier-0 line and no trait line.
        assertEquals(t + 0, tip(stack(CLAYMORE.get(), "er_trait", "sharp"), 0));
    }

    @Test
    void storedPropertiesAndReagents() {
        ExampleLoader.load();
        Item sword = LONG_SWORD.get();
        ItemStack s = new ItemStack(sword);
        set(s, null);
        // Null stores PLAIN, RAW reads back as SIMPLE, and a second null removes the P entry
        // instead of keeping one.
        assertEquals(PLAIN, get(s));
        set(s, RAW);
        assertEquals(SIMPLE, get(s));
        set(s, null);
        assertFalse(s.m_41783_().m_128441_(P));
        // An unknown name falls back to PLAIN, a skin reports its own property whatever its tag
        // says, and the dark moon greatsword has none.
        assertEquals(PLAIN, get(stack(sword, P, "bogus")));
        assertEquals(FROSTY, get(stack(findSkin(sword, FROSTY), P, "sharp")));
        assertNull(get(new ItemStack(DARK_MOON_GREATSWORD.get())));
        assertNull(byReagent(Items.f_41852_));
        assertNull(FROSTY.essenceReagent());
        var id = new ResourceLocation("bks_weapon_arts:frost_essence");
        Item essence = new Item(new Item.Properties());
        // Registering this id makes the essence FROSTY's reagent, so every forgeable reagent must
        // map back to its property while FROSTY's default reagent maps to nothing.
        ForgeRegistries.ITEMS.register(id, essence);
        try {
            for (WeaponProperty p : values()) if (p.availableForForging()) assertEquals(p, byReagent(p.reagent()));
            assertEquals(FROSTY, byReagent(essence));
            assertNull(byReagent(FROSTY.defaultReagent()));
        } finally {
            ForgeRegistries.ITEMS.remove(id);
        }
    }

    @Test
    void anvilForging() {
        ExampleLoader.load();
        ItemStack left = stack(LONG_SWORD.get(), "x", "y"), out = anvil(left, FROSTY.reagent());
        assertEquals("long_sword_frosty", id(out.m_41720_()));
        // Forging keeps other tag entries and swaps the item for the property's skin.
        assertEquals("y", out.m_41783_().m_128461_("x"));
        assertEquals("long_sword_bloody", id(anvil(out, BLOODY.reagent()).m_41720_()));
        // Refused cases: the same property again, FRENZY on a long sword, GLINTSTONE on the
        // knight's greatsword, and any reagent on the dark moon greatsword.
        assertTrue(anvil(out, FROSTY.reagent()).m_41619_());
        assertTrue(anvil(left, FRENZY.reagent()).m_41619_());
        assertTrue(anvil(new ItemStack(KNIGHTS_GREATSWORD.get()), GLINTSTONE.reagent()).m_41619_());
        assertTrue(anvil(new ItemStack(DARK_MOON_GREATSWORD.get()), FROSTY.reagent()).m_41619_());
    }
}
