// Stand-in for Forge class net.minecraftforge.event.entity.living.LivingHurtEvent: only the members this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Posted when a living entity is about to take damage from a source. */
public class LivingHurtEvent extends LivingEvent {
    private final DamageSource source;

    /**
     * Carries no damage amount, unlike Forge's event.
     */
    public LivingHurtEvent(LivingEntity entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() { return source; }
}
