// Stand-in for Minecraft class net.minecraft.world.entity.TamableAnimal: only the members this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

/** An animal a player can tame: its owner is the player of the stored id in its level. */
public abstract class TamableAnimal extends Mob {
    private UUID ownerUUID;
    private boolean tame;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    /** setOwnerUUID(id). */
    public void m_21816_(UUID id) { this.ownerUUID = id; }

    /** getOwner(). */
    public LivingEntity m_269323_() { return ownerUUID == null ? null : m_9236_().m_46003_(ownerUUID); }

    /** isOwnedBy(e). */
    public boolean m_21830_(LivingEntity e) { return e != null && e == m_269323_(); }

    @Override
    public boolean m_7307_(Entity other) {
        if (tame) {
            LivingEntity owner = m_269323_();
            if (other == owner) return true;
            if (owner != null) return owner.m_7307_(other);
        }
        return super.m_7307_(other);
    }
}
