// Stand-in for Minecraft class net.minecraft.world.damagesource.DamageSource: only the members this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** A cause of damage: its kind (message id), the entity that dealt it and the one behind it. */
public class DamageSource {
    private final String msgId;
    private final Entity direct, causing;

    public DamageSource(String msgId, Entity direct, Entity causing) {
        this.msgId = msgId;
        this.direct = direct;
        this.causing = causing;
    }

    /** getDirectEntity(). */
    public Entity m_7640_() { return direct; }

    /** getEntity(). */
    public Entity m_7639_() { return causing; }

    @Override
    public String toString() { return "DamageSource(" + msgId + ")"; }
}
