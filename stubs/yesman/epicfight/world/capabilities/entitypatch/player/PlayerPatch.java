// Stand-in for Epic Fight class yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch: only the members this mod calls.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** A player's patch: the skill being held and the time of the last action. */
public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private Skill holdingSkill;
    private long lastActionTime;

    public PlayerPatch(T original) {
        super(original);
    }

    /** The skill held down (e.g. a guard), or null. */
    public Skill getHoldingSkill() { return holdingSkill; }

    @Override
    public void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier) {
        super.playAnimationSynchronized(animation, transitionTimeModifier);
        lastActionTime = original.m_9236_().m_46467_();
    }

    /** Game ticks since the player last played an animation. */
    public int getTickSinceLastAction() {
        return (int) (original.m_9236_().m_46467_() - lastActionTime);
    }
}
