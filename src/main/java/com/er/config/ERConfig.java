/*
 * Defines the common Forge config spec and copies its values into plain static fields that the
 * getters read. The static block builds the spec with one flat-damage, stamina and buildup entry
 * per WeaponProperty, plus an item_id=damage list. When onModConfig fires for this spec, it copies
 * every value into the cached fields, rebuilds the per-property arrays and re-parses the damage
 * list. Until that first event the getters return the built-in defaults. withConfiguredDamage uses
 * the parsed list to rewrite an item's attribute modifiers.
 */
package com.er.config;

import com.er.weapon.WeaponProperty;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** Common config; values are re-read on each config event for this spec. */
public final class ERConfig {
    public static final ForgeConfigSpec SPEC;
    private static final ForgeConfigSpec.BooleanValue OWN_TYPES_ONLY;
    private static final ForgeConfigSpec.IntValue COMBO_GRACE, THRESHOLD, DECAY, L_INTERVAL, L_PULSES;
    private static final ForgeConfigSpec.DoubleValue L_RADIUS, L_DAMAGE;
    private static final Map<WeaponProperty, ForgeConfigSpec.DoubleValue> FLAT = new EnumMap<>(WeaponProperty.class);
    private static final Map<WeaponProperty, ForgeConfigSpec.DoubleValue> STAMINA = new EnumMap<>(WeaponProperty.class);
    private static final Map<WeaponProperty, ForgeConfigSpec.DoubleValue> BUILDUP = new EnumMap<>(WeaponProperty.class);
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> DAMAGES;

    /**
     * Cached values read by the getters. The initial numbers also serve as the spec's defaults, so
     * the two match until a config load changes them.
     */
    private static boolean ownTypesOnly = true;
    private static int comboGrace = 10, threshold = 10, decay = 40, lInterval = 40, lPulses = 3;
    private static double lRadius = 3.0, lDamage = 6.0;
    /**
     * Holds a three-slot array per property: [0] flat damage, [1] stamina bonus, [2] buildup
     * amount, read by the three property getters.
     */
    private static final Map<WeaponProperty, float[]> PROPS = new EnumMap<>(WeaponProperty.class);
    /**
     * Maps an item id to its base attack damage, parsed from the itemDamage list. It is empty
     * until the first config event.
     */
    private static final Map<ResourceLocation, Double> DAMAGE = new HashMap<>();

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        OWN_TYPES_ONLY = b.comment("Apply this mod's weapon types only to its own items.")
                .define("ownWeaponTypesOnly", ownTypesOnly);
        // Each range bounds what a config file may hold. For example, comboGraceTicks accepts 0 to
        // 200 and buildupThreshold needs at least 1.
        COMBO_GRACE = b.defineInRange("comboGraceTicks", comboGrace, 0, 200);
        THRESHOLD = b.defineInRange("buildupThreshold", threshold, 1, 1000);
        DECAY = b.defineInRange("decayIntervalTicks", decay, 1, 1200);
        L_INTERVAL = b.defineInRange("lightningInterval", lInterval, 1, 1200);
        L_PULSES = b.defineInRange("lightningPulses", lPulses, 1, 20);
        L_RADIUS = b.defineInRange("lightningRadius", lRadius, 0.5, 32.0);
        L_DAMAGE = b.defineInRange("lightningDamage", lDamage, 0.0, 1000.0);
        for (WeaponProperty p : WeaponProperty.values()) {
            // Keys are the property id plus a suffix, so a property with id x gets xFlatDamage,
            // xStaminaBonus and xBuildup.
            FLAT.put(p, b.defineInRange(p.id() + "FlatDamage", (double) p.defaultFlatWeaponDamage(), 0.0, 100.0));
            STAMINA.put(p, b.defineInRange(p.id() + "StaminaBonus", (double) p.defaultStaminaBonus(), 0.0, 100.0));
            BUILDUP.put(p, b.defineInRange(p.id() + "Buildup", (double) p.defaultBuildupAmount(), 0.0, 100.0));
            // Seeds the cache with the defaults so the property getters work before any config
            // event has run.
            PROPS.put(p, new float[] {p.defaultFlatWeaponDamage(), p.defaultStaminaBonus(), p.defaultBuildupAmount()});
        }
        DAMAGES = b.comment("Base attack damage per item: item_id=damage.")
                .defineList("itemDamage", List.of(), o -> o instanceof String);
        SPEC = b.build();
    }

    private ERConfig() {}

    public static void onModConfig(ModConfigEvent event) {
        // Returns early for any other spec, so only this spec's load or reload refreshes the
        // cache.
        if (event.getConfig().getSpec() != SPEC) return;
        ownTypesOnly = OWN_TYPES_ONLY.get();
        comboGrace = COMBO_GRACE.get();
        threshold = THRESHOLD.get();
        decay = DECAY.get();
        lInterval = L_INTERVAL.get();
        lPulses = L_PULSES.get();
        lRadius = L_RADIUS.get();
        lDamage = L_DAMAGE.get();
        for (WeaponProperty p : WeaponProperty.values())
            PROPS.put(p, new float[] {FLAT.get(p).get().floatValue(), STAMINA.get(p).get().floatValue(),
                    BUILDUP.get(p).get().floatValue()});
        // Cleared first so that an entry removed from the file stops applying after a reload.
        DAMAGE.clear();
        for (String entry : DAMAGES.get()) {
            int eq = entry.indexOf('=');
            // eq is -1 when there is no '=' and 0 when the id is empty; both are skipped.
            // "minecraft:iron_sword = 9.5" splits at index 21 into the trimmed id
            // minecraft:iron_sword and 9.5.
            if (eq <= 0) continue;
            try {
                // A bad number, or an id that ResourceLocation rejects, throws and is skipped.
                // When an id is listed twice, the later value wins.
                DAMAGE.put(new ResourceLocation(entry.substring(0, eq).trim()),
                        Double.parseDouble(entry.substring(eq + 1).trim()));
            } catch (RuntimeException ignored) {
                // a malformed entry is skipped
            }
        }
    }

    public static boolean ownWeaponTypesOnly() { return ownTypesOnly; }

    public static int comboGraceTicks() { return comboGrace; }

    public static int buildupThreshold() { return threshold; }

    public static int decayIntervalTicks() { return decay; }

    public static int lightningInterval() { return lInterval; }

    public static int lightningPulses() { return lPulses; }

    public static double lightningRadius() { return lRadius; }

    public static double lightningDamage() { return lDamage; }

    /**
     * The three property getters index the cached array, so they reflect the last config event or
     * the defaults.
     */
    public static float propertyFlatDamage(WeaponProperty p) { return PROPS.get(p)[0]; }

    public static float propertyStaminaBonus(WeaponProperty p) { return PROPS.get(p)[1]; }

    public static float propertyBuildupAmount(WeaponProperty p) { return PROPS.get(p)[2]; }

    /** The essence reagent when essences are enabled and present, else the default reagent. */
    public static Item propertyReagent(WeaponProperty p) {
        // If essences are enabled but p.essenceReagent() returns null, the default reagent is
        // still used.
        Item essence = ERRecipeConfig.essenceReagents() ? p.essenceReagent() : null;
        return essence != null ? essence : p.defaultReagent();
    }

    /** Replaces the base attack-damage modifier of a listed item with its configured damage. */
    public static Multimap<Attribute, AttributeModifier> withConfiguredDamage(
            Item item, UUID baseDamageUuid, Multimap<Attribute, AttributeModifier> modifiers) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        // An unregistered item has no id and, like an unlisted one, gets the original multimap
        // back as the same instance.
        Double damage = id == null ? null : DAMAGE.get(id);
        if (damage == null) return modifiers;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        // Copies every modifier in order and swaps only the one on Attributes.f_22281_ whose id
        // equals baseDamageUuid. Its replacement is an ADDITION modifier of the configured amount.
        // For example, entry x=9 makes that modifier's amount 9 while all other modifiers pass
        // through unchanged.
        modifiers.forEach((attribute, modifier) -> b.put(attribute,
                attribute == Attributes.f_22281_ && baseDamageUuid.equals(modifier.m_22209_())
                        ? new AttributeModifier(baseDamageUuid, "Weapon modifier", damage,
                                AttributeModifier.Operation.ADDITION)
                        : modifier));
        return b.build();
    }
}
