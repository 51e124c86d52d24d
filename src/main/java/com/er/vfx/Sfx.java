package com.er.vfx;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

/** Element sounds: a vanilla sound event per element family and moment. */
public final class Sfx {
    private Sfx() {}

    /** An element family with its vanilla sound ids for a landing, a cast and a swing. */
    public enum Family {
        NONE(null, null, null),
        LIGHTNING("entity.lightning_bolt.impact", "block.beacon.activate", "item.trident.riptide_1"),
        BLOOD("entity.player.attack.crit", "entity.warden.heartbeat", "entity.player.attack.sweep"),
        FIRE("item.firecharge.use", "block.fire.ambient", "entity.blaze.shoot"),
        DARK("entity.wither.shoot", "block.sculk.charge", "entity.phantom.flap"),
        POISON("entity.slime.squish", "block.brewing_stand.brew", "entity.player.attack.sweep"),
        HOLY("block.amethyst_block.chime", "block.beacon.power_select", "block.amethyst_block.hit"),
        GLINT("block.amethyst_cluster.break", "entity.illusioner.cast_spell", "entity.illusioner.mirror_move");

        private final String land, cast, swing;

        Family(String land, String cast, String swing) {
            this.land = land;
            this.cast = cast;
            this.swing = swing;
        }
    }

    /** When a sound plays; swings and thrusts share the swing sound at their own pitch. */
    public enum Moment {
        LAND(1f), CAST(1f), THRUST(1.25f), SWING_SLOW(.8f), SWING_MEDIUM(1f), SWING_FAST(1.2f);

        private final float pitch;

        Moment(float pitch) { this.pitch = pitch; }
    }

    /** The family of a wake key (a property id or a legendary power's element). */
    public static Family family(String wakeKey) {
        if (wakeKey == null) return Family.NONE;
        return switch (wakeKey) {
            case "lightning" -> Family.LIGHTNING;
            case "bloody" -> Family.BLOOD;
            case "fiery", "frenzy" -> Family.FIRE;
            case "dark", "occult" -> Family.DARK;
            case "poisonous" -> Family.POISON;
            case "holy" -> Family.HOLY;
            case "magic", "glintstone", "velvet" -> Family.GLINT;
            default -> Family.NONE;
        };
    }

    private static SoundEvent sound(Family family, Moment moment) {
        String id = moment == Moment.LAND ? family.land : moment == Moment.CAST ? family.cast : family.swing;
        return id == null ? null : SoundEvent.m_262824_(new ResourceLocation("minecraft", id));
    }

    /** Plays the sound for everyone near {@code pos}. */
    public static void moment(ServerLevel level, Vec3 pos, Family family, Moment moment, float volume) {
        SoundEvent sound = sound(family, moment);
        if (sound != null) level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, sound,
                SoundSource.PLAYERS, volume, moment.pitch);
    }

    /** Client side: plays the sound to the local player only. */
    public static final class Client {
        private Client() {}

        public static void moment(ClientLevel level, double x, double y, double z, Family family, Moment moment,
                                  float volume) {
            SoundEvent sound = sound(family, moment);
            if (sound != null) level.m_6263_(Minecraft.m_91087_().f_91074_, x, y, z, sound,
                    SoundSource.PLAYERS, volume, moment.pitch);
        }
    }
}
