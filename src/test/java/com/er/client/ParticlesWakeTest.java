/*
 * Checks the mod's particle providers and the blade wake system: status particles,
 * BladeWakeParticle ticking, the wakes.properties data against WakeFamilies, and what
 * BladeWake.shed emits over a swing. Helper c builds a client player in the middle of AUTO1 at a
 * chosen elapsed time with its last attack marked as a success, and shed drives a throwaway trail
 * particle through BladeWake.shed once per tick. Each call bumps the entity's f_19797_ field, so
 * successive calls see new values. The test level records added particles, live particles and
 * sounds, which the assertions then read.
 */
package com.er.client;

import static com.er.gameasset.SwordAnimations.AUTO1;
import static com.er.particle.ERParticles.*;
import static com.er.registry.ERItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.er.client.wake.BladeWake;
import com.er.client.wake.BladeWakeParticle;
import com.er.client.wake.WakeConfig;
import com.er.example.ExampleLoader;
import com.er.particle.BladeWakeOptions;
import com.er.wake.WakeFamilies;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import yesman.epicfight.api.client.animation.property.TrailInfo;
import yesman.epicfight.client.particle.AbstractTrailParticle;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

class ParticlesWakeTest {
    static {
        ExampleLoader.load();
    }

    /**
     * Fixed trail info and four edges from x 0 to 3, each spanning y 0 to 1, passed to every shed
     * call.
     */
    static final TrailInfo INFO = new TrailInfo(new Vec3(0, 0, 1), null);
    static final List<AbstractTrailParticle.TrailEdge> EDGES = java.util.stream.IntStream.range(0, 4)
            .mapToObj(k -> new AbstractTrailParticle.TrailEdge(new Vec3(k, 0, 0), new Vec3(k, 1, 0), 5)).toList();

    // A null item: a frosty long sword.
    static LivingEntityPatch<?> c(Item item, float at) {
        // A fresh player per call, so each swing has its own level and recorded output.
        var e = new LocalPlayer(new ClientLevel());
        e.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item == null ? findSkin(LONG_SWORD.get(), com.er.weapon.WeaponProperty.FROSTY) : item));
        var p = yesman.epicfight.world.capabilities.EpicFightCapabilities.getEntityPatch(e, LivingEntityPatch.class);
        // Elapsed time is set directly so the test picks the moment in the swing: .3 sheds for the
        // frosty skin, while .6 sheds nothing.
        p.playAnimationSynchronized(AUTO1, 0);
        p.getAnimator().getPlayerFor(AUTO1).setElapsedTime(at);
        // Marks the swing as connecting; frostySwingShedsInContact clears this on one copy to
        // compare shed counts.
        p.setLastAttackSuccess(true);
        return p;
    }

    static ClientLevel shed(LivingEntityPatch<?> p, int ticks) {
        var level = (ClientLevel) p.getOriginal().m_9236_();
        // Anonymous subclass only to supply the abstract render type; it serves as the trail
        // handed to shed.
        var t = new AbstractTrailParticle(level, p, INFO) {
            public ParticleRenderType m_7556_() { return null; }
        };
        // f_19797_ is bumped after every shed call, so each tick sees a new value; zero ticks just
        // returns the level.
        for (int i = 0; i < ticks; i++, p.getOriginal().f_19797_++) BladeWake.shed(t, p, INFO, AUTO1, EDGES, 1, true);
        return level;
    }

    @Test
    void providersMakeTheirParticles() {
        var level = new ClientLevel();
        // Walks every registered particle type in the er_animations namespace: each needs a
        // provider, and those named slash_ or arc_ are spawned once.
        for (var t : ForgeRegistries.PARTICLE_TYPES.getValues()) {
            var id = ForgeRegistries.PARTICLE_TYPES.getKey(t);
            if (!id.m_135827_().equals("er_animations")) continue;
            assertTrue(net.minecraft.client.Minecraft.m_91087_().f_91061_.providers.containsKey(t), id + "");
            if (id.m_135815_().matches("slash_.*|arc_.*")) level.m_7106_((SimpleParticleType) t, 0, 0, 0, 0, 0, 0);
        }
        // All those spawns are SlashParticles, and the next two spawns land at indices 10 and 11,
        // so exactly ten slash and arc types are expected.
        assertTrue(level.particles.stream().allMatch(SlashParticle.class::isInstance));
        level.m_7106_(BLEEDING.get(), 0, 0, 0, 0, 0, 0);
        level.m_7106_(FROSTBITE.get(), 0, 0, 0, 0, 0, 0);
        assertInstanceOf(BleedingParticle.class, level.particles.get(10));
        var f = (StatusParticle) level.particles.get(11);
        // The frostbite particle has two fixed fields, .32 and .94, one random float in [.11, .17)
        // and one int in [20, 32).
        assertTrue(f.f_107226_ == .32F && f.f_172258_ == .94F && f.f_107663_ >= .11F && f.f_107663_ < .17F && f.f_107225_ >= 20 && f.f_107225_ < 32);
        // Two ticks move its sprite to frame 2.
        f.m_5989_();
        f.m_5989_();
        assertEquals(2, f.sprite.frame);
    }

    @Test
    void wakeParticleWaitsDriftsFadesAndDies() throws Exception {
        var level = new ClientLevel();
        // One wake particle per WAKES entry, in order, so the frost_mist particle is looked up by
        // its position in WakeFamilies.ids().
        WAKES.forEach((id, t) -> level.m_7106_(new BladeWakeOptions(t.get(), null, .1F, 8, .1F, 0, 0, 0, 2), 0, 0, 0, 0, 0, 0));
        assertTrue(level.particles.stream().allMatch(BladeWakeParticle.class::isInstance));
        var p = (TextureSheetParticle) level.particles.get(WakeFamilies.ids().indexOf("frost_mist"));
        // A second particle built straight from a Provider with a stub sprite factory and null
        // type, used to compare frames and light.
        var q = (TextureSheetParticle) new BladeWakeParticle.Provider((a, m) -> new net.minecraft.client.renderer.texture.TextureAtlasSprite(null, a), "x")
                .m_6966_(new BladeWakeOptions(null, null, .1F, 8, 0, 0, 0, 0, 0), level, 0, 0, 0, 0, 0, 0);
        // After the first tick both checked fields are still zero; four more bring one near .4 and
        // the other to 1, four after that it is below .13 on frame 7 yet alive, and one more tick
        // removes it.
        p.m_5989_();
        assertTrue(p.f_107230_ == 0 && p.f_107212_ == 0);
        for (int i = 0; i < 4; i++) p.m_5989_();
        assertTrue(Math.abs(p.f_107212_ - .4) < .01 && p.f_107230_ == 1);
        for (int i = 0; i < 4; i++) p.m_5989_();
        assertTrue(p.f_107230_ < .13F && p.sprite.frame == 7 && p.m_107276_());
        p.m_5989_();
        assertFalse(p.m_107276_());
        // With its own options, q is still on frame 0 with a value of 1 after eight ticks.
        for (int i = 0; i < 8; i++) q.m_5989_();
        assertEquals(List.of(0, 1F), List.of(q.sprite.frame, q.f_107230_));
        // The light method is protected, so it is reached by reflection; q returns 0xF000F0 and
        // the frost particle returns 0.
        var light = BladeWakeParticle.class.getDeclaredMethod("m_6355_", float.class);
        light.setAccessible(true);
        assertEquals(List.of(0xF000F0, 0), List.of(light.invoke(q, 0F), light.invoke(p, 0F)));
    }

    @Test
    void wakeDataLoadsTheFamiliesItUses() throws Exception {
        // Collects every family= name written in the wakes.properties resource.
        var used = new HashSet<>(java.util.regex.Pattern.compile("family=(\\w+)").matcher(new String(WakeConfig.class
                .getResourceAsStream("/assets/er_animations/wakes.properties").readAllBytes())).results().map(r -> r.group(1)).toList());
        // cloud is named in the data but is not a WakeFamilies id, so it is dropped; what remains
        // must equal the ids exactly, with no extras on either side.
        used.remove("cloud");
        assertEquals(Set.copyOf(WakeFamilies.ids()), used);
        assertTrue(used.stream().allMatch(id -> WakeConfig.family(id).isPresent()));
        // Resolving frosty for a heavy move gives a first part whose band is 1.
        assertEquals(1, WakeConfig.resolve("frosty", MoveClass.HEAVY, null).get(0).band());
    }

    @Test
    void frostySwingShedsInContact() {
        // Two identical frosty swings at .3; only the miss has its last attack cleared.
        var hit = c(null, .3F);
        var miss = c(null, .3F);
        miss.setLastAttackSuccess(false);
        var hits = shed(hit, 100).added;
        // Over 100 ticks the hit sheds more than 100 particles and the miss fewer than two thirds
        // of that, so 150 hits allow at most 99 misses.
        assertTrue(hits.size() > 100 && shed(miss, 100).added.size() < hits.size() * 2 / 3);
        assertTrue(hits.stream().allMatch(o -> o.m_6012_() == WAKES.get("frost_mist").get()));
        // The hit level's live particles all have f_107212_ between 2 and 3.
        assertTrue(shed(hit, 0).particles.stream().allMatch(q -> q.f_107212_ >= 2 && q.f_107212_ <= 3));
        // Late in the swing at .6, or with a plain long sword, nothing is shed over 20 ticks.
        assertTrue(shed(c(null, .6F), 20).added.isEmpty() && shed(c(LONG_SWORD.get(), .3F), 20).added.isEmpty());
    }

    @Test
    void legendaryKeysSoundsAndRibbons() {
        var p = c(BLASPHEMOUS_BLADE.get(), .3F);
        // One tick, then f_19797_ is stepped back and three more run, so one value repeats; the
        // four calls record exactly one blaze shoot sound.
        var level = shed(p, 1);
        p.getOriginal().f_19797_--;
        shed(p, 3);
        assertEquals(List.of("entity.blaze.shoot"), level.sounds.stream().map(s -> s.sound().m_11660_().m_135815_()).toList());
        assertTrue(level.added.stream().anyMatch(o -> o.m_6012_() == WAKES.get("fire_flame").get()));
        var serpent = GREATSWORD_OF_SERPENT_HUNTING.get();
        // The serpent-hunting greatsword sheds only the vanilla ParticleTypes.f_123796_ and counts
        // as elemental.
        var wind = shed(c(serpent, .3F), 10).added;
        assertTrue(!wind.isEmpty() && wind.stream().allMatch(o -> o == ParticleTypes.f_123796_));
        assertTrue(BladeWake.elemental(new ItemStack(serpent)));
        // ribbonWaits holds early in the swing (.1) for the frosty skin, but not at .3 and not for
        // a plain long sword.
        assertTrue(BladeWake.ribbonWaits(c(null, .1F), INFO, AUTO1));
        assertFalse(BladeWake.ribbonWaits(c(null, .3F), INFO, AUTO1) || BladeWake.ribbonWaits(c(LONG_SWORD.get(), .1F), INFO, AUTO1));
    }
}
