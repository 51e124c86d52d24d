// Stand-in for Minecraft class net.minecraft.world.level.storage.loot.LootTable: only the members this mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

/** A loot table: its pools, found by name (Forge's additions). */
public class LootTable {
    public final List<LootPool> pools = new ArrayList<>();

    /** Forge: getPool(name), or null. */
    public LootPool getPool(String name) {
        for (LootPool p : pools) if (name.equals(p.getName())) return p;
        return null;
    }

    /** Forge: addPool(pool). */
    public void addPool(LootPool pool) {
        if (getPool(pool.getName()) != null) throw new RuntimeException("pool " + pool.getName() + " exists");
        pools.add(pool);
    }
}
