/*
 * Adds a UniquePower to a greatsword item. It is set once at construction and exposed through
 * power().
 */
package com.er.item;

import com.er.weapon.UniquePower;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

/** A one-of-one greatsword carrying its unique power. */
public class LegendaryGreatswordItem extends GreatswordItem {
    private final UniquePower power;

    public LegendaryGreatswordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties,
                                   UniquePower power) {
        super(tier, attackDamage, attackSpeed, properties);
        this.power = power;
    }

    /**
     * The same power object passed to the constructor, shared by every stack of this item.
     */
    public UniquePower power() { return power; }
}
