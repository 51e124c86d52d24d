// Stand-in for Minecraft class net.minecraft.world.entity.Mob: only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A living entity with a target. */
public abstract class Mob extends LivingEntity {
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    /** getTarget() / setTarget(e). */
    public LivingEntity m_5448_() { return target; }

    public void m_6710_(LivingEntity target) { this.target = target; }
}
