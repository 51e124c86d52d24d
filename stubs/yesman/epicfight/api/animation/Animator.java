// Stand-in for Epic Fight class yesman.epicfight.api.animation.Animator: only the members this mod calls.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

/** Plays an entity's animations on one player. */
public class Animator {
    private final AnimationPlayer player = new AnimationPlayer();

    /**
     * Ignores transitionTimeModifier; Epic Fight blends with it.
     */
    public void playAnimation(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier) {
        player.setPlayAnimation(animation);
    }

    /** The player running the animation: the one player, whichever is asked for. */
    public AnimationPlayer getPlayerFor(AssetAccessor<? extends StaticAnimation> animation) {
        return player;
    }
}
