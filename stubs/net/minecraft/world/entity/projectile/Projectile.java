// Stand-in for Minecraft class net.minecraft.world.entity.projectile.Projectile: only the members this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** An entity with an owner, found again by id on the server. */
public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    /** setOwner(e). */
    public void m_5602_(Entity owner) {
        ownerUUID = owner == null ? null : owner.m_20148_();
        cachedOwner = owner;
    }

    /** getOwner(). */
    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null && m_9236_() instanceof ServerLevel server) return cachedOwner = server.m_8791_(ownerUUID);
        return null;
    }

    /** canHitEntity(e): living, pickable, not a spectator, not the owner's mount or rider. */
    protected boolean m_5603_(Entity target) {
        Entity owner = m_19749_();
        return !target.m_5833_() && target.m_6084_() && target.m_6087_()
                && (owner == null || owner.m_20202_() != target && target.m_20202_() != owner);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) tag.m_128359_("Owner", ownerUUID.toString());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Owner")) ownerUUID = UUID.fromString(tag.m_128461_("Owner"));
        cachedOwner = null;
    }
}
