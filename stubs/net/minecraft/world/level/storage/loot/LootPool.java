// Stand-in for Minecraft class net.minecraft.world.level.storage.loot.LootPool: only the members this mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/** A named pool: rolls, conditions and item entries. */
public class LootPool {
    private final String name;
    public final ConstantValue rolls;
    public final List<LootItemRandomChanceCondition> conditions;
    public final List<LootItem> entries;

    private LootPool(Builder b) {
        name = b.name;
        rolls = b.rolls;
        // The conditions and entries are only stored; this pool never rolls them, unlike the
        // game's pool, which rolls its entries when loot is generated.
        conditions = List.copyOf(b.conditions);
        entries = List.copyOf(b.entries);
    }

    /** Forge: getName(). */
    public String getName() { return name; }

    /** lootPool(). */
    public static Builder m_79043_() { return new Builder(); }

    public static class Builder {
        private String name;
        private ConstantValue rolls = ConstantValue.m_165692_(1.0F);
        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
        private final List<LootItem> entries = new ArrayList<>();

        /** Forge: name(String). */
        public Builder name(String name) { this.name = name; return this; }

        /** setRolls(NumberProvider). */
        public Builder m_165133_(ConstantValue rolls) { this.rolls = rolls; return this; }

        /** when(LootItemCondition.Builder). */
        public Builder m_79080_(LootItemRandomChanceCondition condition) { conditions.add(condition); return this; }

        /** add(LootPoolEntryContainer.Builder). */
        public Builder m_79076_(LootItem entry) { entries.add(entry); return this; }

        /** build(). */
        public LootPool m_79082_() { return new LootPool(this); }
    }
}
