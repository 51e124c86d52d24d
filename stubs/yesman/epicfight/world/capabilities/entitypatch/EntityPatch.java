// Stand-in for Epic Fight class yesman.epicfight.world.capabilities.entitypatch.EntityPatch: only the members this mod calls.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.Entity;

/** Epic Fight's state attached to an entity. */
public abstract class EntityPatch<T extends Entity> {
    protected final T original;

    protected EntityPatch(T original) {
        this.original = original;
    }

    public T getOriginal() { return original; }

    public boolean isLogicalClient() { return original.m_9236_().f_46443_; }
}
