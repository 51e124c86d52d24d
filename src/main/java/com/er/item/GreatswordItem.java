/*
 * Adds nothing to SwordItem and passes tier, damage, speed and properties straight through; it is
 * the base type of LegendaryGreatswordItem.
 */
package com.er.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/** The greatsword base. */
public class GreatswordItem extends SwordItem {
    public GreatswordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
}
