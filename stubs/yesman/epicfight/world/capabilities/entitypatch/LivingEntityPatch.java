// Stand-in for Epic Fight class yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch: only the members this mod calls.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

/** A living entity's animator, state and held weapons. */
public class LivingEntityPatch<T extends LivingEntity> extends EntityPatch<T> {
    private final Animator animator = new Animator();
    private EntityState state = EntityState.DEFAULT;
    private boolean lastAttackSuccess;

    public LivingEntityPatch(T original) {
        super(original);
    }

    public Animator getAnimator() { return animator; }

    public EntityState getEntityState() { return state; }

    public void setEntityState(EntityState state) { this.state = state; }

    /** The capability of the item in the hand. */
    public CapabilityItem getHoldingItemCapability(InteractionHand hand) {
        return EpicFightCapabilities.getItemStackCapability(original.m_21120_(hand));
    }

    /** Whether the main-hand capability lets the off hand be used. */
    public boolean isOffhandItemValid() {
        return getHoldingItemCapability(InteractionHand.MAIN_HAND).checkOffhandValid(this);
    }

    public boolean isLastAttackSuccess() { return lastAttackSuccess; }

    public void setLastAttackSuccess(boolean success) { this.lastAttackSuccess = success; }

    /** Plays the animation (on the server it is also sent to the watchers; here it is only played). */
    public void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier) {
        animator.playAnimation(animation, transitionTimeModifier);
    }
}
