// Stand-in for Epic Fight class yesman.epicfight.api.animation.types.AttackAnimation: only the members this mod calls.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.model.Armature;

/** An attack clip: its phases, times in seconds. */
public class AttackAnimation extends StaticAnimation {
    public final Phase[] phases;

    public AttackAnimation(float transitionTime, float antic, float preDelay, float contact, float recovery,
                           Collider collider, Joint colliderJoint, AnimationAccessor<? extends AttackAnimation> accessor,
                           AssetAccessor<? extends Armature> armature) {
        // transitionTime is dropped here; Epic Fight keeps it as the clip's blend time.
        super(false, accessor, armature);
        this.phases = new Phase[] {new Phase(antic, preDelay, contact, recovery, collider, colliderJoint)};
    }

    /** One swing: wind-up until antic, hits between preDelay and contact, free after recovery; the collider
     *  (null: the weapon's) follows the joint. */
    public static class Phase {
        public final float antic, preDelay, contact, recovery;
        public final Collider collider;
        public final Joint joint;

        public Phase(float antic, float preDelay, float contact, float recovery, Collider collider, Joint joint) {
            this.antic = antic;
            this.preDelay = preDelay;
            this.contact = contact;
            this.recovery = recovery;
            this.collider = collider;
            this.joint = joint;
        }
    }
}
