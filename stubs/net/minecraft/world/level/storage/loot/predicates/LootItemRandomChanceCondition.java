// Stand-in for Minecraft class net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition: only the members this mod calls.
package net.minecraft.world.level.storage.loot.predicates;

/** A loot condition that passes with a probability. */
public class LootItemRandomChanceCondition {
    public final float probability;

    private LootItemRandomChanceCondition(float probability) { this.probability = probability; }

    /** randomChance(float). */
    public static LootItemRandomChanceCondition m_81927_(float probability) { return new LootItemRandomChanceCondition(probability); }
}
