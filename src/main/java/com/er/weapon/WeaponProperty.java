package com.er.weapon;

import com.er.config.ERConfig;
import com.er.status.StatusType;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A weapon's property ("attribute class").
 *
 * <p>{@link #PLAIN} is the default weapon; {@link #SIMPLE} is a plain upgrade
 * with a little more flat damage; the remaining properties carry their own
 * bonuses or status build-up.
 */
public enum WeaponProperty implements WeaponTrait {
    //               id          reagent(default)     color    flatWpnDmg  staminaBonus  buildup    buildupAmount
    PLAIN  ("plain",   () -> Items.f_41852_,  0xC8C8C8,  0.0f,  0.0f,  null,       0.0f),
    /**
     * With the default reagents, SIMPLE and RAW share one item; byReagent skips RAW, so that item
     * resolves to SIMPLE.
     */
    SIMPLE ("simple",  () -> Items.f_42418_,  0xC8C8C8,  2.0f,  0.0f,  null,       0.0f),
    SHARP  ("sharp",   () -> Items.f_42417_,  0xFFE066,  1.0f,  0.0f,  null,       0.0f),
    /** RAW is never forgeable; a RAW weapon reads as SIMPLE. */
    RAW    ("raw",     () -> Items.f_42418_,  0x8A7A70,  1.0f,  0.0f,  null,       0.0f),
    /**
     * REFINED is the only property with a default stamina bonus (4.0).
     */
    REFINED("refined", () -> Items.f_42415_,  0x5BE0D0,  1.0f,  4.0f,  null,       0.0f),
    HOLY   ("holy",    () -> Items.f_42686_,  0xFFF3B0,  0.0f,  0.0f,  null,       0.0f),
    MAGIC  ("magic",   () -> Items.f_151049_, 0xC77DFF,  0.0f,  0.0f,  null,       0.0f),
    /**
     * Every status property defaults to 4.0 build-up, while the status type itself comes from this
     * table and not from the config.
     */
    FROSTY ("frosty",  () -> Items.f_42363_,  0x5AB6E6,  0.0f,  0.0f,  StatusType.FROSTBITE, 4.0f),
    BLOODY ("bloody",  () -> Items.f_42588_,  0xB01030,  0.0f,  0.0f,  StatusType.BLEEDING,  4.0f),
    POISONOUS("poisonous", () -> Items.f_42029_, 0x59C24A, 0.0f,  0.0f,  StatusType.POISON,  4.0f),
    DARK   ("dark",    () -> Items.f_42679_,  0x9A55C9,  0.0f,  0.0f,  StatusType.DARK, 4.0f),
    FIERY  ("fiery",   () -> Items.f_42593_,  0xFF7A1A,  0.0f,  0.0f,  StatusType.FIRE,     4.0f),
    OCCULT ("occult",  () -> Items.f_42583_,  0x8A9A5B,  0.0f,  0.0f,  null,       0.0f),
    GLINTSTONE("glintstone",  () -> Items.f_42534_, 0x7FE6FF, 0.0f,  0.0f,  null,       0.0f),
    LIGHTNING("lightning", () -> Items.f_151041_, 0x9DB9FA, 0.0f,  0.0f,  StatusType.LIGHTNING, 4.0f),
    FRENZY   ("frenzy",    () -> Items.f_42613_,  0xF3B030, 0.0f,  0.0f,  StatusType.MADNESS,  4.0f),
    VELVET   ("velvet",    () -> Items.f_151014_, 0xC4A2E0, 0.0f,  0.0f,  StatusType.SLEEP,   4.0f);

    private final String id;
    /**
     * Kept as a supplier so the item is read only when defaultReagent is called.
     */
    private final Supplier<Item> reagent;
    private final int color;
    private final float flatWeaponDamage;  // default flat weapon damage bonus
    private final float staminaBonus;      // default stamina bonus
    private final StatusType buildupType;  // status this property inflicts, null = none
    private final float buildupAmount;     // default status build-up

    /**
     * Arguments follow the column order of the table above.
     */
    WeaponProperty(String id, Supplier<Item> reagent, int color, float flatWeaponDamage, float staminaBonus, StatusType buildupType, float buildupAmount) {
        this.id = id;
        this.reagent = reagent;
        this.color = color;
        this.flatWeaponDamage = flatWeaponDamage;
        this.staminaBonus = staminaBonus;
        this.buildupType = buildupType;
        this.buildupAmount = buildupAmount;
    }

    public String id() { return id; }

    /** The active forging reagent, as resolved by the config. */
    public Item reagent() {
        return ERConfig.propertyReagent(this);
    }

    public int color() { return color; }

    /** Flat weapon damage bonus, as resolved by the config. */
    public float flatWeaponDamage() { return ERConfig.propertyFlatDamage(this); }

    /** Stamina bonus, as resolved by the config. */
    public float staminaBonus() { return ERConfig.propertyStaminaBonus(this); }

    /** The status type this weapon's property inflicts, or {@code null} if none. */
    public StatusType buildupType() { return buildupType; }

    /** Status build-up amount, as resolved by the config. */
    public float buildupAmount() { return ERConfig.propertyBuildupAmount(this); }

    /** The built-in default reagent. */
    public Item defaultReagent() { return reagent.get(); }

    /**
     * The {@code bks_weapon_arts} essence matching this property, or {@code null}.
     * Resolved by registry id, so it is {@code null} when that item is not registered.
     */
    public Item essenceReagent() {
        // PLAIN, SIMPLE, SHARP, RAW and REFINED have no essence and return null.
        String essence = switch (this) {
            case LIGHTNING -> "storm_essence";
            case FRENZY -> "frenzy_essence";
            case VELVET -> "velvet_essence";
            case FIERY -> "fire_essence";
            case FROSTY -> "frost_essence";
            case HOLY -> "holy_essence";
            case MAGIC -> "meteoric_essence";
            case GLINTSTONE -> "glintstone_essence";
            case DARK -> "dark_essence";
            case OCCULT -> "occult_essence";
            case BLOODY -> "blood_essence";
            case POISONOUS -> "poison_essence";
            default -> null;
        };
        if (essence == null) return null;
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("bks_weapon_arts", essence));
        // An unregistered id can come back as the registry's default Items.f_41852_ instead of
        // null, so both count as absent.
        return item == null || item == Items.f_41852_ ? null : item;
    }

    /** Table's default flat bonus. */
    public float defaultFlatWeaponDamage() { return flatWeaponDamage; }

    /** Table's default stamina bonus. */
    public float defaultStaminaBonus() { return staminaBonus; }

    /** Table's default status buildup. */
    public float defaultBuildupAmount() { return buildupAmount; }

    /** Properties that can be forged onto a weapon. */
    public boolean availableForForging() { return this != PLAIN && this != RAW && this != FRENZY && this != VELVET; }

    /** Whether this property is an elemental one. */
    public boolean elemental() { return this != PLAIN && this != SIMPLE && this != SHARP && this != REFINED && this != RAW; }

    public static WeaponProperty byId(String id) {
        // Exact, case-sensitive match; a null or unknown id returns null.
        for (WeaponProperty p : values()) if (p.id.equals(id)) return p;
        return null;
    }

    /** The forgeable property this reagent represents, or null if the item is not a reagent. */
    public static WeaponProperty byReagent(Item item) {
        for (WeaponProperty p : values()) {
            // Scans in declaration order, so if the config gives two forgeable properties the same
            // reagent, the earlier constant wins. Items.f_41852_ never matches, even when a
            // reagent resolves to it.
            if (p.availableForForging() && item != Items.f_41852_ && p.reagent() == item) return p;
        }
        return null;
    }
}
