// Stand-in for Minecraft class net.minecraft.world.entity.Entity: only the members this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** A thing in a level: id, position and old position, box from its type's size, motion, rotation, riding. */
public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private final Level level;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    public boolean f_19794_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public int f_19802_;
    protected final SynchedEntityData f_19804_;
    public boolean f_19812_;
    public double f_19854_, f_19855_, f_19856_;
    public boolean f_19864_;
    /** In water / in lava: the stand-in has no fluids, so these are set by hand. */
    public boolean f_19798_, inLava;
    private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private float yRot;
    private boolean onGround, sprinting, shiftKeyDown, noGravity, removed;
    private int remainingFireTicks;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
    }

    /** defineSynchedData(). */
    protected abstract void m_8097_();

    /** readAdditionalSaveData(tag). */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData(tag). */
    protected abstract void m_7380_(CompoundTag tag);

    /** tick(): burning counts down; the level has already moved the old position and tickCount. */
    public void m_8119_() {
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    /** getType(). */
    public EntityType<?> m_6095_() { return type; }

    /** level(). */
    public Level m_9236_() { return level; }

    /** getUUID(). */
    public UUID m_20148_() { return uuid; }

    /** getServer(). */
    public MinecraftServer m_20194_() { return level.m_7654_(); }

    /** getAddEntityPacket(): entities are not sent anywhere in the stand-in. */
    public Packet<ClientGamePacketListener> m_5654_() { return null; }

    /** position(). */
    public Vec3 m_20182_() { return position; }

    public double m_20185_() { return position.f_82479_; }

    public double m_20186_() { return position.f_82480_; }

    public double m_20189_() { return position.f_82481_; }

    /** setPos(x, y, z): moves the box along. */
    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        float w = m_20205_() / 2;
        bb = new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    /** setPos(Vec3). */
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    /** getBoundingBox(). */
    public AABB m_20191_() { return bb; }

    /** getBbWidth(). */
    public float m_20205_() { return type.m_20678_(); }

    /** getBbHeight(). */
    public float m_20206_() { return type.m_20679_(); }

    /** getDeltaMovement(). */
    public Vec3 m_20184_() { return deltaMovement; }

    /** setDeltaMovement(Vec3). */
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    /** setDeltaMovement(x, y, z). */
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    /** getYRot(). */
    public float m_146908_() { return yRot; }

    /** onGround() / setOnGround(b). */
    public boolean m_20096_() { return onGround; }

    public void m_6853_(boolean onGround) { this.onGround = onGround; }

    /** isSprinting() / setSprinting(b). */
    public boolean m_20142_() { return sprinting; }

    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }

    /** isCrouching(): shift held. */
    public boolean m_6047_() { return shiftKeyDown; }

    /** setShiftKeyDown(b). */
    public void m_20260_(boolean down) { this.shiftKeyDown = down; }

    /** isInWater() / isInLava(). */
    public boolean m_20069_() { return f_19798_; }

    public boolean m_20077_() { return inLava; }

    /** isNoGravity() / setNoGravity(b). */
    public boolean m_20068_() { return noGravity; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    /** setSecondsOnFire(s) / isOnFire(). */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    public boolean m_6060_() { return remainingFireTicks > 0; }

    /** distanceToSqr(Vec3). */
    public double m_20238_(Vec3 v) { return position.m_82557_(v); }

    /** discard(). */
    public void m_146870_() { removed = true; }

    /** isRemoved(). */
    public boolean m_213877_() { return removed; }

    /** isAlive(). */
    public boolean m_6084_() { return !removed; }

    /** getRandom(). */
    public RandomSource m_217043_() { return f_19796_; }

    /** damageSources(). */
    public DamageSources m_269291_() { return level.m_269111_(); }

    /** playSound(sound, volume, pitch): heard from this entity's place. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    /** isSpectator(). */
    public boolean m_5833_() { return false; }

    /** isPickable(). */
    public boolean m_6087_() { return false; }

    /** hurt(source, amount): plain entities take no damage. */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /** shouldRenderAtSqrDistance(d): within 64 box sizes. */
    public boolean m_6783_(double distSq) {
        double d = (2 * m_20205_() + m_20206_()) / 3 * 64;
        return distSq < d * d;
    }

    /** isAlliedTo(e): the stand-in has no scoreboard teams. */
    public boolean m_7307_(Entity other) { return false; }

    /** getVehicle(). */
    public Entity m_20202_() { return vehicle; }

    /** getPassengers(). */
    public List<Entity> m_20197_() { return List.copyOf(passengers); }

    /** startRiding(vehicle). */
    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || this.vehicle != null) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "[" + id + " " + position + "]"; }
}
