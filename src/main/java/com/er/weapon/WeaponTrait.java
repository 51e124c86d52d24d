package com.er.weapon;

/** A weapon trait: its id, tooltip colour and max-stamina bonus. */
public interface WeaponTrait {
    String id();

    int color();

    float staminaBonus();
}
