// Stand-in for Epic Fight class yesman.epicfight.api.animation.Animator: only the members this mod calls.
package yesman.epicfight.api.animation;

import java.util.ArrayList;
import java.util.List;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

/** Plays an entity's animations on one player and records what was played. */
public class Animator {
    private final AnimationPlayer player = new AnimationPlayer();
    private final List<AssetAccessor<? extends StaticAnimation>> played = new ArrayList<>();

    public void playAnimation(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier) {
        played.add(animation);
        player.setPlayAnimation(animation);
    }

    /** The player running the animation: the one player, whichever is asked for. */
    public AnimationPlayer getPlayerFor(AssetAccessor<? extends StaticAnimation> animation) {
        return player;
    }

    /** Every animation played, oldest first. */
    public List<AssetAccessor<? extends StaticAnimation>> played() {
        return played;
    }
}
