/*
 * Greatsword counterpart of KatanaItem's bonus logic: main-hand modifiers are the superclass ones
 * plus property damage, property stamina and trait stamina, and the tooltip adds tier and property
 * lines. Unlike the katana it uses the property's full flatWeaponDamage, keeps the superclass
 * damage without a configured override, shows no trait line, and has no overrides for durability
 * loss or block hits.
 */
package com.er.item;

import com.er.weapon.MaterialProgression;
import com.er.weapon.PropertyWeapon;
import com.er.weapon.WeaponProperties;
import com.er.weapon.WeaponProperty;
import com.er.weapon.WeaponTrait;
import com.er.weapon.WeaponTraits;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

/**
 * Greatsword base with weapon-property support. Like {@link KatanaItem}, it adds the
 * property damage, property max-stamina bonus and trait max-stamina bonus in the main
 * hand, and shows the material tier and property in the tooltip.
 */
public class PropertyGreatswordItem extends GreatswordItem implements PropertyWeapon {

    /**
     * Fixed per-bonus UUIDs, separate from KatanaItem's, so modifiers from the two classes never
     * share an identifier and the two stamina bonuses stay distinct entries.
     */
    private static final UUID PROP_DMG_UUID = UUID.fromString("a1b2c3d4-0001-4000-8000-000000000001");
    private static final UUID PROP_STAMINA_UUID = UUID.fromString("a1b2c3d4-0002-4000-8000-000000000002");
    private static final UUID TRAIT_STAMINA_UUID = UUID.fromString("a1b2c3d4-0004-4000-8000-000000000004");

    public PropertyGreatswordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> base = super.getAttributeModifiers(slot, stack);
        // Other slots get the superclass modifiers unchanged.
        if (slot != EquipmentSlot.MAINHAND) return base;
        WeaponProperty prop = WeaponProperties.get(stack);
        WeaponTrait trait = WeaponTraits.get(stack);
        // Full flatWeaponDamage with no family scaling: a SHARP property with value 4 adds 4 here
        // but only 2 on a katana; a null property or trait gives 0.
        float propDmg = prop == null ? 0 : prop.flatWeaponDamage();
        float propStam = prop == null ? 0 : prop.staminaBonus();
        float traitStam = trait == null ? 0 : trait.staminaBonus();
        // When all three are zero there is nothing to add, so the superclass multimap is returned
        // directly.
        if (propDmg == 0 && propStam == 0 && traitStam == 0) return base;

        // Copies base into a fresh immutable builder, then appends each non-zero bonus as an
        // ADDITION modifier; stamina bonuses of 2 and 3 sum to +5 max stamina.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.putAll(base);
        if (propDmg != 0) b.put(Attributes.f_22281_,
                new AttributeModifier(PROP_DMG_UUID, "er_property_dmg", propDmg, AttributeModifier.Operation.ADDITION));
        if (propStam != 0) b.put(EpicFightAttributes.MAX_STAMINA.get(),
                new AttributeModifier(PROP_STAMINA_UUID, "er_property_stamina", propStam, AttributeModifier.Operation.ADDITION));
        if (traitStam != 0) b.put(EpicFightAttributes.MAX_STAMINA.get(),
                new AttributeModifier(TRAIT_STAMINA_UUID, "er_trait_stamina", traitStam, AttributeModifier.Operation.ADDITION));
        return b.build();
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        WeaponProperty prop = WeaponProperties.get(stack);
        // Tier line for any property, PLAIN included; the tier from MaterialProgression completes
        // the translation key.
        if (prop != null) {
            tooltip.add(Component.m_237115_("material.er_animations.tier_" + MaterialProgression.tier(stack))
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
        // The name colored by prop.color() and the gray .desc line appear only for non-PLAIN
        // properties; the stack's trait is not listed here, though its stamina bonus still applies
        // in the main hand.
        if (prop != null && prop != WeaponProperty.PLAIN) {
            tooltip.add(Component.m_237115_("weapon_property.er_animations." + prop.id())
                    .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(prop.color()))));
            tooltip.add(Component.m_237115_("weapon_property.er_animations." + prop.id() + ".desc")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }
}
