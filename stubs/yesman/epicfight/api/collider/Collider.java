// Stand-in for Epic Fight class yesman.epicfight.api.collider.Collider: only the members this mod calls.
package yesman.epicfight.api.collider;

/** A weapon's hit volume. */
public abstract class Collider {}
