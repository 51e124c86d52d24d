// Stand-in for Minecraft class net.minecraft.world.entity.LivingEntity: only the members this mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A creature: health, hurt with an invulnerability window, hands, effects, walking input, and a
 *  tick that falls and slides and lands on solid blocks. */
public abstract class LivingEntity extends Entity {
    public float f_20900_, f_20902_;
    public int f_20919_;
    private float health, lastHurt;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private ItemStack useItem = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag tag) {}

    @Override
    protected void m_7380_(CompoundTag tag) {}

    /** getHealth() / setHealth(h) / getMaxHealth(). */
    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public float m_21233_() { return 20; }

    /** isDeadOrDying(). */
    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6084_() { return !m_213877_() && health > 0; }

    @Override
    public boolean m_6087_() { return !m_213877_(); }

    /** hurt(source, amount): within the first half of the invulnerable time only the excess over the last
     *  hit counts; a hit from an entity knocks back. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_21224_() || amount <= 0 || f_19802_ > 10 && amount <= lastHurt) return false;
        float dealt = f_19802_ > 10 ? amount - lastHurt : amount;
        if (f_19802_ <= 10) f_19802_ = 20;
        lastHurt = amount;
        // Forge's hook: the hit is announced on the game bus before the damage is taken.
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(
                new net.minecraftforge.event.entity.living.LivingHurtEvent(this, source));
        m_21153_(health - dealt);
        Entity by = source.m_7639_();
        if (by != null) m_147240_(0.4, by.m_20185_() - m_20185_(), by.m_20189_() - m_20189_());
        return true;
    }

    /** knockback(strength, x, z): pushed away from (x, z). */
    public void m_147240_(double strength, double x, double z) {
        Vec3 old = m_20184_(), push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(old.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4, old.f_82480_ / 2 + strength) : old.f_82480_,
                old.f_82481_ / 2 - push.f_82481_);
        f_19812_ = true;
        f_19864_ = true;
    }

    /** getItemInHand(hand) / setItemInHand(hand, stack). */
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }

    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    /** getMainHandItem() / getOffhandItem(). */
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    /** isUsingItem() / getUseItem(). */
    public boolean m_6117_() { return !useItem.m_41619_(); }

    public ItemStack m_21211_() { return useItem; }

    /** addEffect(e): kept unless a stronger or longer one is on. */
    public boolean m_7292_(MobEffectInstance e) {
        MobEffectInstance old = effects.get(e.m_19544_());
        if (old != null && old.m_19564_() > e.m_19564_()
                || old != null && old.m_19564_() == e.m_19564_() && old.m_19557_() >= e.m_19557_()) return false;
        effects.put(e.m_19544_(), e);
        return true;
    }

    /** getEffect(effect). */
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /** tick(): invulnerability and effects count down, the dead are removed after 20 ticks, then aiStep. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19802_ > 0) f_19802_--;
        effects.values().removeIf(e -> !e.tick());
        if (m_21224_() && ++f_20919_ >= 20) m_146870_();
        m_8107_();
    }

    /** aiStep(): moves by the motion; gravity, drag, and landing on top of a solid block. */
    public void m_8107_() {
        if (f_19794_) return;
        Vec3 v = m_20184_(), p = m_20182_().m_82549_(v);
        BlockPos feet = BlockPos.m_274561_(p.f_82479_, p.f_82480_ - 1.0E-3, p.f_82481_);
        boolean landed = v.f_82480_ <= 0 && !m_9236_().m_8055_(feet).m_60795_();
        m_6034_(p.f_82479_, landed ? feet.m_123342_() + 1 : p.f_82480_, p.f_82481_);
        m_6853_(landed);
        double vy = landed ? 0 : (v.f_82480_ - (m_20068_() ? 0 : 0.08)) * 0.98;
        double drag = landed ? 0.546 : 0.91;
        m_20334_(v.f_82479_ * drag, vy, v.f_82481_ * drag);
    }
}
