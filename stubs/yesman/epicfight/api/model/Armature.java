// Stand-in for Epic Fight class yesman.epicfight.api.model.Armature: only the members this mod calls.
package yesman.epicfight.api.model;

import yesman.epicfight.api.animation.Joint;

/** A skeleton; the biped's right-hand tool joint carries the weapon. */
public class Armature {
    public final Joint toolR = new Joint("Tool_R");
}
