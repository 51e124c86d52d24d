// Stand-in for Minecraft class net.minecraft.world.item.ShieldItem: only the members this mod calls.
package net.minecraft.world.item;

/** A shield. */
public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) { super(properties); }
}
