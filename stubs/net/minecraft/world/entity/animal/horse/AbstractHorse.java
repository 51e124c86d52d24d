// Stand-in for Minecraft class net.minecraft.world.entity.animal.horse.AbstractHorse: only the members this mod calls.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A horse-like animal: age, tamed, saddled, jump strength, jumping flag, eat and stand animation amounts. */
public abstract class AbstractHorse extends Mob {
    private int age;
    private boolean tamed, saddled, jumping;
    public double jumpStrength = 0.7;
    public float eatAnim, eatAnimO, standAnim, standAnimO;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }

    /** setAge(a): below zero it is a baby. */
    public void m_146762_(int age) { this.age = age; }

    /** isBaby(). */
    public boolean m_6162_() { return age < 0; }

    /** isTamed() / setTamed(b). */
    public boolean m_30614_() { return tamed; }

    public void m_30651_(boolean tamed) { this.tamed = tamed; }

    /** isSaddled(); setSaddled stands for equipping a saddle. */
    public boolean m_6254_() { return saddled; }

    public void setSaddled(boolean saddled) { this.saddled = saddled; }

    /** getCustomJump(). */
    public double m_30626_() { return jumpStrength; }

    /** setIsJumping(b). */
    public void m_30655_(boolean jumping) { this.jumping = jumping; }

    /** getEatAnim(partial) / getStandAnim(partial). */
    public float m_30663_(float partial) { return Mth.m_14179_(partial, eatAnimO, eatAnim); }

    public float m_30667_(float partial) { return Mth.m_14179_(partial, standAnimO, standAnim); }

    /** getControllingPassenger(): the player in the saddle. */
    public LivingEntity m_6688_() {
        Entity first = m_20197_().isEmpty() ? null : m_20197_().get(0);
        return saddled && first instanceof Player p ? p : null;
    }
}
