// Stand-in for Epic Fight class yesman.epicfight.api.animation.types.BasicAttackAnimation: only the members this mod calls.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.model.Armature;

/** A combo clip: its hits start right after the antic. */
public class BasicAttackAnimation extends AttackAnimation {
    public BasicAttackAnimation(float transitionTime, float antic, float contact, float recovery,
                                Collider collider, Joint colliderJoint,
                                AnimationAccessor<? extends BasicAttackAnimation> accessor,
                                AssetAccessor<? extends Armature> armature) {
        super(transitionTime, antic, antic, contact, recovery, collider, colliderJoint, accessor, armature);
    }
}
