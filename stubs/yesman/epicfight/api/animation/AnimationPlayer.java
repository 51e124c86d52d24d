// Stand-in for Epic Fight class yesman.epicfight.api.animation.AnimationPlayer: only the members this mod calls.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

/** The animation being played and its elapsed time in seconds. */
public class AnimationPlayer {
    private AssetAccessor<? extends StaticAnimation> animation;
    private float elapsedTime;

    public void setPlayAnimation(AssetAccessor<? extends StaticAnimation> animation) {
        this.animation = animation;
        this.elapsedTime = 0.0F;
    }

    public AssetAccessor<? extends StaticAnimation> getRealAnimation() { return animation; }

    public float getElapsedTime() { return elapsedTime; }

    public void setElapsedTime(float elapsedTime) { this.elapsedTime = elapsedTime; }
}
