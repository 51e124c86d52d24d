package com.er.gameasset;

import yesman.epicfight.world.capabilities.item.Style;

/** This mod's Epic Fight styles; both hold a weapon in the off hand. */
public enum ERStyles implements Style {
    /** Two powerstance-category weapons of different categories. */
    MIXED,
    /** Two weapons of the same powerstance category. */
    POWERSTANCE;

    @Override
    public boolean canUseOffhand() { return true; }
}
