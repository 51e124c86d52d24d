// Stand-in for Minecraft class net.minecraft.world.item.Items: only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla items, registered under minecraft: ids in ForgeRegistries.ITEMS when this class loads. */
public final class Items {
    private Items() {}

    public static final Item f_41852_ = register("air");
    public static final Item f_41905_ = register("stone");
    public static final Item f_42647_ = register("oak_planks");
    public static final Item f_42029_ = register("vine");
    public static final Item f_42363_ = register("blue_ice");
    public static final Item f_151014_ = register("spore_blossom");
    public static final Item f_151041_ = register("lightning_rod");
    public static final Item f_151049_ = register("amethyst_shard");
    public static final Item f_151052_ = register("copper_ingot");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_42418_ = register("netherite_ingot");
    public static final Item f_42534_ = register("lapis_lazuli");
    public static final Item f_42583_ = register("rotten_flesh");
    public static final Item f_42588_ = register("nether_wart");
    public static final Item f_42593_ = register("blaze_powder");
    public static final Item f_42613_ = register("fire_charge");
    public static final Item f_42679_ = register("wither_skeleton_skull");
    public static final Item f_42686_ = register("nether_star");

    private static Item register(String id) {
        // Every vanilla item here is a plain Item with default properties. The game instead uses
        // subclasses, such as a BlockItem for stone, and gives some items their own properties, as
        // with fire resistance for the netherite ingot.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
