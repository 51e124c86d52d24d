/*
 * Client listener that binds each particle type from ERParticles to a factory that builds it from
 * its sprite set. Status types share StatusParticle, each with its own Style. The slash sparks and
 * the six elemental arcs all use SlashParticle in SPARK style. Each wake type gets a
 * BladeWakeParticle provider keyed by its id.
 */
package com.er.client;

import com.er.client.wake.BladeWakeParticle;
import com.er.particle.ERParticles;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.registries.RegistryObject;

public final class ERParticleProviders {
    private ERParticleProviders() {
    }

    public static void onRegisterProviders(RegisterParticleProvidersEvent event) {
        // Bleeding has its own particle class, built directly from its sprite set by constructor
        // reference.
        event.registerSpriteSet(ERParticles.BLEEDING.get(), BleedingParticle.Provider::new);
        // Each status lambda builds a StatusParticle.Provider holding the sprites and a fixed
        // Style, which that provider applies to every particle it spawns.
        event.registerSpriteSet(ERParticles.FROSTBITE.get(),
                sprites -> new StatusParticle.Provider(sprites, StatusParticle.Style.FROST));
        event.registerSpriteSet(ERParticles.POISON.get(),
                sprites -> new StatusParticle.Provider(sprites, StatusParticle.Style.POISON));
        event.registerSpriteSet(ERParticles.DARK.get(),
                sprites -> new StatusParticle.Provider(sprites, StatusParticle.Style.DARK));
        event.registerSpriteSet(ERParticles.EMBER.get(),
                sprites -> new StatusParticle.Provider(sprites, StatusParticle.Style.EMBER));
        event.registerSpriteSet(ERParticles.FRENZY.get(),
                sprites -> new StatusParticle.Provider(sprites, StatusParticle.Style.FRENZY));
        event.registerSpriteSet(ERParticles.VELVET.get(),
                sprites -> new StatusParticle.Provider(sprites, StatusParticle.Style.VELVET));
        // All slash sparks share the spark style.
        event.registerSpriteSet(ERParticles.SLASH_MAGIC_SPARK.get(),
                sprites -> new SlashParticle.Provider(sprites, SlashParticle.Style.SPARK));
        event.registerSpriteSet(ERParticles.SLASH_HOLY_SPARK.get(),
                sprites -> new SlashParticle.Provider(sprites, SlashParticle.Style.SPARK));
        event.registerSpriteSet(ERParticles.SLASH_MOON_SPARK.get(),
                sprites -> new SlashParticle.Provider(sprites, SlashParticle.Style.SPARK));
        event.registerSpriteSet(ERParticles.SLASH_BOLT_SPARK.get(),
                sprites -> new SlashParticle.Provider(sprites, SlashParticle.Style.SPARK));
        // Elemental arc particles also use the spark style.
        for (RegistryObject<SimpleParticleType> arc : new RegistryObject[]{
                ERParticles.ARC_FIRE, ERParticles.ARC_FROST, ERParticles.ARC_DARK,
                ERParticles.ARC_BLOOD, ERParticles.ARC_POISON, ERParticles.ARC_WIND}) {
            // The loop variable is read only for get(); the lambda ignores it, so all six arc
            // types get identical providers.
            event.registerSpriteSet(arc.get(),
                    sprites -> new SlashParticle.Provider(sprites, SlashParticle.Style.SPARK));
        }
        // Each WAKES entry passes its map key into the provider, so every wake type's particles
        // carry their own id; new entries in WAKES are covered without changes here.
        ERParticles.WAKES.forEach((id, type) -> event.registerSpriteSet(type.get(),
                sprites -> new BladeWakeParticle.Provider(sprites, id)));
    }
}
