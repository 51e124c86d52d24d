// Stand-in for Epic Fight class yesman.epicfight.api.animation.types.EntityState: only the members this mod calls.
package yesman.epicfight.api.animation.types;

import net.minecraft.world.damagesource.DamageSource;

import yesman.epicfight.api.utils.AttackResult;

/** What an entity may do now, and what an attack on it does. */
public class EntityState {
    public static final EntityState DEFAULT = new EntityState(true, false, AttackResult.ResultType.SUCCESS);

    private final boolean canBasicAttack, inaction;
    private final AttackResult.ResultType hitResult;

    public EntityState(boolean canBasicAttack, boolean inaction, AttackResult.ResultType hitResult) {
        this.canBasicAttack = canBasicAttack;
        this.inaction = inaction;
        this.hitResult = hitResult;
    }

    public boolean canBasicAttack() { return canBasicAttack; }

    public boolean inaction() { return inaction; }

    /**
     * Ignores source; Epic Fight's state decides per damage source.
     */
    public AttackResult.ResultType attackResult(DamageSource source) {
        return hitResult;
    }
}
