package com.er.entity;

import com.er.particle.ERParticles;

import net.minecraft.core.particles.SimpleParticleType;

/** The element of a slash, which picks its spark particle. */
public enum SlashPalette {
    MAGIC, HOLY, MOONLIGHT, BOLT, GLINT, VELVET, FIRE, FRENZY, FROST, DARK, OCCULT, BLOOD, POISON, WIND;

    private static final SlashPalette[] VALUES = values();

    /** The palette of an ordinal; MAGIC when out of range. */
    public static SlashPalette byOrdinal(int ordinal) {
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : MAGIC;
    }

    /** The spark or arc particle of this element. */
    public SimpleParticleType particle() {
        return (switch (this) {
            case MAGIC, GLINT, VELVET -> ERParticles.SLASH_MAGIC_SPARK;
            case HOLY -> ERParticles.SLASH_HOLY_SPARK;
            case MOONLIGHT -> ERParticles.SLASH_MOON_SPARK;
            case BOLT -> ERParticles.SLASH_BOLT_SPARK;
            case FIRE, FRENZY -> ERParticles.ARC_FIRE;
            case FROST -> ERParticles.ARC_FROST;
            case DARK, OCCULT -> ERParticles.ARC_DARK;
            case BLOOD -> ERParticles.ARC_BLOOD;
            case POISON -> ERParticles.ARC_POISON;
            case WIND -> ERParticles.ARC_WIND;
        }).get();
    }
}
