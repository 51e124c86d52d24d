/*
 * Drives SlashProjectile through server and client test levels, covering damage along its path,
 * stopping at blocks, explosion radius, the client position history and sparks, and tilt and saved
 * state. Helper zombie spawns a zombie with f_19794_ set at a given spot, and slash spawns a
 * crescent slash at (0, 1, 0) moving along z with the given size, palette and speed. Helper sound
 * returns the path of the last recorded sound.
 */
package com.er.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.er.example.ExampleLoader;
import com.er.registry.EREntities;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SlashProjectileTest {

    @BeforeAll
    static void load() {
        ExampleLoader.load();
    }

    static Zombie zombie(Level level, double x, double y, double z) {
        Zombie z0 = EntityType.f_20501_.m_20615_(level);
        z0.f_19794_ = true;
        z0.m_6034_(x, y, z);
        level.m_7967_(z0);
        return z0;
    }

    static SlashProjectile slash(Level level, Zombie owner, int size, SlashPalette palette, double speed) {
        // Orientation byte is 0 here, so tilt starts at 0 unless changed with withRoll.
        SlashProjectile s = new SlashProjectile(level, owner, (byte) size, (byte) 0, palette, SlashShape.CRESCENT, 10);
        s.m_6034_(0, 1, 0);
        s.m_20334_(0, 0, speed);
        level.m_7967_(s);
        return s;
    }

    static String sound(Level level) {
        return level.sounds.get(level.sounds.size() - 1).sound().m_11660_().m_135815_();
    }

    @Test
    void cutsItsPathOnceAndExplodesWhenItsLifeRunsOut() {
        ServerLevel level = new ServerLevel(null);
        // The target is on the path 4 ahead, and the near zombie is 17 ahead but 2.1 higher, off
        // the path.
        Zombie owner = zombie(level, 0, 1, 0), target = zombie(level, 0, 1, 4), near = zombie(level, 0, 3.1, 17);
        SlashProjectile s = slash(level, owner, 0, SlashPalette.MAGIC, 0.5);
        // After 34 ticks the slash is still present; the target was hit once, down to 10, with its
        // motion zeroed, and the off-path zombie is still at 20.
        for (int i = 0; i < 34; i++) level.tick();
        assertFalse(s.m_213877_());
        assertEquals(10, target.m_21223_());
        assertEquals(Vec3.f_82478_, target.m_20184_());
        assertEquals(20, near.m_21223_());
        // The 35th tick removes it: at .5 per tick it is about z 17, and its blast takes the near
        // zombie to 14, spares the owner and plays the magic palette's sound.
        level.tick();
        assertTrue(s.m_213877_());
        assertEquals(14, near.m_21223_(), 1e-4);
        assertEquals(20, owner.m_21223_());
        assertEquals("block.amethyst_cluster.break", sound(level));
    }

    @Test
    void stopsAtTheFirstSolidBlockAndBoltExplodesWithLightning() {
        ServerLevel level = new ServerLevel(null);
        // A block at z 5 on the path; at speed 1 the slash stops at z 4 and is gone within six
        // ticks, its first sound plays at z 5, and the bolt palette adds the lightning impact
        // sound and the f_123813_ particle.
        level.m_46597_(new BlockPos(0, 1, 5), Blocks.f_50069_.m_49966_(), 3);
        SlashProjectile s = slash(level, zombie(level, 0, 1, 0), 0, SlashPalette.BOLT, 1);
        for (int i = 0; i < 6; i++) level.tick();
        assertTrue(s.m_213877_());
        assertEquals(4, s.m_20189_(), 1e-6);
        assertEquals(5, level.sounds.get(0).z(), 1e-6);
        assertEquals("entity.lightning_bolt.impact", sound(level));
        assertTrue(level.particleCounts.containsKey(ParticleTypes.f_123813_));
    }

    @Test
    void explosionRadiusFollowsSizeAndSparksOnly() {
        // Each case gives size, sparksOnly, and heights just inside and just outside the blast:
        // size 0 reaches between 2.1 and 2.3, size 1 between 2.9 and 3.1, and sparksOnly on size 0
        // between 1.25 and 1.4.
        Object[][] cases = {{0, false, 2.1, 2.3}, {1, false, 2.9, 3.1}, {0, true, 1.25, 1.4}};
        for (Object[] c : cases) {
            ServerLevel level = new ServerLevel(null);
            // A life of 1 ends it on the first tick; the zombies are placed between the two ticks,
            // so only the blast on the second tick reaches them.
            SlashProjectile s = slash(level, null, (int) c[0], SlashPalette.FROST, 0).withLife(1);
            if ((boolean) c[1]) s.sparksOnly();
            level.tick();
            Zombie in = zombie(level, 0, 1 + (double) c[2], 0), out = zombie(level, 0, 1 + (double) c[3], 0);
            level.tick();
            // The inside zombie drops from 20 to 14 and the outside one stays at 20; the frost
            // palette makes no sound and none of the lightning particles.
            assertEquals(14, in.m_21223_(), 1e-4);
            assertEquals(20, out.m_21223_());
            assertTrue(level.sounds.isEmpty());
            assertFalse(level.particleCounts.containsKey(ParticleTypes.f_123813_));
        }
    }

    @Test
    void clientKeepsTenPositionsAndShedsPaletteSparks() {
        ClientLevel level = new ClientLevel();
        SlashProjectile s = slash(level, null, 0, SlashPalette.FIRE, 0.5);
        for (int i = 0; i < 12; i++) level.tick();
        // Twelve client ticks leave exactly ten history entries, the first at z 5.5.
        assertEquals(10, s.hist().size());
        assertEquals(5.5, s.hist().get(0).f_82481_, 1e-6);
        assertFalse(level.particles.isEmpty());
        // Every spark uses the arc_fire sprite of the fire palette.
        assertTrue(level.particles.stream().allMatch(p ->
                ((TextureSheetParticle) p).sprite.name.m_135815_().equals("arc_fire")));
        level.particles.clear();
        // In sparksOnly mode a single tick sheds exactly five particles.
        s.sparksOnly();
        level.tick();
        assertEquals(5, level.particles.size());
    }

    @Test
    void tiltAndSavedState() {
        ServerLevel level = new ServerLevel(null);
        // Orientation bytes 0 to 3 give tilts 0, pi/2, -pi/4 and pi/4.
        float[] tilts = {0, (float) Math.PI / 2, (float) -Math.PI / 4, (float) Math.PI / 4};
        for (int o = 0; o < 4; o++)
            assertEquals(tilts[o], new SlashProjectile(level, null, (byte) 0, (byte) o, SlashPalette.MAGIC,
                    SlashShape.CRESCENT, 1).tilt(), 1e-6);
        // A roll of 30 on orientation 0 comes out as a tilt of 60 degrees in radians.
        SlashProjectile s = slash(level, null, 1, SlashPalette.OCCULT, 0).withRoll(30);
        assertEquals(Math.toRadians(60), s.tilt(), 1e-6);
        level.tick();
        // Saved into a tag and loaded into a fresh entity: the big size, palette, age of 1 after
        // one tick, and tilt all survive the round trip.
        CompoundTag tag = new CompoundTag();
        s.m_7380_(tag);
        SlashProjectile back = EREntities.SLASH.get().m_20615_(level);
        back.m_7378_(tag);
        assertTrue(back.isBig());
        assertEquals(SlashPalette.OCCULT, back.palette());
        assertEquals(1, back.age());
        assertEquals(s.tilt(), back.tilt());
        // A renderer must also be registered for the slash entity type.
        assertNotNull(ExampleLoader.RENDERERS.get(EREntities.SLASH.get()));
    }
}
