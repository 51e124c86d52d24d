/*
 * Builds Epic Fight weapon capability builders for five weapon types and registers a factory for
 * each into the preset registry's type map. apply() stores one Item-to-builder function per
 * resource location. Each function chains a base builder with category, collider, style provider,
 * combination predicate, innate skill, impact attribute, and per-style combos and living motions
 * for TWO_HAND, ONE_HAND, MIXED and POWERSTANCE. The function then passes the builder through
 * withStance, which adds the optional arts mod's stance style. The tachi factory records every
 * item it builds in a concurrent set that isTachi reads, so isTachi can only answer true after
 * that factory has run for the item. ERConfig.ownWeaponTypesOnly decides both whether the
 * epicfight ids are overwritten and which items allowsWeaponChanges accepts.
 */
package com.er.gameasset;

import com.er.combat.MixedStance;
import com.er.combat.Powerstance;
import com.er.config.ERConfig;
import com.er.registry.ERItems;
import com.er.skill.ERSkills;
import com.mojang.datafixers.util.Pair;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;
import yesman.epicfight.world.capabilities.item.WeaponCapability;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

/**
 * ER weapon capability registry: greatsword, sword, tachi, katana and colossal greatsword types.
 */
public class ERWeapons {

    /**
     * True if the weapon allows weapon changes: always when the config allows every weapon type,
     * otherwise only for this mod's items.
     */
    public static boolean allowsWeaponChanges(ItemStack stack) {
        // The null test and the m_41619_ test short-circuit, so a null stack returns false without
        // reaching m_41720_ and the Item overload.
        return stack != null && !stack.m_41619_() && allowsWeaponChanges(stack.m_41720_());
    }

    /**
     * The Item overload is shared by the stack overload and by isTachi. The result depends only on
     * the config flag and the registry namespace of the item, and nothing is cached between calls.
     */
    private static boolean allowsWeaponChanges(Item item) {
        // With the flag off, every item passes, including one that has no registry key. The
        // registry lookup below is then never made.
        if (!ERConfig.ownWeaponTypesOnly()) return true;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        // equals is called on the literal, so a null namespace from m_135827_ would also give
        // false. For example, an id with namespace er_animations gives true, and an id under any
        // other namespace gives false.
        return id != null && "er_animations".equals(id.m_135827_());
    }

    /** Registers the weapon types from the preset registry event. */
    public static void register(WeaponCapabilityPresetRegistryEvent event) { apply(event.getTypeEntry()); }

    /** The one weapon-type table. */
    public static void apply(Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> typeEntry) {
        // The three factories are kept in locals so that the same function objects go under both
        // the er_animations keys and, further down, the epicfight keys.
        Function<Item, CapabilityItem.Builder> greatsword = ERWeapons::greatsword;
        Function<Item, CapabilityItem.Builder> sword = ERWeapons::sword;
        Function<Item, CapabilityItem.Builder> tachi = ERWeapons::tachi;
        // Map.put replaces any entry already stored under the same key, so these ids map to the
        // factories below no matter what was registered under them before. Katana and
        // colossal_greatsword only ever get er_animations ids.
        typeEntry.put(new ResourceLocation("er_animations", "greatsword"), greatsword);
        typeEntry.put(new ResourceLocation("er_animations", "sword"), sword);
        typeEntry.put(new ResourceLocation("er_animations", "tachi"), tachi);
        typeEntry.put(new ResourceLocation("er_animations", "katana"), ERWeapons::katana);
        typeEntry.put(new ResourceLocation("er_animations", "colossal_greatsword"), ERWeapons::colossalGreatsword);
        // when not restricted to own weapon types, ALSO replace EpicFight's own greatsword/sword/tachi types
        if (!ERConfig.ownWeaponTypesOnly()) {
            // These puts overwrite the epicfight greatsword, sword and tachi presets, so items
            // mapped to those preset ids get the builders defined here. The config flag is read
            // each time apply runs, so the choice follows the setting at that moment.
            typeEntry.put(new ResourceLocation("epicfight", "greatsword"), greatsword);
            typeEntry.put(new ResourceLocation("epicfight", "sword"), sword);
            typeEntry.put(new ResourceLocation("epicfight", "tachi"), tachi);
        }
    }

    /**
     * The stance style of the optional arts mod, resolved reflectively; null when the mod is absent.
     */
    private static Style bksStanceStyle() {
        // getField(...).get(null) reads a public static field, so no instance is needed. A missing
        // class or field, or a failed access, raises a ReflectiveOperationException, which becomes
        // null. The lookup is not cached and runs again on every withStance call.
        try {
            return (Style) Class.forName("com.bk.arts.art.ArtStyles").getField("STANCE").get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Adds the stance style combo and motions when the stance style is available and the builder is a
     * weapon capability builder.
     */
    private static CapabilityItem.Builder withStance(
            CapabilityItem.Builder builder,
            AnimationManager.AnimationAccessor<? extends BasicAttackAnimation> attack1,
            AnimationManager.AnimationAccessor<? extends StaticAnimation> hold,
            AnimationManager.AnimationAccessor<? extends StaticAnimation> walk) {
        // A null stance means the arts mod style could not be resolved. The builder then comes
        // back exactly as built, without stance entries.
        Style stance = bksStanceStyle();
        // The pattern variable weapon is bound only when the builder is a
        // WeaponCapability.Builder, because only that type offers newStyleCombo and
        // livingMotionModifier. Any other builder is returned unchanged.
        if (stance == null || !(builder instanceof WeaponCapability.Builder weapon)) return builder;
        // The same clip fills all three combo slots, so every step of the stance combo plays
        // attack1.
        weapon.newStyleCombo(stance, attack1, attack1, attack1);
        // In the stance style, IDLE, JUMP, FALL, LANDING_RECOVERY and KNEEL use hold, while WALK,
        // CHASE, RUN and SNEAK use walk. BLOCK, SWIM and the fly motions are not set for this
        // style.
        weapon.livingMotionModifier(stance, LivingMotions.IDLE, hold);
        weapon.livingMotionModifier(stance, LivingMotions.WALK, walk);
        weapon.livingMotionModifier(stance, LivingMotions.CHASE, walk);
        weapon.livingMotionModifier(stance, LivingMotions.RUN, walk);
        weapon.livingMotionModifier(stance, LivingMotions.JUMP, hold);
        weapon.livingMotionModifier(stance, LivingMotions.FALL, hold);
        weapon.livingMotionModifier(stance, LivingMotions.LANDING_RECOVERY, hold);
        weapon.livingMotionModifier(stance, LivingMotions.KNEEL, hold);
        weapon.livingMotionModifier(stance, LivingMotions.SNEAK, walk);
        return weapon;
    }

    /**
     * This one predicate is passed as weaponCombinationPredicator to all four base builders. It
     * defers to MixedStance.isActive for the entity patch it is given.
     */
    private static final Function<LivingEntityPatch<?>, Boolean> MIXED_PAIR = MixedStance::isActive;

    /**
     * The katana factory is the katana base plus the katana-specific stance clips from
     * WeaponArtAnimations.
     */
    private static CapabilityItem.Builder katana(Item item) {
        return withStance(katanaBase(item),
                WeaponArtAnimations.KATANA_STANCE_ATTACK1,
                WeaponArtAnimations.KATANA_STANCE_HOLD,
                WeaponArtAnimations.KATANA_STANCE_WALK);
    }

    /**
     * The katana base uses the TACHI category, the katana collider, an impact modifier of 2.0 and
     * KATANA_THRUST for every stack. TWO_HAND has seven combo clips: five autos, a dash and a
     * jump. ONE_HAND and MIXED use the same seven OH clips. POWERSTANCE has six clips: four PS
     * autos plus the OH dash and jump. All four styles set the same fourteen motions. BLOCK always
     * uses KatanaAnimations.GUARD, and SWIM, FLY, CREATIVE_FLY and CREATIVE_IDLE always use the
     * biped tachi hold.
     */
    private static CapabilityItem.Builder katanaBase(Item item) {
        return WeaponCapability.builder()
                .category(CapabilityItem.WeaponCategories.TACHI)
                .collider(KatanaAnimations.COLLIDER)
                .styleProvider(ERWeapons::katanaStyle)
                .weaponCombinationPredicator(MIXED_PAIR)
                .innateSkill(CapabilityItem.Styles.COMMON, (itemstack) -> ERSkills.KATANA_THRUST)
                .addStyleAttibutes(CapabilityItem.Styles.COMMON, Pair.of(EpicFightAttributes.IMPACT.get(), EpicFightAttributes.getImpactModifier(2.0D)))
                .newStyleCombo(CapabilityItem.Styles.TWO_HAND,
                        KatanaAnimations.AUTO1, KatanaAnimations.AUTO2, KatanaAnimations.AUTO3,
                        KatanaAnimations.AUTO4, KatanaAnimations.AUTO5, KatanaAnimations.DASH,
                        KatanaAnimations.JUMP)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.IDLE, KatanaAnimations.HOLD)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.WALK, KatanaAnimations.WALK)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.CHASE, KatanaAnimations.WALK)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.RUN, KatanaAnimations.RUN)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.JUMP, KatanaAnimations.JUMP_MOTION)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.FALL, KatanaAnimations.FALL)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.LANDING_RECOVERY, KatanaAnimations.LANDING)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.KNEEL, KatanaAnimations.SNEAK_IDLE)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.SNEAK, KatanaAnimations.SNEAK_WALK)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.BLOCK, KatanaAnimations.GUARD)
                // swim/fly motions use the tachi hold
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.SWIM, Animations.BIPED_HOLD_TACHI)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.FLY, Animations.BIPED_HOLD_TACHI)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.CREATIVE_FLY, Animations.BIPED_HOLD_TACHI)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.CREATIVE_IDLE, Animations.BIPED_HOLD_TACHI)
                // ONE-HAND pool
                .newStyleCombo(CapabilityItem.Styles.ONE_HAND,
                        KatanaAnimations.OH_AUTO1, KatanaAnimations.OH_AUTO2, KatanaAnimations.OH_AUTO3,
                        KatanaAnimations.OH_AUTO4, KatanaAnimations.OH_AUTO5, KatanaAnimations.OH_DASH,
                        KatanaAnimations.OH_JUMP)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.IDLE, KatanaAnimations.OH_HOLD)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.WALK, KatanaAnimations.OH_WALK)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.CHASE, KatanaAnimations.OH_WALK)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.RUN, KatanaAnimations.OH_RUN)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.JUMP, KatanaAnimations.OH_JUMP_MOTION)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.FALL, KatanaAnimations.OH_FALL)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.LANDING_RECOVERY, KatanaAnimations.OH_LANDING)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.KNEEL, KatanaAnimations.OH_SNEAK_IDLE)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.SNEAK, KatanaAnimations.OH_SNEAK_WALK)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.BLOCK, KatanaAnimations.GUARD)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.SWIM, Animations.BIPED_HOLD_TACHI)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.FLY, Animations.BIPED_HOLD_TACHI)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.CREATIVE_FLY, Animations.BIPED_HOLD_TACHI)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.CREATIVE_IDLE, Animations.BIPED_HOLD_TACHI)
                // MIXED pool: same clips as the one-hand pool
                .newStyleCombo(ERStyles.MIXED,
                        KatanaAnimations.OH_AUTO1, KatanaAnimations.OH_AUTO2, KatanaAnimations.OH_AUTO3,
                        KatanaAnimations.OH_AUTO4, KatanaAnimations.OH_AUTO5, KatanaAnimations.OH_DASH,
                        KatanaAnimations.OH_JUMP)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.IDLE, KatanaAnimations.OH_HOLD)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.WALK, KatanaAnimations.OH_WALK)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.CHASE, KatanaAnimations.OH_WALK)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.RUN, KatanaAnimations.OH_RUN)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.JUMP, KatanaAnimations.OH_JUMP_MOTION)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.FALL, KatanaAnimations.OH_FALL)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.LANDING_RECOVERY, KatanaAnimations.OH_LANDING)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.KNEEL, KatanaAnimations.OH_SNEAK_IDLE)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.SNEAK, KatanaAnimations.OH_SNEAK_WALK)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.BLOCK, KatanaAnimations.GUARD)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.SWIM, Animations.BIPED_HOLD_TACHI)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.FLY, Animations.BIPED_HOLD_TACHI)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.CREATIVE_FLY, Animations.BIPED_HOLD_TACHI)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.CREATIVE_IDLE, Animations.BIPED_HOLD_TACHI)
                // POWERSTANCE pool (dual-wield)
                .newStyleCombo(ERStyles.POWERSTANCE, 
                        KatanaAnimations.PS_AUTO1, KatanaAnimations.PS_AUTO2, KatanaAnimations.PS_AUTO3,
                        KatanaAnimations.PS_AUTO4, KatanaAnimations.OH_DASH, KatanaAnimations.OH_JUMP)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.IDLE, KatanaAnimations.OH_HOLD)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.WALK, KatanaAnimations.OH_WALK)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.CHASE, KatanaAnimations.OH_WALK)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.RUN, KatanaAnimations.OH_RUN)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.JUMP, KatanaAnimations.OH_JUMP_MOTION)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.FALL, KatanaAnimations.OH_FALL)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.LANDING_RECOVERY, KatanaAnimations.OH_LANDING)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.KNEEL, KatanaAnimations.OH_SNEAK_IDLE)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.SNEAK, KatanaAnimations.OH_SNEAK_WALK)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.BLOCK, KatanaAnimations.GUARD)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.SWIM, Animations.BIPED_HOLD_TACHI)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.FLY, Animations.BIPED_HOLD_TACHI)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.CREATIVE_FLY, Animations.BIPED_HOLD_TACHI)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.CREATIVE_IDLE, Animations.BIPED_HOLD_TACHI);
    }

    /**
     * The style provider for sword items. The checks run in order and the first match wins. For
     * example, if m_21206_().m_41619_() is false and both isDualWielding and MixedStance.isActive
     * are true, the result is POWERSTANCE, because that check comes first. If neither is true, the
     * result is ONE_HAND.
     */
    private static Style swordStyle(LivingEntityPatch<?> entitypatch) {
        if (entitypatch.getOriginal().m_21206_().m_41619_()) return CapabilityItem.Styles.TWO_HAND;
        if (Powerstance.isDualWielding(entitypatch)) return ERStyles.POWERSTANCE;
        if (MixedStance.isActive(entitypatch)) return ERStyles.MIXED;
        return CapabilityItem.Styles.ONE_HAND;
    }

    /**
     * Swords reuse the greatsword stance clips (GS_STANCE_*) for the arts mod stance, not clips of
     * their own.
     */
    private static CapabilityItem.Builder sword(Item item) {
        return withStance(swordBase(item),
                WeaponArtAnimations.GS_STANCE_ATTACK1,
                WeaponArtAnimations.GS_STANCE_HOLD,
                WeaponArtAnimations.GS_STANCE_WALK);
    }

    /**
     * The sword base uses the SWORD category, the sword collider, an impact modifier of 1.0 and
     * SWORD_THRUST. TWO_HAND, ONE_HAND and MIXED each have five clips: three autos, a dash and a
     * jump. POWERSTANCE has six: four PS autos plus the OH dash and jump. All living motions are
     * borrowed from KatanaAnimations. TWO_HAND sets ten motions, and the other three styles set
     * only IDLE, WALK, CHASE, RUN and BLOCK. SWIM and the fly motions are not set for any sword
     * style.
     */
    private static CapabilityItem.Builder swordBase(Item item) {
        return WeaponCapability.builder()
                .category(CapabilityItem.WeaponCategories.SWORD)
                .collider(SwordAnimations.COLLIDER)
                .styleProvider(ERWeapons::swordStyle)
                .weaponCombinationPredicator(MIXED_PAIR)
                .innateSkill(CapabilityItem.Styles.COMMON, (itemstack) -> ERSkills.SWORD_THRUST)
                .addStyleAttibutes(CapabilityItem.Styles.COMMON, Pair.of(EpicFightAttributes.IMPACT.get(), EpicFightAttributes.getImpactModifier(1.0D)))
                .newStyleCombo(CapabilityItem.Styles.TWO_HAND,
                        SwordAnimations.AUTO1, SwordAnimations.AUTO2, SwordAnimations.AUTO3,
                        SwordAnimations.DASH, SwordAnimations.JUMP)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.IDLE, KatanaAnimations.HOLD)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.WALK, KatanaAnimations.WALK)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.CHASE, KatanaAnimations.WALK)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.RUN, KatanaAnimations.RUN)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.JUMP, KatanaAnimations.JUMP_MOTION)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.FALL, KatanaAnimations.FALL)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.LANDING_RECOVERY, KatanaAnimations.LANDING)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.KNEEL, KatanaAnimations.SNEAK_IDLE)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.SNEAK, KatanaAnimations.SNEAK_WALK)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.BLOCK, KatanaAnimations.GUARD)
                .newStyleCombo(CapabilityItem.Styles.ONE_HAND,
                        SwordAnimations.OH_AUTO1, SwordAnimations.OH_AUTO2, SwordAnimations.OH_AUTO3,
                        SwordAnimations.OH_DASH, SwordAnimations.OH_JUMP)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.IDLE, KatanaAnimations.OH_HOLD)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.WALK, KatanaAnimations.OH_WALK)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.CHASE, KatanaAnimations.OH_WALK)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.RUN, KatanaAnimations.OH_RUN)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.BLOCK, KatanaAnimations.GUARD)
                .newStyleCombo(ERStyles.MIXED,
                        SwordAnimations.OH_AUTO1, SwordAnimations.OH_AUTO2, SwordAnimations.OH_AUTO3,
                        SwordAnimations.OH_DASH, SwordAnimations.OH_JUMP)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.IDLE, KatanaAnimations.OH_HOLD)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.WALK, KatanaAnimations.OH_WALK)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.CHASE, KatanaAnimations.OH_WALK)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.RUN, KatanaAnimations.OH_RUN)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.BLOCK, KatanaAnimations.GUARD)
                .newStyleCombo(ERStyles.POWERSTANCE,
                        SwordAnimations.PS_AUTO1, SwordAnimations.PS_AUTO2, SwordAnimations.PS_AUTO3,
                        SwordAnimations.PS_AUTO4, SwordAnimations.OH_DASH, SwordAnimations.OH_JUMP)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.IDLE, KatanaAnimations.OH_HOLD)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.WALK, KatanaAnimations.OH_WALK)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.CHASE, KatanaAnimations.OH_WALK)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.RUN, KatanaAnimations.OH_RUN)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.BLOCK, KatanaAnimations.GUARD);
    }

    /**
     * The katana style provider uses the same ordered checks as swordStyle and styleFor: TWO_HAND,
     * then POWERSTANCE, then MIXED, with ONE_HAND as the fallback. If one ordering changes, the
     * others have to change with it for weapons to behave alike.
     */
    private static Style katanaStyle(LivingEntityPatch<?> entitypatch) {
        if (entitypatch.getOriginal().m_21206_().m_41619_()) return CapabilityItem.Styles.TWO_HAND;
        if (Powerstance.isDualWielding(entitypatch)) return ERStyles.POWERSTANCE;
        if (MixedStance.isActive(entitypatch)) return ERStyles.MIXED;
        return CapabilityItem.Styles.ONE_HAND;
    }

    /**
     * The greatsword factory is the shared greatsword base fed GREATSWORD_COMBOS, which sets the
     * innate skill per stack through isClaymore.
     */
    private static CapabilityItem.Builder greatsword(Item item) {
        return withStance(greatswordBase(item, GREATSWORD_COMBOS),
                WeaponArtAnimations.GS_STANCE_ATTACK1,
                WeaponArtAnimations.GS_STANCE_HOLD,
                WeaponArtAnimations.GS_STANCE_WALK);
    }

    /** Items built through the tachi weapon type. */
    private static final Set<Item> TACHI_ITEMS = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /** True if this item was built by the tachi weapon type and allows weapon changes. */
    public static boolean isTachi(Item item) {
        // All three conditions must hold. An item is false before the tachi factory has built it.
        // It is also false while ownWeaponTypesOnly is on and the item's namespace is not
        // er_animations, even if it was built through the er_animations tachi type.
        return item != null && allowsWeaponChanges(item) && TACHI_ITEMS.contains(item);
    }

    /** TACHI: the greatsword rule set with the tachi combos; the item is remembered for isTachi. */
    private static CapabilityItem.Builder tachi(Item item) {
        // The item is added on every factory call. The set drops duplicates, so repeated builds
        // leave one entry. Nothing in this class removes entries. The concurrent backing map lets
        // isTachi read while factories add from another thread.
        TACHI_ITEMS.add(item);
        // Tachi goes through greatswordBase, so its category is GREATSWORD, and its collider and
        // living motions are the greatsword ones. Only the combos and innate skill come from
        // TACHI_COMBOS.
        return withStance(greatswordBase(item, TACHI_COMBOS),
                WeaponArtAnimations.GS_STANCE_ATTACK1,
                WeaponArtAnimations.GS_STANCE_HOLD,
                WeaponArtAnimations.GS_STANCE_WALK);
    }

    /** COLOSSAL_GREATSWORD: the greatsword rule set with ColossalGreatswordAnimations' combos and its own skill. */
    private static CapabilityItem.Builder colossalGreatsword(Item item) {
        // Colossal greatswords use the same greatsword base and greatsword stance clips. Only the
        // three combo pools and COLOSSAL_THRUST differ.
        return withStance(greatswordBase(item, COLOSSAL_COMBOS),
                WeaponArtAnimations.GS_STANCE_ATTACK1,
                WeaponArtAnimations.GS_STANCE_HOLD,
                WeaponArtAnimations.GS_STANCE_WALK);
    }

    /** A weapon type's combo clips and innate skill. */
    private record GreatswordCombos(
            Supplier<AnimationManager.AnimationAccessor<? extends AttackAnimation>[]> twoHand,
            Supplier<AnimationManager.AnimationAccessor<? extends AttackAnimation>[]> oneHand,
            Supplier<AnimationManager.AnimationAccessor<? extends AttackAnimation>[]> powerstance,
            Function<ItemStack, Skill> innateSkill) {}

    @SafeVarargs
    private static AnimationManager.AnimationAccessor<? extends AttackAnimation>[] combo(
            AnimationManager.AnimationAccessor<? extends AttackAnimation>... clips) {
        return clips;
    }

    /**
     * The combo pools are wrapped in Suppliers, so the animation accessor fields are read only
     * when greatswordBase calls get(), not when this constant is initialised. The pools hold six
     * two-hand clips, six one-hand clips and five powerstance clips (three PS autos plus the OH
     * dash and jump).
     */
    private static final GreatswordCombos GREATSWORD_COMBOS = new GreatswordCombos(
            () -> combo(GreatswordAnimations.AUTO1, GreatswordAnimations.AUTO2, GreatswordAnimations.AUTO3,
                    GreatswordAnimations.AUTO4, GreatswordAnimations.DASH, GreatswordAnimations.JUMP),
            () -> combo(GreatswordAnimations.OH_AUTO1, GreatswordAnimations.OH_AUTO2,
                    GreatswordAnimations.OH_AUTO3, GreatswordAnimations.OH_AUTO4,
                    GreatswordAnimations.OH_DASH, GreatswordAnimations.OH_JUMP),
            () -> combo(GreatswordAnimations.PS_AUTO1, GreatswordAnimations.PS_AUTO2,
                    GreatswordAnimations.PS_AUTO3, GreatswordAnimations.OH_DASH, GreatswordAnimations.OH_JUMP),
            // the claymore (and items based on it) gets its own thrust skill
            (itemstack) -> isClaymore(itemstack.m_41720_()) ? ERSkills.CLAYMORE_THRUST
                    : ERSkills.GREATSWORD_HEAVY);
    /**
     * Tachi has five clips in each pool. Its powerstance pool borrows the first three greatsword
     * PS autos and adds the tachi OH dash and jump. Every stack gets TACHI_HEAVY, whatever its
     * item.
     */
    private static final GreatswordCombos TACHI_COMBOS = new GreatswordCombos(
            () -> combo(TachiAnimations.AUTO1, TachiAnimations.AUTO2, TachiAnimations.AUTO3,
                    TachiAnimations.DASH, TachiAnimations.JUMP),
            () -> combo(TachiAnimations.OH_AUTO1, TachiAnimations.OH_AUTO2, TachiAnimations.OH_AUTO3,
                    TachiAnimations.OH_DASH, TachiAnimations.OH_JUMP),
            () -> combo(GreatswordAnimations.PS_AUTO1, GreatswordAnimations.PS_AUTO2,
                    GreatswordAnimations.PS_AUTO3, TachiAnimations.OH_DASH, TachiAnimations.OH_JUMP),
            (itemstack) -> ERSkills.TACHI_HEAVY);
    /**
     * Colossal has five clips per pool: three autos, a dash and a jump, drawn wholly from
     * ColossalGreatswordAnimations. Every stack gets COLOSSAL_THRUST.
     */
    private static final GreatswordCombos COLOSSAL_COMBOS = new GreatswordCombos(
            () -> combo(ColossalGreatswordAnimations.AUTO1, ColossalGreatswordAnimations.AUTO2,
                    ColossalGreatswordAnimations.AUTO3, ColossalGreatswordAnimations.DASH,
                    ColossalGreatswordAnimations.JUMP),
            () -> combo(ColossalGreatswordAnimations.OH_AUTO1, ColossalGreatswordAnimations.OH_AUTO2,
                    ColossalGreatswordAnimations.OH_AUTO3,  ColossalGreatswordAnimations.OH_DASH,
                    ColossalGreatswordAnimations.OH_JUMP),
            () -> combo(ColossalGreatswordAnimations.PS_AUTO1, ColossalGreatswordAnimations.PS_AUTO2,
                    ColossalGreatswordAnimations.PS_AUTO3, ColossalGreatswordAnimations.OH_DASH,
                    ColossalGreatswordAnimations.OH_JUMP),
            (itemstack) -> ERSkills.COLOSSAL_THRUST);

    /**
     * The shared base uses the GREATSWORD category, the greatsword collider, styleFor, an impact
     * modifier of 4.0 and the combos' skill function. oneHand().get() is called twice, so ONE_HAND
     * and MIXED each receive a new array, because every call to the lambda makes a fresh varargs
     * array. All fourteen living motions come from GreatswordAnimations or the biped greatsword
     * hold, whatever combos are passed in. TWO_HAND uses the GREATSWORD_* jump, fall, landing and
     * sneak clips, and the other three styles use the OH_* ones.
     */
    private static CapabilityItem.Builder greatswordBase(Item item, GreatswordCombos combos) {
        return WeaponCapability.builder()
                .category(CapabilityItem.WeaponCategories.GREATSWORD)
                .collider(GreatswordAnimations.COLLIDER)
                .styleProvider(ERWeapons::styleFor)
                .weaponCombinationPredicator(MIXED_PAIR)
                .innateSkill(CapabilityItem.Styles.COMMON, combos.innateSkill())
                .addStyleAttibutes(CapabilityItem.Styles.COMMON, Pair.of(EpicFightAttributes.IMPACT.get(), EpicFightAttributes.getImpactModifier(4.0D)))
                .newStyleCombo(CapabilityItem.Styles.TWO_HAND, combos.twoHand().get())
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.IDLE, GreatswordAnimations.HOLD)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.WALK, GreatswordAnimations.WALK)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.CHASE, GreatswordAnimations.WALK)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.RUN, GreatswordAnimations.RUN)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.JUMP, GreatswordAnimations.GREATSWORD_JUMP)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.FALL, GreatswordAnimations.GREATSWORD_FALL)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.LANDING_RECOVERY, GreatswordAnimations.GREATSWORD_LANDING)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.KNEEL, GreatswordAnimations.GREATSWORD_SNEAK_IDLE)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.SNEAK, GreatswordAnimations.GREATSWORD_SNEAK_WALK)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.BLOCK, GreatswordAnimations.GUARD)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.SWIM, Animations.BIPED_HOLD_GREATSWORD)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.FLY, Animations.BIPED_HOLD_GREATSWORD)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.CREATIVE_FLY, Animations.BIPED_HOLD_GREATSWORD)
                .livingMotionModifier(CapabilityItem.Styles.TWO_HAND, LivingMotions.CREATIVE_IDLE, Animations.BIPED_HOLD_GREATSWORD)
                // ONE-HAND pool
                .newStyleCombo(CapabilityItem.Styles.ONE_HAND, combos.oneHand().get())
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.IDLE, GreatswordAnimations.OH_HOLD)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.WALK, GreatswordAnimations.OH_WALK)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.CHASE, GreatswordAnimations.OH_WALK)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.RUN, GreatswordAnimations.OH_RUN)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.JUMP, GreatswordAnimations.OH_JUMP_MOTION)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.FALL, GreatswordAnimations.OH_FALL)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.LANDING_RECOVERY, GreatswordAnimations.OH_LANDING)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.KNEEL, GreatswordAnimations.OH_SNEAK_IDLE)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.SNEAK, GreatswordAnimations.OH_SNEAK_WALK)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.BLOCK, GreatswordAnimations.GUARD)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.SWIM, Animations.BIPED_HOLD_GREATSWORD)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.FLY, Animations.BIPED_HOLD_GREATSWORD)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.CREATIVE_FLY, Animations.BIPED_HOLD_GREATSWORD)
                .livingMotionModifier(CapabilityItem.Styles.ONE_HAND, LivingMotions.CREATIVE_IDLE, Animations.BIPED_HOLD_GREATSWORD)
                // MIXED pool: same clips as the one-hand pool
                .newStyleCombo(ERStyles.MIXED, combos.oneHand().get()) 
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.IDLE, GreatswordAnimations.OH_HOLD)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.WALK, GreatswordAnimations.OH_WALK)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.CHASE, GreatswordAnimations.OH_WALK)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.RUN, GreatswordAnimations.OH_RUN)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.JUMP, GreatswordAnimations.OH_JUMP_MOTION)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.FALL, GreatswordAnimations.OH_FALL)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.LANDING_RECOVERY, GreatswordAnimations.OH_LANDING)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.KNEEL, GreatswordAnimations.OH_SNEAK_IDLE)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.SNEAK, GreatswordAnimations.OH_SNEAK_WALK)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.BLOCK, GreatswordAnimations.GUARD)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.SWIM, Animations.BIPED_HOLD_GREATSWORD)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.FLY, Animations.BIPED_HOLD_GREATSWORD)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.CREATIVE_FLY, Animations.BIPED_HOLD_GREATSWORD)
                .livingMotionModifier(ERStyles.MIXED, LivingMotions.CREATIVE_IDLE, Animations.BIPED_HOLD_GREATSWORD)
                .newStyleCombo(ERStyles.POWERSTANCE, combos.powerstance().get())
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.IDLE, GreatswordAnimations.OH_HOLD)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.WALK, GreatswordAnimations.OH_WALK)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.CHASE, GreatswordAnimations.OH_WALK)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.RUN, GreatswordAnimations.OH_RUN)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.JUMP, GreatswordAnimations.OH_JUMP_MOTION)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.FALL, GreatswordAnimations.OH_FALL)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.LANDING_RECOVERY, GreatswordAnimations.OH_LANDING)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.KNEEL, GreatswordAnimations.OH_SNEAK_IDLE)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.SNEAK, GreatswordAnimations.OH_SNEAK_WALK)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.BLOCK, GreatswordAnimations.GUARD)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.SWIM, Animations.BIPED_HOLD_GREATSWORD)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.FLY, Animations.BIPED_HOLD_GREATSWORD)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.CREATIVE_FLY, Animations.BIPED_HOLD_GREATSWORD)
                .livingMotionModifier(ERStyles.POWERSTANCE, LivingMotions.CREATIVE_IDLE, Animations.BIPED_HOLD_GREATSWORD);
    }

    /** True for the claymore and for items whose base item is the claymore. */
    private static boolean isClaymore(Item item) {
        // A direct identity match is tried first. Then the item returned by ERItems.baseOf is
        // compared by reference. A null base returns false.
        if (item == ERItems.CLAYMORE.get()) return true;
        Item base = ERItems.baseOf(item);
        return base != null && base == ERItems.CLAYMORE.get();
    }

    /**
     * The style provider for greatsword, tachi and colossal builders. It keeps the same check
     * order as swordStyle and katanaStyle.
     */
    private static Style styleFor(LivingEntityPatch<?> entitypatch) {
        // If m_21206_().m_41619_() holds, TWO_HAND is returned at once, before the dual-wield and
        // mixed checks run.
        if (entitypatch.getOriginal().m_21206_().m_41619_()) return CapabilityItem.Styles.TWO_HAND;
        // dual wield wins over mixed
        if (Powerstance.isDualWielding(entitypatch)) return ERStyles.POWERSTANCE; 
        // MIXED is reached only when isDualWielding was false. Otherwise ONE_HAND is the fallback
        // for an entity that passed none of the earlier checks.
        if (MixedStance.isActive(entitypatch)) return ERStyles.MIXED;
        return CapabilityItem.Styles.ONE_HAND;
    }
}
