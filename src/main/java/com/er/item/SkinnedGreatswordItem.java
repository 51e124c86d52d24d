/*
 * Ties a greatsword variant to one WeaponProperty by overriding fixedProperty with the value given
 * at construction.
 */
package com.er.item;

import com.er.weapon.WeaponProperty;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

/** A greatsword skin whose property is fixed. */
public class SkinnedGreatswordItem extends PropertyGreatswordItem {
    private final WeaponProperty property;

    public SkinnedGreatswordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties,
                                 WeaponProperty property) {
        super(tier, attackDamage, attackSpeed, properties);
        this.property = property;
    }

    /**
     * Returns the same property for every stack of this item, set once in the constructor.
     */
    @Override
    public WeaponProperty fixedProperty() { return property; }
}
