// Stand-in for Epic Fight class yesman.epicfight.api.animation.types.StaticAnimation: only the members this mod calls.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

/** A clip; its keyframes are art and are not held here. */
public class StaticAnimation {
    protected final AnimationAccessor<? extends StaticAnimation> accessor;
    protected final boolean isRepeat;
    protected final AssetAccessor<? extends Armature> armature;

    public StaticAnimation(boolean isRepeat, AnimationAccessor<? extends StaticAnimation> accessor,
                           AssetAccessor<? extends Armature> armature) {
        this.accessor = accessor;
        this.isRepeat = isRepeat;
        this.armature = armature;
    }

    @Override
    public String toString() { return String.valueOf(accessor); }
}
