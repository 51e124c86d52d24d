/*
 * Declares the mod's particle types in one DeferredRegister under the "er_animations" namespace.
 * Each RegistryObject field resolves only after register has attached that DeferredRegister to the
 * mod event bus and registration has run. Status particles pass false to SimpleParticleType and
 * the spark and arc types pass true. One wake type per WakeFamilies id is built in the static
 * block, and each carries BladeWakeOptions data rather than being a plain type.
 */
package com.er.particle;

import com.er.wake.WakeFamilies;
import com.mojang.serialization.Codec;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ERParticles {
    private ERParticles() {}

    /**
     * Every entry below is registered under this namespace, so ids read "er_animations:bleeding"
     * and so on.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
        DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "er_animations");

    /**
     * Status types pass false, unlike the spark and arc group below.
     */
    public static final RegistryObject<SimpleParticleType> BLEEDING = PARTICLE_TYPES.register(
        "bleeding", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> FROSTBITE = PARTICLE_TYPES.register(
        "frostbite", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> POISON = PARTICLE_TYPES.register(
        "poison", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> DARK = PARTICLE_TYPES.register(
        "dark", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> EMBER = PARTICLE_TYPES.register(
        "ember", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> FRENZY = PARTICLE_TYPES.register(
        "frenzy", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> VELVET = PARTICLE_TYPES.register(
        "velvet", () -> new SimpleParticleType(false));

    // Spark and arc types always render, regardless of the particle limiter.
    public static final RegistryObject<SimpleParticleType> SLASH_MAGIC_SPARK = PARTICLE_TYPES.register(
        "slash_magic_spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SLASH_HOLY_SPARK = PARTICLE_TYPES.register(
        "slash_holy_spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SLASH_MOON_SPARK = PARTICLE_TYPES.register(
        "slash_moon_spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SLASH_BOLT_SPARK = PARTICLE_TYPES.register(
        "slash_bolt_spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ARC_FIRE = PARTICLE_TYPES.register(
        "arc_fire", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ARC_FROST = PARTICLE_TYPES.register(
        "arc_frost", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ARC_DARK = PARTICLE_TYPES.register(
        "arc_dark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ARC_BLOOD = PARTICLE_TYPES.register(
        "arc_blood", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ARC_POISON = PARTICLE_TYPES.register(
        "arc_poison", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ARC_WIND = PARTICLE_TYPES.register(
        "arc_wind", () -> new SimpleParticleType(true));
    // One wake particle type per family id from WakeFamilies, keyed by that id.
    public static final Map<String, RegistryObject<ParticleType<BladeWakeOptions>>> WAKES;

    static {
        // LinkedHashMap keeps WAKES in the order WakeFamilies.ids() yields the ids.
        Map<String, RegistryObject<ParticleType<BladeWakeOptions>>> wakes = new LinkedHashMap<>();
        for (String id : WakeFamilies.ids()) {
            // Registered as "wake_" + id. ParticleType is abstract, so each entry is an anonymous
            // subclass whose m_7652_ hands the type itself to BladeWakeOptions.codec.
            wakes.put(id, PARTICLE_TYPES.register("wake_" + id, () -> new ParticleType<BladeWakeOptions>(false, BladeWakeOptions.deserializer()) {
                @Override public Codec<BladeWakeOptions> m_7652_() { return BladeWakeOptions.codec(this); }
            }));
        }
        // Read-only view, so callers cannot add or remove wake types after class initialisation.
        WAKES = Collections.unmodifiableMap(wakes);
    }

    /**
     * Must be given the mod event bus before registration events fire, or none of the
     * RegistryObjects above are ever filled.
     */
    public static void register(IEventBus modBus) {
        PARTICLE_TYPES.register(modBus);
    }
}
