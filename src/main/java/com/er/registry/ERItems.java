/*
 * Builds the mod's item registry. Each public static weapon field queues one item on a shared
 * DeferredRegister, and helper factories choose the item class, tier, trait damage and attack
 * speed for each family of blades. Loading the class runs the field initializers and then the
 * static block, in source order. That order means every base weapon already has a RegistryObject
 * handle before the block registers its property skins against it. Base weapons collect in
 * ALL_WEAPONS, skins in SKINNED_WEAPONS, and SKINNED links each base to its skins by property so
 * findSkin and baseOf can translate between them. None of the queued suppliers run until
 * register(modBus) attaches the register to the mod bus.
 */
package com.er.registry;

import com.er.item.ERShieldItem;
import com.er.item.KatanaItem;
import com.er.item.LegendaryGreatswordItem;
import com.er.item.PropertyGreatswordItem;
import com.er.item.SkinnedGreatswordItem;
import com.er.item.SkinnedKatanaItem;
import com.er.weapon.UniquePower;
import com.er.weapon.WeaponProperty;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state, and the order of its static declarations matters. ITEMS, ALL_WEAPONS,
 * SKINNED and SKINNED_WEAPONS are declared above the first code that writes to them, so they are
 * assigned before any helper adds to them.
 */
public class ERItems {
    /**
     * Every helper below queues its item here. The suppliers given to it are invoked only when the
     * registry event fires, so the public fields hold handles, not items, until then.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "er_animations");

    /**
     * Shared by the regular, colossal and legendary greatswords and by all greatsword-family
     * skins. In ForgeTier's argument order this is level 4, 4096 uses, speed 9, attack damage
     * bonus 9 and enchantability 15. The repair ingredient is built lazily through a supplier.
     */
    public static final Tier GREATSWORD_TIER = new ForgeTier(
            4, 4096, 9f, 9f, 15, BlockTags.f_144284_,
            () -> Ingredient.m_43929_(Items.f_42418_));

    /**
     * Differs from GREATSWORD_TIER only in uses (3072 against 4096) and attack damage bonus (7
     * against 9). The uchigatana, the three swords and every SkinnedKatanaItem use it.
     */
    public static final Tier KATANA_TIER = new ForgeTier(
            4, 3072, 9f, 7f, 15, BlockTags.f_144284_,
            () -> Ingredient.m_43929_(Items.f_42418_));

    /**
     * Filled at class load by common, legendary, katana and sword, in declaration order. It holds
     * handles, so an item can be read from an entry only after registration. Skins and props are
     * not added here.
     */
    public static final List<RegistryObject<Item>> ALL_WEAPONS = new ArrayList<>();

    /** Attack speed of a regular greatsword. */
    private static final float GREATSWORD_ATTACK_SPEED = -3.0f;
    /** Colossal swords swing slightly slower than a regular greatsword. */
    private static final float COLOSSAL_ATTACK_SPEED = -3.1f;

    /**
     * The one-argument common gives trait damage 0 and GREATSWORD_ATTACK_SPEED, so this is a
     * PropertyGreatswordItem at +0 and -3.0.
     */
    public static final RegistryObject<Item> LORDSWORNS_GREATSWORD = common("lordsworns_greatsword");
    public static final RegistryObject<Item> KNIGHTS_GREATSWORD = common("knights_greatsword");
    public static final RegistryObject<Item> BANISHED_KNIGHTS_GREATSWORD = common("banished_knights_greatsword");
    /**
     * The second argument is the trait damage handed to PropertyGreatswordItem: here -1, at the
     * regular -3.0 speed.
     */
    public static final RegistryObject<Item> BASTARD_SWORD = common("bastard_sword", -1);
    public static final RegistryObject<Item> CLAYMORE = common("claymore");
    /**
     * +1 trait damage at the regular greatsword speed.
     */
    public static final RegistryObject<Item> EXECUTIONERS_GREATSWORD = common("executioners_greatsword", 1);
    public static final RegistryObject<Item> FLAMBERGE = common("flamberge", -1);
    public static final RegistryObject<Item> FORKED_GREATSWORD = common("forked_greatsword", -1);
    public static final RegistryObject<Item> GARGOYLES_GREATSWORD = common("gargoyles_greatsword", 1);
    /**
     * Colossal entries pass the speed explicitly: trait damage 0 with -3.1 instead of -3.0.
     */
    public static final RegistryObject<Item> COLOSSAL_GREATSWORD = common("colossal_greatsword", 0, COLOSSAL_ATTACK_SPEED);
    public static final RegistryObject<Item> ASTORA_COLOSSAL_GREATSWORD = common("astora_colossal_greatsword", -1, COLOSSAL_ATTACK_SPEED);
    public static final RegistryObject<Item> CATHEDRAL_KNIGHT_COLOSSAL_GREATSWORD =
            common("cathedral_knight_colossal_greatsword", 0, COLOSSAL_ATTACK_SPEED);
    public static final RegistryObject<Item> LOTHRIC_KNIGHT_COLOSSAL_GREATSWORD =
            common("lothric_knight_colossal_greatsword", 0, COLOSSAL_ATTACK_SPEED);
    public static final RegistryObject<Item> TROLL_KNIGHTS_COLOSSAL_SWORD =
            common("troll_knights_colossal_sword", 1, COLOSSAL_ATTACK_SPEED);
    public static final RegistryObject<Item> WATCHDOGS_COLOSSAL_GREATSWORD =
            common("watchdogs_colossal_greatsword", 1, COLOSSAL_ATTACK_SPEED);
    /**
     * Uses the colossal speed -3.1 with -1 trait damage, and its skins are later made through
     * colossalSkin, like the colossal greatswords.
     */
    public static final RegistryObject<Item> ZWEIHANDER = common("zweihander", -1, COLOSSAL_ATTACK_SPEED);
    /**
     * A regular +0 greatsword entry. It and the two entries below are skinned through skin, so
     * their skins keep -3.0 rather than the colossal speed.
     */
    public static final RegistryObject<Item> DISMOUNTER = common("dismounter");

    public static final RegistryObject<Item> BLOODHOUNDS_FANG = common("bloodhounds_fang", -1);

    public static final RegistryObject<Item> HEFTY_SCIMITAR = common("hefty_scimitar", 1);

    // ───────────── One-Handed Katanas, Curved Swords (KatanaItem) ─────────────
    public static final RegistryObject<Item> UCHIGATANA = katana("uchigatana");
    /**
     * sword() differs from katana() only in trait damage: 0 here against -1 for the uchigatana,
     * both at -2.4 on KATANA_TIER.
     */
    public static final RegistryObject<Item> BROADSWORD = sword("broadsword");
    public static final RegistryObject<Item> LONG_SWORD = sword("long_sword");
    public static final RegistryObject<Item> LOTHRIC_KNIGHT_SWORD = sword("lothric_knight_sword");

    // ───────────── Legendary one-of-one greatswords ─────────────
    // Each is a LegendaryGreatswordItem carrying its UniquePower.

    public static final RegistryObject<Item> DARK_MOON_GREATSWORD =
            legendary("dark_moon_greatsword", UniquePower.DARK_MOON);

    /**
     * The two-argument legendary defaults trait damage to 1, so each legendary without a third
     * argument is +1 at greatsword speed.
     */
    public static final RegistryObject<Item> GOLDEN_ORDER_GREATSWORD =
            legendary("golden_order_greatsword", UniquePower.GOLDEN_ORDER);

    public static final RegistryObject<Item> GREATSWORD_OF_SOLITUDE =
            legendary("greatsword_of_solitude", UniquePower.SOLITUDE);

    public static final RegistryObject<Item> ORDOVISS_GREATSWORD =
            legendary("ordoviss_greatsword", UniquePower.CRUCIBLE);

    public static final RegistryObject<Item> BLASPHEMOUS_BLADE =
            legendary("blasphemous_blade", UniquePower.BLASPHEMOUS);

    /**
     * The explicit -1 overrides the legendary default of 1.
     */
    public static final RegistryObject<Item> GREATSWORD_OF_SERPENT_HUNTING =
            legendary("greatsword_of_serpent_hunting", UniquePower.COLOSSUS, -1);

    /**
     * Also -1. The MOONKNIGHT_SPECTRAL prop below is a separate plain Item and is not linked to
     * this weapon in any table here.
     */
    public static final RegistryObject<Item> MOONKNIGHT_GREATSWORD =
            legendary("moonknight_greatsword", UniquePower.MOONKNIGHT, -1);

    // ───────────── Misc props (not weapons) ─────────────

    /** Plain item with no weapon stats. */
    public static final RegistryObject<Item> MOONKNIGHT_SPECTRAL =
            ITEMS.register("moonknight_greatsword_spectral", () -> new Item(new Item.Properties()));

    /** Plain item with no weapon stats. */
    public static final RegistryObject<Item> KATANA_SHEATH =
            ITEMS.register("katana_sheath", () -> new Item(new Item.Properties()));

    // ───────────── Weapon skins ─────────────
    /** Skin variants per base weapon, keyed by property. */
    public static final Map<RegistryObject<Item>, Map<WeaponProperty, RegistryObject<Item>>> SKINNED = new HashMap<>();
    /**
     * Every skin handle in registration order. SKINNED holds the same handles grouped by base and
     * keyed by property.
     */
    public static final List<RegistryObject<Item>> SKINNED_WEAPONS = new ArrayList<>();

    // ───────────── Shields ─────────────
    /** Shield items. */
    public static final List<RegistryObject<Item>> SHIELDS = new ArrayList<>();

    /** The shields are shelved; flip true to register them. */
    public static final boolean SHIELDS_ENABLED = false;

    /** Shield durabilities by material. */
    private static final int WOOD_SHIELD = 336;
    private static final int COPPER_SHIELD = 480;
    private static final int IRON_SHIELD = 640;
    private static final int BLACKSTEEL_SHIELD = 960;
    /**
     * Used only by the fingerprint stone shield.
     */
    private static final int STONE_SHIELD = 800;

    /**
     * These shield fields are blank finals assigned in the static block. Java requires each to be
     * definitely assigned there exactly once, which is why they are set even when shield() returns
     * null.
     */
    public static final RegistryObject<Item> WOOD_LIGHT_SHIELD;
    public static final RegistryObject<Item> WOOD_MEDIUM_SHIELD;
    public static final RegistryObject<Item> WOOD_GREAT_SHIELD;
    public static final RegistryObject<Item> WOOD_COLOSSAL_SHIELD;
    public static final RegistryObject<Item> IRON_LIGHT_SHIELD;
    public static final RegistryObject<Item> IRON_MEDIUM_SHIELD;
    public static final RegistryObject<Item> IRON_GREAT_SHIELD;
    public static final RegistryObject<Item> IRON_COLOSSAL_SHIELD;
    public static final RegistryObject<Item> COPPER_LIGHT_SHIELD;
    public static final RegistryObject<Item> COPPER_MEDIUM_SHIELD;
    public static final RegistryObject<Item> COPPER_GREAT_SHIELD;
    public static final RegistryObject<Item> COPPER_COLOSSAL_SHIELD;
    public static final RegistryObject<Item> BLACKSTEEL_LIGHT_SHIELD;
    public static final RegistryObject<Item> BLACKSTEEL_MEDIUM_SHIELD;
    public static final RegistryObject<Item> BLACKSTEEL_GREAT_SHIELD;
    public static final RegistryObject<Item> BLACKSTEEL_COLOSSAL_SHIELD;
    public static final RegistryObject<Item> BLUE_CREST_HEATER_SHIELD;
    public static final RegistryObject<Item> RED_CREST_HEATER_SHIELD;
    public static final RegistryObject<Item> EAGLE_HEATER_SHIELD;
    public static final RegistryObject<Item> SWORD_TOWER_SHIELD;
    public static final RegistryObject<Item> FINGERPRINT_STONE_SHIELD;

    static {
        // ───────────── Skinned katanas  ─────────────
        katanaSkin(WeaponProperty.SHARP, "uchigatana_sharp");
        // katanaSkin takes no parent argument: each of these is filed under UCHIGATANA in SKINNED.
        katanaSkin(WeaponProperty.SIMPLE, "uchigatana_raw");
        katanaSkin(WeaponProperty.REFINED, "uchigatana_refined");
        katanaSkin(WeaponProperty.FROSTY, "uchigatana_frosty");
        katanaSkin(WeaponProperty.FIERY, "uchigatana_fiery");
        katanaSkin(WeaponProperty.BLOODY, "uchigatana_bloody");
        katanaSkin(WeaponProperty.POISONOUS, "uchigatana_poisonous");
        katanaSkin(WeaponProperty.DARK, "uchigatana_dark");
        katanaSkin(WeaponProperty.OCCULT, "uchigatana_occult");
        katanaSkin(WeaponProperty.MAGIC, "uchigatana_magic");
        katanaSkin(WeaponProperty.HOLY, "uchigatana_holy");

        // ───────────── Skinned swords  ─────────────
        swordSkin(BROADSWORD, WeaponProperty.FROSTY, "broadsword_frosty");
        // Sword skins are filed under whichever parent handle is passed, so the same property
        // appears once per sword, each in that sword's own EnumMap.
        swordSkin(BROADSWORD, WeaponProperty.BLOODY, "broadsword_bloody");
        swordSkin(BROADSWORD, WeaponProperty.POISONOUS, "broadsword_poisonous");
        swordSkin(BROADSWORD, WeaponProperty.DARK, "broadsword_dark");
        swordSkin(BROADSWORD, WeaponProperty.HOLY, "broadsword_holy");
        swordSkin(LONG_SWORD, WeaponProperty.FROSTY, "long_sword_frosty");
        swordSkin(LONG_SWORD, WeaponProperty.BLOODY, "long_sword_bloody");
        swordSkin(LONG_SWORD, WeaponProperty.POISONOUS, "long_sword_poisonous");
        swordSkin(LONG_SWORD, WeaponProperty.DARK, "long_sword_dark");
        swordSkin(LONG_SWORD, WeaponProperty.HOLY, "long_sword_holy");
        swordSkin(LOTHRIC_KNIGHT_SWORD, WeaponProperty.FROSTY, "lothric_knight_sword_frosty");
        swordSkin(LOTHRIC_KNIGHT_SWORD, WeaponProperty.BLOODY, "lothric_knight_sword_bloody");
        swordSkin(LOTHRIC_KNIGHT_SWORD, WeaponProperty.POISONOUS, "lothric_knight_sword_poisonous");
        swordSkin(LOTHRIC_KNIGHT_SWORD, WeaponProperty.DARK, "lothric_knight_sword_dark");
        swordSkin(LOTHRIC_KNIGHT_SWORD, WeaponProperty.HOLY, "lothric_knight_sword_holy");
        // Call order does not matter for lookups: each parent's EnumMap is keyed by property, and
        // only SKINNED_WEAPONS reflects the sequence.
        swordSkin(BROADSWORD, WeaponProperty.MAGIC, "broadsword_magic");
        swordSkin(LONG_SWORD, WeaponProperty.MAGIC, "long_sword_magic");
        swordSkin(LOTHRIC_KNIGHT_SWORD, WeaponProperty.MAGIC, "lothric_knight_sword_magic");
        swordSkin(BROADSWORD, WeaponProperty.FIERY, "broadsword_fiery");
        swordSkin(BROADSWORD, WeaponProperty.SHARP, "broadsword_sharp");
        swordSkin(BROADSWORD, WeaponProperty.SIMPLE, "broadsword_raw");
        swordSkin(BROADSWORD, WeaponProperty.REFINED, "broadsword_refined");
        swordSkin(BROADSWORD, WeaponProperty.OCCULT, "broadsword_occult");
        swordSkin(LONG_SWORD, WeaponProperty.FIERY, "long_sword_fiery");
        swordSkin(LONG_SWORD, WeaponProperty.SHARP, "long_sword_sharp");
        swordSkin(LONG_SWORD, WeaponProperty.SIMPLE, "long_sword_raw");
        swordSkin(LONG_SWORD, WeaponProperty.REFINED, "long_sword_refined");
        swordSkin(LONG_SWORD, WeaponProperty.OCCULT, "long_sword_occult");
        swordSkin(LOTHRIC_KNIGHT_SWORD, WeaponProperty.FIERY, "lothric_knight_sword_fiery");
        swordSkin(LOTHRIC_KNIGHT_SWORD, WeaponProperty.SHARP, "lothric_knight_sword_sharp");
        swordSkin(LOTHRIC_KNIGHT_SWORD, WeaponProperty.SIMPLE, "lothric_knight_sword_raw");
        swordSkin(LOTHRIC_KNIGHT_SWORD, WeaponProperty.REFINED, "lothric_knight_sword_refined");
        swordSkin(LOTHRIC_KNIGHT_SWORD, WeaponProperty.OCCULT, "lothric_knight_sword_occult");

        // ───────────── Skinned greatswords  ─────────────
        skin(LORDSWORNS_GREATSWORD, WeaponProperty.SHARP, "lordsworns_greatsword_sharp");
        // Each skin passes trait damage 0 and -3.0 whatever its parent was given. For example,
        // bastard_sword_sharp is +0 even though BASTARD_SWORD is -1, and
        // executioners_greatsword_sharp is +0 although its parent is +1.
        skin(KNIGHTS_GREATSWORD, WeaponProperty.SHARP, "knights_greatsword_sharp");
        skin(BANISHED_KNIGHTS_GREATSWORD, WeaponProperty.SHARP, "banished_knights_greatsword_sharp");
        skin(BASTARD_SWORD, WeaponProperty.SHARP, "bastard_sword_sharp");
        skin(CLAYMORE, WeaponProperty.SHARP, "claymore_sharp");
        // CLAYMORE's lightning, frenzy and velvet skins are registered here. The other eight
        // greatswords get theirs in the later lightning/frenzy/velvet block.
        skin(CLAYMORE, WeaponProperty.LIGHTNING, "claymore_lightning");
        skin(CLAYMORE, WeaponProperty.FRENZY, "claymore_frenzy");
        skin(CLAYMORE, WeaponProperty.VELVET, "claymore_velvet");
        skin(EXECUTIONERS_GREATSWORD, WeaponProperty.SHARP, "executioners_greatsword_sharp");
        skin(FLAMBERGE, WeaponProperty.SHARP, "flamberge_sharp");
        skin(FORKED_GREATSWORD, WeaponProperty.SHARP, "forked_greatsword_sharp");
        skin(GARGOYLES_GREATSWORD, WeaponProperty.SHARP, "gargoyles_greatsword_sharp");
        // SIMPLE skins take the suffix raw rather than simple, which is the same rule the
        // generated colossal names follow.
        skin(LORDSWORNS_GREATSWORD, WeaponProperty.SIMPLE, "lordsworns_greatsword_raw");
        skin(KNIGHTS_GREATSWORD, WeaponProperty.SIMPLE, "knights_greatsword_raw");
        skin(BANISHED_KNIGHTS_GREATSWORD, WeaponProperty.SIMPLE, "banished_knights_greatsword_raw");
        skin(BASTARD_SWORD, WeaponProperty.SIMPLE, "bastard_sword_raw");
        skin(CLAYMORE, WeaponProperty.SIMPLE, "claymore_raw");
        skin(EXECUTIONERS_GREATSWORD, WeaponProperty.SIMPLE, "executioners_greatsword_raw");
        skin(FLAMBERGE, WeaponProperty.SIMPLE, "flamberge_raw");
        skin(FORKED_GREATSWORD, WeaponProperty.SIMPLE, "forked_greatsword_raw");
        skin(GARGOYLES_GREATSWORD, WeaponProperty.SIMPLE, "gargoyles_greatsword_raw");
        skin(LORDSWORNS_GREATSWORD, WeaponProperty.REFINED, "lordsworns_greatsword_refined");
        skin(KNIGHTS_GREATSWORD, WeaponProperty.REFINED, "knights_greatsword_refined");
        skin(BANISHED_KNIGHTS_GREATSWORD, WeaponProperty.REFINED, "banished_knights_greatsword_refined");
        skin(BASTARD_SWORD, WeaponProperty.REFINED, "bastard_sword_refined");
        skin(CLAYMORE, WeaponProperty.REFINED, "claymore_refined");
        skin(EXECUTIONERS_GREATSWORD, WeaponProperty.REFINED, "executioners_greatsword_refined");
        skin(FLAMBERGE, WeaponProperty.REFINED, "flamberge_refined");
        skin(FORKED_GREATSWORD, WeaponProperty.REFINED, "forked_greatsword_refined");
        skin(GARGOYLES_GREATSWORD, WeaponProperty.REFINED, "gargoyles_greatsword_refined");
        skin(LORDSWORNS_GREATSWORD, WeaponProperty.FROSTY, "lordsworns_greatsword_frosty");
        skin(KNIGHTS_GREATSWORD, WeaponProperty.FROSTY, "knights_greatsword_frosty");
        skin(BANISHED_KNIGHTS_GREATSWORD, WeaponProperty.FROSTY, "banished_knights_greatsword_frosty");
        skin(BASTARD_SWORD, WeaponProperty.FROSTY, "bastard_sword_frosty");
        skin(CLAYMORE, WeaponProperty.FROSTY, "claymore_frosty");
        skin(EXECUTIONERS_GREATSWORD, WeaponProperty.FROSTY, "executioners_greatsword_frosty");
        skin(FLAMBERGE, WeaponProperty.FROSTY, "flamberge_frosty");
        skin(FORKED_GREATSWORD, WeaponProperty.FROSTY, "forked_greatsword_frosty");
        skin(GARGOYLES_GREATSWORD, WeaponProperty.FROSTY, "gargoyles_greatsword_frosty");
        skin(LORDSWORNS_GREATSWORD, WeaponProperty.BLOODY, "lordsworns_greatsword_bloody");
        skin(KNIGHTS_GREATSWORD, WeaponProperty.BLOODY, "knights_greatsword_bloody");
        skin(BANISHED_KNIGHTS_GREATSWORD, WeaponProperty.BLOODY, "banished_knights_greatsword_bloody");
        skin(BASTARD_SWORD, WeaponProperty.BLOODY, "bastard_sword_bloody");
        skin(CLAYMORE, WeaponProperty.BLOODY, "claymore_bloody");
        skin(EXECUTIONERS_GREATSWORD, WeaponProperty.BLOODY, "executioners_greatsword_bloody");
        skin(FLAMBERGE, WeaponProperty.BLOODY, "flamberge_bloody");
        skin(FORKED_GREATSWORD, WeaponProperty.BLOODY, "forked_greatsword_bloody");
        skin(GARGOYLES_GREATSWORD, WeaponProperty.BLOODY, "gargoyles_greatsword_bloody");
        skin(LORDSWORNS_GREATSWORD, WeaponProperty.FIERY, "lordsworns_greatsword_fiery");
        skin(KNIGHTS_GREATSWORD, WeaponProperty.FIERY, "knights_greatsword_fiery");
        skin(BANISHED_KNIGHTS_GREATSWORD, WeaponProperty.FIERY, "banished_knights_greatsword_fiery");
        skin(BASTARD_SWORD, WeaponProperty.FIERY, "bastard_sword_fiery");
        skin(CLAYMORE, WeaponProperty.FIERY, "claymore_fiery");
        skin(EXECUTIONERS_GREATSWORD, WeaponProperty.FIERY, "executioners_greatsword_fiery");
        skin(FLAMBERGE, WeaponProperty.FIERY, "flamberge_fiery");
        skin(FORKED_GREATSWORD, WeaponProperty.FIERY, "forked_greatsword_fiery");
        skin(GARGOYLES_GREATSWORD, WeaponProperty.FIERY, "gargoyles_greatsword_fiery");
        skin(LORDSWORNS_GREATSWORD, WeaponProperty.POISONOUS, "lordsworns_greatsword_poisonous");
        skin(KNIGHTS_GREATSWORD, WeaponProperty.POISONOUS, "knights_greatsword_poisonous");
        skin(BANISHED_KNIGHTS_GREATSWORD, WeaponProperty.POISONOUS, "banished_knights_greatsword_poisonous");
        skin(BASTARD_SWORD, WeaponProperty.POISONOUS, "bastard_sword_poisonous");
        skin(CLAYMORE, WeaponProperty.POISONOUS, "claymore_poisonous");
        skin(EXECUTIONERS_GREATSWORD, WeaponProperty.POISONOUS, "executioners_greatsword_poisonous");
        skin(FLAMBERGE, WeaponProperty.POISONOUS, "flamberge_poisonous");
        skin(FORKED_GREATSWORD, WeaponProperty.POISONOUS, "forked_greatsword_poisonous");
        skin(GARGOYLES_GREATSWORD, WeaponProperty.POISONOUS, "gargoyles_greatsword_poisonous");
        skin(LORDSWORNS_GREATSWORD, WeaponProperty.HOLY, "lordsworns_greatsword_holy");
        skin(KNIGHTS_GREATSWORD, WeaponProperty.HOLY, "knights_greatsword_holy");
        skin(BANISHED_KNIGHTS_GREATSWORD, WeaponProperty.HOLY, "banished_knights_greatsword_holy");
        skin(BASTARD_SWORD, WeaponProperty.HOLY, "bastard_sword_holy");
        skin(CLAYMORE, WeaponProperty.HOLY, "claymore_holy");
        skin(EXECUTIONERS_GREATSWORD, WeaponProperty.HOLY, "executioners_greatsword_holy");
        skin(FLAMBERGE, WeaponProperty.HOLY, "flamberge_holy");
        skin(FORKED_GREATSWORD, WeaponProperty.HOLY, "forked_greatsword_holy");
        skin(GARGOYLES_GREATSWORD, WeaponProperty.HOLY, "gargoyles_greatsword_holy");
        skin(LORDSWORNS_GREATSWORD, WeaponProperty.DARK, "lordsworns_greatsword_dark");
        skin(KNIGHTS_GREATSWORD, WeaponProperty.DARK, "knights_greatsword_dark");
        skin(BANISHED_KNIGHTS_GREATSWORD, WeaponProperty.DARK, "banished_knights_greatsword_dark");
        skin(BASTARD_SWORD, WeaponProperty.DARK, "bastard_sword_dark");
        skin(CLAYMORE, WeaponProperty.DARK, "claymore_dark");
        skin(EXECUTIONERS_GREATSWORD, WeaponProperty.DARK, "executioners_greatsword_dark");
        skin(FLAMBERGE, WeaponProperty.DARK, "flamberge_dark");
        skin(FORKED_GREATSWORD, WeaponProperty.DARK, "forked_greatsword_dark");
        skin(GARGOYLES_GREATSWORD, WeaponProperty.DARK, "gargoyles_greatsword_dark");
        skin(LORDSWORNS_GREATSWORD, WeaponProperty.OCCULT, "lordsworns_greatsword_occult");
        skin(KNIGHTS_GREATSWORD, WeaponProperty.OCCULT, "knights_greatsword_occult");
        skin(BANISHED_KNIGHTS_GREATSWORD, WeaponProperty.OCCULT, "banished_knights_greatsword_occult");
        skin(BASTARD_SWORD, WeaponProperty.OCCULT, "bastard_sword_occult");
        skin(CLAYMORE, WeaponProperty.OCCULT, "claymore_occult");
        skin(EXECUTIONERS_GREATSWORD, WeaponProperty.OCCULT, "executioners_greatsword_occult");
        skin(FLAMBERGE, WeaponProperty.OCCULT, "flamberge_occult");
        skin(FORKED_GREATSWORD, WeaponProperty.OCCULT, "forked_greatsword_occult");
        skin(GARGOYLES_GREATSWORD, WeaponProperty.OCCULT, "gargoyles_greatsword_occult");
        skin(LORDSWORNS_GREATSWORD, WeaponProperty.MAGIC, "lordsworns_greatsword_magic");
        skin(KNIGHTS_GREATSWORD, WeaponProperty.MAGIC, "knights_greatsword_magic");
        skin(BANISHED_KNIGHTS_GREATSWORD, WeaponProperty.MAGIC, "banished_knights_greatsword_magic");
        skin(BASTARD_SWORD, WeaponProperty.MAGIC, "bastard_sword_magic");
        skin(CLAYMORE, WeaponProperty.MAGIC, "claymore_magic");
        skin(EXECUTIONERS_GREATSWORD, WeaponProperty.MAGIC, "executioners_greatsword_magic");
        skin(FLAMBERGE, WeaponProperty.MAGIC, "flamberge_magic");
        skin(FORKED_GREATSWORD, WeaponProperty.MAGIC, "forked_greatsword_magic");
        skin(GARGOYLES_GREATSWORD, WeaponProperty.MAGIC, "gargoyles_greatsword_magic");

        // Glintstone for greatswords, swords and the katana.
        skin(LORDSWORNS_GREATSWORD, WeaponProperty.GLINTSTONE, "lordsworns_greatsword_glintstone");
        // Glintstone goes only to Lordsworn's, Banished Knight's, bastard sword, claymore and
        // Gargoyle's among the greatswords. For KNIGHTS_GREATSWORD, EXECUTIONERS_GREATSWORD,
        // FLAMBERGE and FORKED_GREATSWORD, findSkin with GLINTSTONE finds no map entry and returns
        // null.
        skin(BANISHED_KNIGHTS_GREATSWORD, WeaponProperty.GLINTSTONE, "banished_knights_greatsword_glintstone");
        skin(BASTARD_SWORD, WeaponProperty.GLINTSTONE, "bastard_sword_glintstone");
        skin(CLAYMORE, WeaponProperty.GLINTSTONE, "claymore_glintstone");
        skin(GARGOYLES_GREATSWORD, WeaponProperty.GLINTSTONE, "gargoyles_greatsword_glintstone");
        swordSkin(BROADSWORD, WeaponProperty.GLINTSTONE, "broadsword_glintstone");
        swordSkin(LONG_SWORD, WeaponProperty.GLINTSTONE, "long_sword_glintstone");
        swordSkin(LOTHRIC_KNIGHT_SWORD, WeaponProperty.GLINTSTONE, "lothric_knight_sword_glintstone");
        katanaSkin(WeaponProperty.GLINTSTONE, "uchigatana_glintstone");

        // ───────────── Skinned colossal greatswords ─────────────
        // ─────────────── ALL 11 PROPERTIES ON COLOSSALS ───────────────
        // Same id scheme as the greatsword block: `{base.id}_{trait}` (or `_raw` for SIMPLE).
        for (RegistryObject<Item> base : List.of(
                ASTORA_COLOSSAL_GREATSWORD, CATHEDRAL_KNIGHT_COLOSSAL_GREATSWORD, LOTHRIC_KNIGHT_COLOSSAL_GREATSWORD,
                TROLL_KNIGHTS_COLOSSAL_SWORD, WATCHDOGS_COLOSSAL_GREATSWORD, ZWEIHANDER)) {
            // Reads the id of the base handle, which DeferredRegister fixed when the field's
            // register call created it. That is why it can be read here, before any item has been
            // constructed.
            String baseId = base.getId().m_135815_();
            // Eleven properties over six bases gives 66 colossal skins. COLOSSAL_GREATSWORD is not
            // in the base list, so it receives only the lightning, frenzy and velvet skins
            // registered further down.
            for (WeaponProperty prop : List.of(
                    WeaponProperty.SHARP, WeaponProperty.SIMPLE, WeaponProperty.REFINED,
                    WeaponProperty.FROSTY, WeaponProperty.BLOODY, WeaponProperty.POISONOUS,
                    WeaponProperty.DARK, WeaponProperty.HOLY,
                    WeaponProperty.MAGIC, WeaponProperty.FIERY, WeaponProperty.OCCULT)) {
                // SIMPLE is the one property renamed: for ZWEIHANDER it yields zweihander_raw,
                // while every other property appends prop.id() after the underscore.
                colossalSkin(base, prop, baseId + "_" + (prop == WeaponProperty.SIMPLE ? "raw" : prop.id()));
            }
        }

        // Glintstone for colossals.
        colossalSkin(ASTORA_COLOSSAL_GREATSWORD,             WeaponProperty.GLINTSTONE, "astora_colossal_greatsword_glintstone");
        // Only four colossals get a glintstone skin here: Astora, Cathedral Knight, Lothric Knight
        // and Troll Knight. WATCHDOGS_COLOSSAL_GREATSWORD, ZWEIHANDER and COLOSSAL_GREATSWORD have
        // no GLINTSTONE entry.
        colossalSkin(CATHEDRAL_KNIGHT_COLOSSAL_GREATSWORD,   WeaponProperty.GLINTSTONE, "cathedral_knight_colossal_greatsword_glintstone");
        colossalSkin(LOTHRIC_KNIGHT_COLOSSAL_GREATSWORD,     WeaponProperty.GLINTSTONE, "lothric_knight_colossal_greatsword_glintstone");
        colossalSkin(TROLL_KNIGHTS_COLOSSAL_SWORD,           WeaponProperty.GLINTSTONE, "troll_knights_colossal_sword_glintstone");


        // ─────────────── Dismounter, Bloodhound's Fang, Hefty Scimitar: 11 properties ───────────────
        // Same SkinnedGreatswordItem path and id scheme as the greatswords above.
        for (RegistryObject<Item> base : List.of(DISMOUNTER, BLOODHOUNDS_FANG, HEFTY_SCIMITAR)) {
            // Same id scheme as the colossal loop. These three bases times 11 properties gives 33
            // skins.
            String baseId = base.getId().m_135815_();
            for (WeaponProperty prop : List.of(
                    WeaponProperty.SHARP, WeaponProperty.SIMPLE, WeaponProperty.REFINED,
                    WeaponProperty.FROSTY, WeaponProperty.BLOODY, WeaponProperty.POISONOUS,
                    WeaponProperty.DARK, WeaponProperty.HOLY,
                    WeaponProperty.MAGIC, WeaponProperty.FIERY, WeaponProperty.OCCULT)) {
                // Goes through skin rather than colossalSkin, so these skins swing at -3.0 and are
                // +0 even for the -1 and +1 parents.
                skin(base, prop, baseId + "_" + (prop == WeaponProperty.SIMPLE ? "raw" : prop.id()));
            }
        }

        // Shields; shield() yields null while SHIELDS_ENABLED is false.
        WOOD_LIGHT_SHIELD = shield("wood_light_shield", WOOD_SHIELD, () -> Items.f_42647_);
        // The four wood shields share durability 336 and one repair item, so they differ only by
        // registry name. Each call returns null while SHIELDS_ENABLED is false.
        WOOD_MEDIUM_SHIELD = shield("wood_medium_shield", WOOD_SHIELD, () -> Items.f_42647_);
        WOOD_GREAT_SHIELD = shield("wood_great_shield", WOOD_SHIELD, () -> Items.f_42647_);
        WOOD_COLOSSAL_SHIELD = shield("wood_colossal_shield", WOOD_SHIELD, () -> Items.f_42647_);
        // The iron group repeats the wood pattern with IRON_SHIELD durability 640 and its own
        // repair item.
        IRON_LIGHT_SHIELD = shield("iron_light_shield", IRON_SHIELD, () -> Items.f_42416_);
        IRON_MEDIUM_SHIELD = shield("iron_medium_shield", IRON_SHIELD, () -> Items.f_42416_);
        IRON_GREAT_SHIELD = shield("iron_great_shield", IRON_SHIELD, () -> Items.f_42416_);
        IRON_COLOSSAL_SHIELD = shield("iron_colossal_shield", IRON_SHIELD, () -> Items.f_42416_);
        COPPER_LIGHT_SHIELD = shield("copper_light_shield", COPPER_SHIELD, () -> Items.f_151052_);
        COPPER_MEDIUM_SHIELD = shield("copper_medium_shield", COPPER_SHIELD, () -> Items.f_151052_);
        COPPER_GREAT_SHIELD = shield("copper_great_shield", COPPER_SHIELD, () -> Items.f_151052_);
        COPPER_COLOSSAL_SHIELD = shield("copper_colossal_shield", COPPER_SHIELD, () -> Items.f_151052_);
        BLACKSTEEL_LIGHT_SHIELD = shield("blacksteel_light_shield", BLACKSTEEL_SHIELD, () -> Items.f_42418_);
        BLACKSTEEL_MEDIUM_SHIELD = shield("blacksteel_medium_shield", BLACKSTEEL_SHIELD, () -> Items.f_42418_);
        BLACKSTEEL_GREAT_SHIELD = shield("blacksteel_great_shield", BLACKSTEEL_SHIELD, () -> Items.f_42418_);
        BLACKSTEEL_COLOSSAL_SHIELD = shield("blacksteel_colossal_shield", BLACKSTEEL_SHIELD, () -> Items.f_42418_);
        // The heater and tower shields reuse the iron durability and repair item.
        BLUE_CREST_HEATER_SHIELD = shield("blue_crest_heater_shield", IRON_SHIELD, () -> Items.f_42416_);
        RED_CREST_HEATER_SHIELD = shield("red_crest_heater_shield", IRON_SHIELD, () -> Items.f_42416_);
        EAGLE_HEATER_SHIELD = shield("eagle_heater_shield", IRON_SHIELD, () -> Items.f_42416_);
        SWORD_TOWER_SHIELD = shield("sword_tower_shield", IRON_SHIELD, () -> Items.f_42416_);
        // The only user of STONE_SHIELD, with durability 800.
        FINGERPRINT_STONE_SHIELD = shield("fingerprint_stone_shield", STONE_SHIELD, () -> Items.f_41905_);

        // Greatswords and colossals: lightning / frenzy / velvet.
        skin(LORDSWORNS_GREATSWORD,           WeaponProperty.LIGHTNING, "lordsworns_greatsword_lightning");
        // With the earlier 11 skins and glintstone, Lordsworn's ends with 15 entries in its
        // EnumMap. KNIGHTS_GREATSWORD, which has no glintstone, ends with 14.
        skin(LORDSWORNS_GREATSWORD,           WeaponProperty.FRENZY, "lordsworns_greatsword_frenzy");
        skin(LORDSWORNS_GREATSWORD,           WeaponProperty.VELVET, "lordsworns_greatsword_velvet");
        skin(KNIGHTS_GREATSWORD,               WeaponProperty.LIGHTNING, "knights_greatsword_lightning");
        skin(KNIGHTS_GREATSWORD,               WeaponProperty.FRENZY, "knights_greatsword_frenzy");
        skin(KNIGHTS_GREATSWORD,               WeaponProperty.VELVET, "knights_greatsword_velvet");
        skin(BANISHED_KNIGHTS_GREATSWORD,      WeaponProperty.LIGHTNING, "banished_knights_greatsword_lightning");
        skin(BANISHED_KNIGHTS_GREATSWORD,      WeaponProperty.FRENZY, "banished_knights_greatsword_frenzy");
        skin(BANISHED_KNIGHTS_GREATSWORD,      WeaponProperty.VELVET, "banished_knights_greatsword_velvet");
        skin(BASTARD_SWORD,                    WeaponProperty.LIGHTNING, "bastard_sword_lightning");
        skin(BASTARD_SWORD,                    WeaponProperty.FRENZY, "bastard_sword_frenzy");
        skin(BASTARD_SWORD,                    WeaponProperty.VELVET, "bastard_sword_velvet");
        skin(EXECUTIONERS_GREATSWORD,          WeaponProperty.LIGHTNING, "executioners_greatsword_lightning");
        skin(EXECUTIONERS_GREATSWORD,          WeaponProperty.FRENZY, "executioners_greatsword_frenzy");
        skin(EXECUTIONERS_GREATSWORD,          WeaponProperty.VELVET, "executioners_greatsword_velvet");
        skin(FLAMBERGE,                        WeaponProperty.LIGHTNING, "flamberge_lightning");
        skin(FLAMBERGE,                        WeaponProperty.FRENZY, "flamberge_frenzy");
        skin(FLAMBERGE,                        WeaponProperty.VELVET, "flamberge_velvet");
        skin(FORKED_GREATSWORD,                WeaponProperty.LIGHTNING, "forked_greatsword_lightning");
        skin(FORKED_GREATSWORD,                WeaponProperty.FRENZY, "forked_greatsword_frenzy");
        skin(FORKED_GREATSWORD,                WeaponProperty.VELVET, "forked_greatsword_velvet");
        skin(GARGOYLES_GREATSWORD,             WeaponProperty.LIGHTNING, "gargoyles_greatsword_lightning");
        skin(GARGOYLES_GREATSWORD,             WeaponProperty.FRENZY, "gargoyles_greatsword_frenzy");
        skin(GARGOYLES_GREATSWORD,             WeaponProperty.VELVET, "gargoyles_greatsword_velvet");
        // colossalSkin changes only the speed, to -3.1. These three calls are the whole skin set
        // of COLOSSAL_GREATSWORD, so findSkin for it with, say, SHARP returns null.
        colossalSkin(COLOSSAL_GREATSWORD,              WeaponProperty.LIGHTNING, "colossal_greatsword_lightning");
        colossalSkin(COLOSSAL_GREATSWORD,              WeaponProperty.FRENZY, "colossal_greatsword_frenzy");
        colossalSkin(COLOSSAL_GREATSWORD,              WeaponProperty.VELVET, "colossal_greatsword_velvet");
        colossalSkin(ASTORA_COLOSSAL_GREATSWORD,       WeaponProperty.LIGHTNING, "astora_colossal_greatsword_lightning");
        colossalSkin(ASTORA_COLOSSAL_GREATSWORD,       WeaponProperty.FRENZY, "astora_colossal_greatsword_frenzy");
        colossalSkin(ASTORA_COLOSSAL_GREATSWORD,       WeaponProperty.VELVET, "astora_colossal_greatsword_velvet");
        colossalSkin(CATHEDRAL_KNIGHT_COLOSSAL_GREATSWORD, WeaponProperty.LIGHTNING, "cathedral_knight_colossal_greatsword_lightning");
        colossalSkin(CATHEDRAL_KNIGHT_COLOSSAL_GREATSWORD, WeaponProperty.FRENZY, "cathedral_knight_colossal_greatsword_frenzy");
        colossalSkin(CATHEDRAL_KNIGHT_COLOSSAL_GREATSWORD, WeaponProperty.VELVET, "cathedral_knight_colossal_greatsword_velvet");
        colossalSkin(LOTHRIC_KNIGHT_COLOSSAL_GREATSWORD,   WeaponProperty.LIGHTNING, "lothric_knight_colossal_greatsword_lightning");
        colossalSkin(LOTHRIC_KNIGHT_COLOSSAL_GREATSWORD,   WeaponProperty.FRENZY, "lothric_knight_colossal_greatsword_frenzy");
        colossalSkin(LOTHRIC_KNIGHT_COLOSSAL_GREATSWORD,   WeaponProperty.VELVET, "lothric_knight_colossal_greatsword_velvet");
        colossalSkin(TROLL_KNIGHTS_COLOSSAL_SWORD,     WeaponProperty.LIGHTNING, "troll_knights_colossal_sword_lightning");
        colossalSkin(TROLL_KNIGHTS_COLOSSAL_SWORD,     WeaponProperty.FRENZY, "troll_knights_colossal_sword_frenzy");
        colossalSkin(TROLL_KNIGHTS_COLOSSAL_SWORD,     WeaponProperty.VELVET, "troll_knights_colossal_sword_velvet");
        colossalSkin(WATCHDOGS_COLOSSAL_GREATSWORD,    WeaponProperty.LIGHTNING, "watchdogs_colossal_greatsword_lightning");
        colossalSkin(WATCHDOGS_COLOSSAL_GREATSWORD,    WeaponProperty.FRENZY, "watchdogs_colossal_greatsword_frenzy");
        colossalSkin(WATCHDOGS_COLOSSAL_GREATSWORD,    WeaponProperty.VELVET, "watchdogs_colossal_greatsword_velvet");
        colossalSkin(ZWEIHANDER,                       WeaponProperty.LIGHTNING, "zweihander_lightning");
        colossalSkin(ZWEIHANDER,                       WeaponProperty.FRENZY, "zweihander_frenzy");
        colossalSkin(ZWEIHANDER,                       WeaponProperty.VELVET, "zweihander_velvet");

        // Dismounter, Bloodhound's Fang, Hefty Scimitar: lightning / frenzy / velvet.
        skin(DISMOUNTER,       WeaponProperty.LIGHTNING, "dismounter_lightning");
        // After these, each of the three bases has 14 skins: 11 from the loop plus lightning,
        // frenzy and velvet, with no glintstone.
        skin(DISMOUNTER,       WeaponProperty.FRENZY,    "dismounter_frenzy");
        skin(DISMOUNTER,       WeaponProperty.VELVET,    "dismounter_velvet");
        skin(BLOODHOUNDS_FANG, WeaponProperty.LIGHTNING, "bloodhounds_fang_lightning");
        skin(BLOODHOUNDS_FANG, WeaponProperty.FRENZY,    "bloodhounds_fang_frenzy");
        skin(BLOODHOUNDS_FANG, WeaponProperty.VELVET,    "bloodhounds_fang_velvet");
        skin(HEFTY_SCIMITAR,   WeaponProperty.LIGHTNING, "hefty_scimitar_lightning");
        skin(HEFTY_SCIMITAR,   WeaponProperty.FRENZY,    "hefty_scimitar_frenzy");
        skin(HEFTY_SCIMITAR,   WeaponProperty.VELVET,    "hefty_scimitar_velvet");

        // ───────────── Curved-sword Type Skins ─────────────
        // Uchigatana lightning / frenzy / velvet.
        katanaSkin(WeaponProperty.LIGHTNING, "uchigatana_lightning");
        // These bring the uchigatana to 15 skins: 11 from the first block, glintstone, and these
        // three.
        katanaSkin(WeaponProperty.FRENZY,    "uchigatana_frenzy");
        katanaSkin(WeaponProperty.VELVET,    "uchigatana_velvet");

        // Broadsword / Long Sword / Lothric Knight Sword: lightning / frenzy / velvet.
        swordSkin(BROADSWORD,          WeaponProperty.LIGHTNING, "broadsword_lightning");
        // Each sword ends with 15 skins, the same set as the uchigatana, spread over the earlier
        // blocks and the glintstone group.
        swordSkin(BROADSWORD,              WeaponProperty.FRENZY,    "broadsword_frenzy");
        swordSkin(BROADSWORD,              WeaponProperty.VELVET,    "broadsword_velvet");
        swordSkin(LONG_SWORD,         WeaponProperty.LIGHTNING, "long_sword_lightning");
        swordSkin(LONG_SWORD,             WeaponProperty.FRENZY,    "long_sword_frenzy");
        swordSkin(LONG_SWORD,             WeaponProperty.VELVET,    "long_sword_velvet");
        swordSkin(LOTHRIC_KNIGHT_SWORD,           WeaponProperty.LIGHTNING, "lothric_knight_sword_lightning");
        swordSkin(LOTHRIC_KNIGHT_SWORD,               WeaponProperty.FRENZY,    "lothric_knight_sword_frenzy");
        swordSkin(LOTHRIC_KNIGHT_SWORD,               WeaponProperty.VELVET,    "lothric_knight_sword_velvet");
    }

    // ───────────── registration helpers ─────────────
    private static RegistryObject<Item> common(String name) {
        // Shortcut for a regular +0 greatsword at GREATSWORD_ATTACK_SPEED.
        return common(name, 0);
    }

    private static RegistryObject<Item> common(String name, int traitDamage) {
        // Keeps the given trait damage and fills in the regular -3.0 speed, so only colossal
        // entries need the three-argument form.
        return common(name, traitDamage, GREATSWORD_ATTACK_SPEED);
    }

    private static RegistryObject<Item> common(String name, int traitDamage, float attackSpeed) {
        // The lambda captures traitDamage and attackSpeed. The PropertyGreatswordItem and its
        // fresh Item.Properties are built only when the registry invokes the supplier.
        RegistryObject<Item> obj = ITEMS.register(name, () -> new PropertyGreatswordItem(
                GREATSWORD_TIER, traitDamage, attackSpeed,
                new Item.Properties()));
        // Added at class load, before any item exists, so ALL_WEAPONS is complete as soon as the
        // class is initialised.
        ALL_WEAPONS.add(obj);
        return obj;
    }

    private static RegistryObject<Item> legendary(String name, UniquePower power) {
        // Legendary default trait damage is 1, unlike common's 0.
        return legendary(name, power, 1);
    }

    private static RegistryObject<Item> legendary(String name, UniquePower power, int traitDamage) {
        // Every legendary shares GREATSWORD_TIER and -3.0. The UniquePower is passed as the last
        // constructor argument.
        RegistryObject<Item> obj = ITEMS.register(name, () -> new LegendaryGreatswordItem(
                GREATSWORD_TIER, traitDamage, GREATSWORD_ATTACK_SPEED,
                new Item.Properties(), power));
        // Legendaries join ALL_WEAPONS but never appear as SKINNED keys, so findSkin returns null
        // for them.
        ALL_WEAPONS.add(obj);
        return obj;
    }

    // ───────────── katana weapon-parents (KatanaItem) ─────────────
    private static RegistryObject<Item> katana(String name) {
        // -1 trait damage and -2.4 speed on KATANA_TIER. UCHIGATANA is the only caller of this
        // helper.
        RegistryObject<Item> obj = ITEMS.register(name, () -> new KatanaItem(
                KATANA_TIER, -1, -2.4f,
                new Item.Properties()));
        ALL_WEAPONS.add(obj);
        return obj;
    }

    /**
     * A katana-class blade (Broadsword / Long Sword / LK Sword): a KatanaItem with no trait damage.
     */
    private static RegistryObject<Item> sword(String name) {
        // Same as katana() apart from trait damage 0.
        RegistryObject<Item> obj = ITEMS.register(name, () -> new KatanaItem(
                KATANA_TIER, 0, -2.4f,
                new Item.Properties()));
        ALL_WEAPONS.add(obj);
        return obj;
    }

    // katanaSkin: SkinnedKatanaItem variant of the Uchigatana.
    private static void katanaSkin(WeaponProperty prop, String name) {
        // Same tier, trait damage and speed as the uchigatana (-1, -2.4), with the property added
        // as the last argument.
        RegistryObject<Item> obj = ITEMS.register(name, () -> new SkinnedKatanaItem(
                KATANA_TIER, -1, -2.4f, new Item.Properties(), prop));
        // computeIfAbsent creates the parent's EnumMap on its first skin and reuses it afterwards.
        // A second put for a property already present would replace that map entry, while
        // SKINNED_WEAPONS would still list both handles.
        SKINNED.computeIfAbsent(UCHIGATANA, m -> new EnumMap<>(WeaponProperty.class)).put(prop, obj);
        // Runs at class load, so the flat list is complete before any skin item is constructed.
        SKINNED_WEAPONS.add(obj);
    }

    // swordSkin: SkinnedKatanaItem at +0 (attack speed -2.4) sharing the parent's attack speed.
    private static void swordSkin(RegistryObject<Item> parent, WeaponProperty prop, String name) {
        // Unlike katanaSkin, trait damage here is 0.
        RegistryObject<Item> obj = ITEMS.register(name, () -> new SkinnedKatanaItem(
                KATANA_TIER, 0, -2.4f, new Item.Properties(), prop));

        // Filed under the passed parent, so each sword keeps a separate property map.
        SKINNED.computeIfAbsent(parent, m -> new EnumMap<>(WeaponProperty.class)).put(prop, obj);
        SKINNED_WEAPONS.add(obj);
    }

    private static void skin(RegistryObject<Item> parent, WeaponProperty prop, String name) {
        // Fixes the speed at GREATSWORD_ATTACK_SPEED (-3.0) for regular greatswords, the
        // Dismounter, Bloodhound's Fang and Hefty Scimitar.
        skin(parent, prop, name, GREATSWORD_ATTACK_SPEED);
    }

    private static void colossalSkin(RegistryObject<Item> parent, WeaponProperty prop, String name) {
        // Same as skin but at COLOSSAL_ATTACK_SPEED (-3.1). Only the speed differs.
        skin(parent, prop, name, COLOSSAL_ATTACK_SPEED);
    }

    // skin: SkinnedGreatswordItem at +0 with the given attack speed.
    private static void skin(RegistryObject<Item> parent, WeaponProperty prop, String name, float attackSpeed) {
        // Every greatsword-family skin uses GREATSWORD_TIER and trait damage 0, so the parent's
        // trait damage is never passed on.
        RegistryObject<Item> obj = ITEMS.register(name, () -> new SkinnedGreatswordItem(
                GREATSWORD_TIER, 0, attackSpeed,
                new Item.Properties(), prop));

        // The key is the parent handle itself. Lookups later compare the items those handles
        // resolve to, so the same handle object must be passed for all skins of one base.
        SKINNED.computeIfAbsent(parent, m -> new EnumMap<>(WeaponProperty.class)).put(prop, obj);
        SKINNED_WEAPONS.add(obj);
    }

    /** The skinned weapon for a base + trait, or null. */
    public static Item findSkin(Item base, WeaponProperty prop) {
        // Scans every parent and compares each key's resolved item with base by identity, so the
        // items must already be registered. For example, the claymore item with SIMPLE returns the
        // claymore_raw item.
        for (var e : SKINNED.entrySet())
            if (e.getKey().get() == base) {
                // The parent exists but may lack that property. The EnumMap then returns null, for
                // example KNIGHTS_GREATSWORD with GLINTSTONE.
                var by = e.getValue().get(prop);
                // Resolves the skin handle only when one was found.
                return by == null ? null : by.get();
            }
        // Reached for anything that is not a skin parent: a legendary, a prop, a skin item itself,
        // or null.
        return null;
    }

    /** The base a skin descends from, or null. */
    public static Item baseOf(Item item) {
        // Visits every skin handle of every parent until one resolves to item, so the cost grows
        // with the total skin count. baseOf on the claymore_raw item returns the claymore item.
        for (var e : SKINNED.entrySet())
            for (RegistryObject<Item> by : e.getValue().values())
                if (by.get() == item) return e.getKey().get();
        // Base weapons appear only as keys, never as values, so baseOf on a base weapon lands here
        // and returns null.
        return null;
    }


    /**
     * Returns null without queuing anything while SHIELDS_ENABLED is false. Each shield field then
     * holds null.
     */
    private static RegistryObject<Item> shield(String name, int durability, Supplier<Item> repair) {
        // SHIELDS_ENABLED is a compile-time constant, so this branch is fixed when the class is
        // compiled.
        if (!SHIELDS_ENABLED) {
            return null;
        }
        // Durability goes into the item properties. The repair supplier is wrapped again, so the
        // repair item is read only when the ingredient is requested.
        return ITEMS.register(name, () -> new ERShieldItem(
                new Item.Properties().m_41503_(durability),
                () -> Ingredient.m_43929_(repair.get())));
    }

    /**
     * Calling this loads the class first, so every static registration above is queued before the
     * register is attached to the mod bus. The suppliers then run during the item registry event.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }

    /**
     * Private so the class is never instantiated.
     */
    private ERItems() {}
}
