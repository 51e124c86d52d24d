// Stand-in for Minecraft class net.minecraft.world.damagesource.DamageSources: only the members this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Makes the damage sources of a level. */
public class DamageSources {
    /** magic(). */
    public DamageSource m_269425_() { return new DamageSource("magic", null, null); }

    /** indirectMagic(direct, causing). */
    public DamageSource m_269104_(Entity direct, Entity causing) { return new DamageSource("indirectMagic", direct, causing); }

    /** mobAttack(LivingEntity). */
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
}
