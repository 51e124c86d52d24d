// Stand-in for Epic Fight class yesman.epicfight.api.animation.Joint: only the members this mod calls.
package yesman.epicfight.api.animation;

/** A named joint of an armature. */
public record Joint(String name) {}
