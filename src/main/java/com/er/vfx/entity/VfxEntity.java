/*
 * A visual entity whose style, radius, extent and lifetime travel through synced entity data, set
 * by a Builder before spawn. Age counts up separately on each side. The server discards the entity
 * once age reaches the lifetime. The client samples an 11 × 11 grid of ground heights across ±
 * radius whenever no grid exists or the radius has changed. VfxDraw.height reads fitHeights,
 * fitValid and fitRadius with the same i × 11 + j indexing to lay decals over the terrain. No
 * state is saved to disk.
 */
package com.er.vfx.entity;

import com.er.vfx.registry.WAEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/** A short-lived visual entity: its style, radius and extent are synced for its renderer. */
public class VfxEntity extends Entity {
    /**
     * The style travels as its ordinal in a byte, and getStyle turns it back into the enum.
     */
    private static final EntityDataAccessor<Byte> DATA_STYLE =
        SynchedEntityData.m_135353_(VfxEntity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Float> DATA_RADIUS =
        SynchedEntityData.m_135353_(VfxEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DATA_EXTENT =
        SynchedEntityData.m_135353_(VfxEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DATA_LIFETIME =
        SynchedEntityData.m_135353_(VfxEntity.class, EntityDataSerializers.f_135028_);

    /** Client: ground heights relative to the entity on an 11 x 11 grid across +-fitRadius (x major). */
    public float[] fitHeights;
    /**
     * Parallel to fitHeights; false where the ray found no block, so that height is not used.
     */
    public boolean[] fitValid;
    /**
     * The radius the current grid was sampled at; a mismatch with getFrom triggers a resample.
     */
    public float fitRadius;
    /**
     * Not synced; the server and each client count their own ticks from spawn.
     */
    private int age;

    public VfxEntity(EntityType<? extends VfxEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public static Builder of(Level level, Vec3 pos, VfxStyle style) { return new Builder(level, pos, style); }

    public static final class Builder {
        private final VfxEntity entity;

        private Builder(Level level, Vec3 pos, VfxStyle style) {
            // Creates the entity with the registered VFX type, so the client builds the same class
            // from the spawn packet.
            entity = new VfxEntity(WAEntities.VFX.get(), level);
            entity.m_146884_(pos);
            // Set here because a Builder always has a style; radius, extent and lifetime keep
            // their defaults unless their setters are called.
            entity.f_19804_.m_135381_(DATA_STYLE, (byte) style.ordinal());
        }

        public Builder radius(float radius) { entity.f_19804_.m_135381_(DATA_RADIUS, radius); return this; }
        public Builder extent(float extent) { entity.f_19804_.m_135381_(DATA_EXTENT, extent); return this; }
        public Builder lifetime(int ticks) { entity.f_19804_.m_135381_(DATA_LIFETIME, ticks); return this; }

        public VfxEntity spawn() {
            // Adds the entity to its level; call the setters first so the values are already in
            // place.
            entity.m_9236_().m_7967_(entity);
            return entity;
        }
    }

    public VfxStyle getStyle() {
        // Indexes values() with the stored byte, so it depends on the enum order staying the same
        // on both sides.
        return VfxStyle.values()[this.f_19804_.m_135370_(DATA_STYLE)];
    }

    /** The radius. */
    public float getFrom() { return this.f_19804_.m_135370_(DATA_RADIUS); }
    public float getExtent() { return this.f_19804_.m_135370_(DATA_EXTENT); }
    private int getLifetime() { return this.f_19804_.m_135370_(DATA_LIFETIME); }
    /**
     * Adds the partial tick, so age 5 at partial 0.5 gives 5.5 for smooth animation.
     */
    public float getAge(float partial) { return age + partial; }

    @Override
    protected void m_8097_() {
        // Defaults are style 0, radius 1, extent 0 and a lifetime of 20 ticks.
        this.f_19804_.m_135372_(DATA_STYLE, (byte) 0);
        this.f_19804_.m_135372_(DATA_RADIUS, 1f);
        this.f_19804_.m_135372_(DATA_EXTENT, 0f);
        this.f_19804_.m_135372_(DATA_LIFETIME, 20);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        age++;
        // Only the server removes the entity; clients refit when the synced radius differs from
        // the last fit.
        if (!this.m_9236_().f_46443_) {
            if (age >= getLifetime()) this.m_146870_();
        } else if (fitHeights == null || fitRadius != getFrom()) {
            fit();
        }
    }

    /** Samples the ground under the grid, from two blocks above the entity to four below. */
    private void fit() {
        // Grid steps are r / 5 apart; with r = 2, i = 0 gives x − 2, i = 5 gives x and i = 10
        // gives x + 2.
        float r = getFrom();
        float[] heights = new float[121];
        boolean[] valid = new boolean[121];
        Vec3 base = this.m_20182_();
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 11; j++) {
                double x = base.f_82479_ + (i / 5.0 - 1) * r, z = base.f_82481_ + (j / 5.0 - 1) * r;
                // The ray skips fluids and excludes this entity, so only block colliders count.
                BlockHitResult hit = this.m_9236_().m_45547_(new ClipContext(new Vec3(x, base.f_82480_ + 2, z),
                        new Vec3(x, base.f_82480_ - 4, z), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
                int q = i * 11 + j;
                valid[q] = hit.m_6662_() != HitResult.Type.MISS;
                // Heights are stored relative to the entity's y; missed cells keep 0 and are
                // marked invalid.
                if (valid[q]) heights[q] = (float) (hit.m_82450_().f_82480_ - base.f_82480_);
            }
        }
        // All three fields are set together after sampling, so a reader never sees a half-filled
        // grid.
        fitHeights = heights;
        fitValid = valid;
        fitRadius = r;
    }

    @Override
    public boolean m_6783_(double dist) {
        // The argument is a squared distance, so 4096 keeps the entity drawn within 64 blocks.
        return dist < 4096.0;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {}

    @Override
    protected void m_7380_(CompoundTag tag) {}

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawn packet so clients can create this modded entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
