// Stand-in for Minecraft class net.minecraft.network.syncher.SynchedEntityData: only the members this mod calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;

/** An entity's synced values, defined once and then read and set. */
public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    /** defineId(owner, serializer): a new accessor. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        // In this stub one counter numbers ids across all entity classes, unlike Minecraft, which
        // numbers them per class hierarchy.
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (values.containsKey(accessor.id())) throw new IllegalArgumentException("Duplicate id " + accessor.id() + " for " + entity);
        values.put(accessor.id(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) { return (T) values.get(defined(accessor)); }

    /**
     * Stores the value without marking it dirty or calling the entity's update hook, unlike
     * Minecraft.
     */
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) { values.put(defined(accessor), value); }

    private int defined(EntityDataAccessor<?> accessor) {
        if (!values.containsKey(accessor.id())) throw new IllegalArgumentException("Undefined id " + accessor.id() + " for " + entity);
        return accessor.id();
    }
}
