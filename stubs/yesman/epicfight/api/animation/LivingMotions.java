// Stand-in for Epic Fight enum yesman.epicfight.api.animation.LivingMotions: only the members this mod calls.
package yesman.epicfight.api.animation;

/** What a living entity is doing, each with its own looping clip. */
public enum LivingMotions {
    IDLE, WALK, CHASE, RUN, JUMP, FALL, LANDING_RECOVERY, KNEEL, SNEAK, BLOCK, SWIM, FLY, CREATIVE_FLY, CREATIVE_IDLE
}
