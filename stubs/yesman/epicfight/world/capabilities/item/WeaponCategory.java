// Stand-in for Epic Fight interface yesman.epicfight.world.capabilities.item.WeaponCategory: only the members this mod calls.
package yesman.epicfight.world.capabilities.item;

/** A kind of weapon. */
public interface WeaponCategory {}
