package com.er.weapon;

/** An item that carries a {@link WeaponProperty}. */
public interface PropertyWeapon {
    /** The property this item always has, or null when it is stored on the stack. */
    default WeaponProperty fixedProperty() { return null; }
}
