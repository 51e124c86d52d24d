/*
 * Two event handlers tie essence items from the "bks_weapon_arts" namespace into progression. loot
 * adds a single chance-gated pool with one essence to each of ten vanilla chest tables, and does
 * nothing when that item is not registered. discovery hands earned "er_animations" essence
 * advancements to EssenceInvaders.onDiscovery, but only for eligible server players.
 */
package com.er.progression;

import com.er.compat.EssenceInvaders;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ProgressionEvents {
    private ProgressionEvents() {}

    @SubscribeEvent
    public static void loot(LootTableLoadEvent event) {
        // Each listed chest table gets exactly one essence, and every other table returns
        // unchanged.
        String essence = switch (event.getName().toString()) {
            case "minecraft:chests/abandoned_mineshaft" -> "glintstone";
            case "minecraft:chests/pillager_outpost" -> "storm";
            case "minecraft:chests/woodland_mansion" -> "blood";
            case "minecraft:chests/end_city_treasure" -> "meteoric";
            case "minecraft:chests/desert_pyramid" -> "holy";
            case "minecraft:chests/jungle_temple" -> "poison";
            case "minecraft:chests/igloo_chest" -> "frost";
            case "minecraft:chests/nether_bridge" -> "fire";
            case "minecraft:chests/ancient_city" -> "dark";
            case "minecraft:chests/stronghold_library" -> "occult";
            default -> null;
        };
        if (essence == null) return;
        // The item id is built from the essence name, e.g. "fire" gives
        // bks_weapon_arts:fire_essence.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("bks_weapon_arts", essence + "_essence"));
        // A lookup giving null or Items.f_41852_ leaves the table unchanged.
        if (item == null || item == Items.f_41852_) return;
        // Per-roll drop chance. For example, a desert pyramid chest gets "holy" and a 0.10 chance.
        // All ten names from the first switch are listed, so the 0.0 default is never reached.
        float chance = switch (essence) {
            case "fire" -> 0.12F;
            case "dark", "holy" -> 0.10F;
            case "glintstone" -> 0.08F;
            case "meteoric" -> 0.12F;
            case "frost", "poison", "storm", "occult", "blood" -> 0.15F;
            default -> 0.0F;
        };
        // Pool name is per essence, which lets the check below spot a table that already holds
        // this pool.
        String id = "armaments_essence_" + essence;
        // Skip tables that already carry this essence pool.
        if (event.getTable().getPool(id) != null) return;
        // One constant roll, gated by a random chance condition with the value above, with the
        // essence item as the only entry.
        event.getTable().addPool(LootPool.m_79043_().name(id)
            .m_165133_(ConstantValue.m_165692_(1.0F))
            .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
            .m_79076_(LootItem.m_79579_(item)).m_79082_());
    }

    @SubscribeEvent
    public static void discovery(AdvancementEvent.AdvancementEarnEvent event) {
        // Only server players pass, and not when m_7500_ or m_5833_ is true for them or the world
        // is on peaceful difficulty.
        if (!(event.getEntity() instanceof ServerPlayer player) || player.m_7500_()
            || player.m_5833_() || player.m_9236_().m_46791_() == Difficulty.PEACEFUL) return;
        ResourceLocation id = event.getAdvancement().m_138327_();
        // Matches ids such as er_animations:progression/essence_fire, while advancements from any
        // other namespace or path are ignored.
        if (id.m_135827_().equals("er_animations") && id.m_135815_().startsWith("progression/essence_")) {
            EssenceInvaders.onDiscovery(player);
        }
    }
}
