// Stand-in for Forge class net.minecraftforge.registries.ForgeRegistry: only the members this mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Ids to values and back, in registration order; an optional default id (items: air). */
class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(ResourceLocation defaultKey) { this.defaultKey = defaultKey; }

    public V getValue(ResourceLocation key) {
        V value = byId.get(key);
        return value != null || defaultKey == null ? value : byId.get(defaultKey);
    }

    public ResourceLocation getKey(V value) { return byValue.getOrDefault(value, defaultKey); }

    public boolean containsKey(ResourceLocation key) { return byId.containsKey(key); }

    public Collection<V> getValues() { return byId.values(); }

    /**
     * Unlike Forge, which rejects registration once its registries are locked, this stub accepts a
     * register call at any time.
     */
    public void register(ResourceLocation key, V value) {
        if (byId.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate id " + key);
        byValue.put(value, key);
    }

    public void remove(ResourceLocation key) { byValue.remove(byId.remove(key)); }
}
