// Stand-in for Epic Fight interface yesman.epicfight.world.capabilities.item.Style: only the members this mod calls.
package yesman.epicfight.world.capabilities.item;

/** A way of holding a weapon; it decides the combos and motions. */
public interface Style {
    boolean canUseOffhand();
}
