// Stand-in for Forge class net.minecraftforge.registries.IForgeRegistry: only the members this mod calls.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

/** A registry of values by id. */
public interface IForgeRegistry<V> {
    /** Unknown ids (values) give the default value (id) of a defaulted registry, else null. */
    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();

    /** Puts the value under the id (during registration). */
    void register(ResourceLocation key, V value);

    /** Takes the id out again (a test's own entry). */
    void remove(ResourceLocation key);
}
