/*
 * Tests the horse-riding features. It covers the config accessors and Steed's ridden and horse
 * checks, the leg pose SteedAnimation derives from motion, and the client jump input that turns
 * presses into a riding-jump packet. It also covers SteedModelMixin's blend of that pose with the
 * model's own. Woven lets tests switch and count the jump hook, and step() fakes one tick of
 * motion along x.
 */
package com.er.steed;

import static org.junit.jupiter.api.Assertions.*;

import com.er.client.SteedAnimation;
import com.er.example.ExampleLoader;
import com.er.mixin.SteedModelMixin;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

class SteedTest {
    /**
     * ok is what er$steedJump returns, and asks counts its calls, which shows whether the input
     * handler consulted it.
     */
    static class Woven extends Horse implements Steed.Jump {
        boolean ok = true;
        int asks;
        Woven() { super(EntityType.f_20457_, new ClientLevel()); }
        public boolean er$steedJump() { asks++; return ok; }
    }

    static <H extends Horse> H ride(LocalPlayer p, H h) {
        h.m_30651_(true);
        h.setSaddled(true);
        p.m_20329_(h);
        return h;
    }

    /**
     * Stores the old x, bumps f_19797_ and moves v along x, so the speed per tick is v.
     */
    static void step(Horse h, double v) {
        h.f_19854_ = h.m_20185_();
        h.f_19797_++;
        h.m_6034_(h.m_20185_() + v, 0, 0);
    }

    /**
     * Returns the jump flag after the handlers have run; false means the press was taken.
     */
    static boolean jump(LocalPlayer p, boolean down) {
        p.f_108618_.f_108572_ = down;
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(p, p.f_108618_));
        return p.f_108618_.f_108572_;
    }

    static Field field(Class<?> c, String n) throws Exception {
        Field f = c.getDeclaredField(n);
        f.setAccessible(true);
        return f;
    }

    /**
     * Searches SteedModelMixin's declared methods by name only and returns null when none matches.
     */
    static Object call(Object o, String n, Object... a) throws Exception {
        for (var m : SteedModelMixin.class.getDeclaredMethods())
            if (m.getName().equals(n)) { m.setAccessible(true); return m.invoke(o, a); }
        return null;
    }

    @Test
    void configAndChecks() throws Exception {
        ExampleLoader.load();
        assertTrue(SteedConfig.enabled() && SteedConfig.doubleJump());
        var sprint = (ForgeConfigSpec.DoubleValue) field(SteedConfig.class, "SPRINT").get(null);
        var on = (ForgeConfigSpec.BooleanValue) field(SteedConfig.class, "ENABLED").get(null);
        Horse h = ride(new LocalPlayer(new ClientLevel()), new Woven());
        assertTrue(Steed.ridden(h));
        // Each of m_146762_(-1), m_30651_(false) and m_21153_(0) is enough to fail a check.
        h.m_146762_(-1);
        assertFalse(Steed.horse(h));
        h.m_146762_(0);
        h.m_30651_(false);
        assertFalse(Steed.ridden(h));
        h.m_30651_(true);
        h.m_21153_(0);
        assertFalse(Steed.ridden(h));
        try {
            sprint.set(1.8);
            on.set(false);
            assertEquals(1.8f, SteedConfig.sprint());
            assertFalse(Steed.horse(h));
            // With the spec marked unloaded, the accessors fall back: enabled and doubleJump read
            // false, and sprint reads 1.4 instead of the 1.8 set above.
            field(ForgeConfigSpec.class, "loaded").set(SteedConfig.SPEC, false);
            assertFalse(SteedConfig.enabled() || SteedConfig.doubleJump());
            assertEquals(1.4f, SteedConfig.sprint());
        } finally {
            // Restores the values and the loaded flag so other tests see the defaults.
            sprint.set(1.4);
            on.set(true);
            SteedConfig.SPEC.setLoaded();
        }
    }

    @Test
    void poseFollowsMotion() {
        Horse h = new Woven();
        h.m_6853_(true);
        var last = SteedAnimation.pose(h, 1);
        float phase = 0;
        for (float v : new float[] {0, .05f, .4f}) {
            for (int t = 0; t < 12; t++) {
                step(h, v);
                // Phase grows by v/0.9 per tick, capped at 0.15. That gives 0.0556 per tick at v
                // 0.05 and 0.15 at v 0.4.
                phase += Math.min(.15f, v / .9f);
                // The pose at partial tick 0 must equal the previous tick's pose at 1, so the legs
                // do not jump between frames.
                assertArrayEquals(last.legs, SteedAnimation.pose(h, 0).legs, 1e-5f);
                last = SteedAnimation.pose(h, 1);
                for (int i = 0; i < 4; i++) assertTrue(last.lift <= 10 - SteedMotion.lowestPoint(last.legs[i], i < 2));
            }
            // After twelve steps, the pose must match a direct sample. At v 0.4 the second
            // argument is min(1, 3.6) = 1 and the third is clamp(2.13, 0, 1) = 1. At v 0.05 they
            // are 0.45 and 0.
            var s = SteedMotion.sample(phase, Math.min(1, v * 9), SteedMotion.clamp((v - .08f) / .15f, 0, 1), 0, 0, .45f);
            assertArrayEquals(new float[] {s.lift, s.influence}, new float[] {last.lift, last.influence}, 1e-4f);
            assertArrayEquals(s.legs, last.legs, 1e-4f);
        }
        // Counting step's own increment, the tick counter moves 5, then 6, then -19 between poses.
        // A gap of 5 keeps full influence, while a larger or backward gap resets it to 0.
        for (int gap : new int[] {4, 5, -20}) {
            h.f_19797_ += gap;
            step(h, .4);
            assertEquals(gap == 4 ? 1 : 0, SteedAnimation.pose(h, 0).influence);
        }
    }

    @Test
    void jumpInput() {
        ExampleLoader.load();
        var mc = Minecraft.m_91087_();
        LocalPlayer old = mc.f_91074_, p = new LocalPlayer(new ClientLevel());
        mc.f_91074_ = p;
        var sent = p.f_108617_.sent;
        try {
            Woven h = ride(p, new Woven());
            // A press and release is taken without a packet. The two presses that follow send one
            // START_RIDING_JUMP packet with data 90 and ask the hook once.
            assertFalse(jump(p, true) || jump(p, false) || sent.size() > 0);
            jump(p, true);
            jump(p, true);
            var c = (ServerboundPlayerCommandPacket) sent.get(0);
            assertEquals(List.of(1, 1, 90, ServerboundPlayerCommandPacket.Action.START_RIDING_JUMP),
                List.of(sent.size(), h.asks, c.getData(), c.getAction()));
            jump(p, false);
            // Presses while a Screen is set in f_91080_, or while the hook answers false, send
            // nothing more: the packet count stays at 1 while asks reaches 2.
            mc.f_91080_ = new Screen();
            jump(p, true);
            mc.f_91080_ = null;
            jump(p, false);
            h.ok = false;
            jump(p, true);
            assertEquals(List.of(1, 2), List.of(sent.size(), h.asks));
            h.setSaddled(false);
            // Without a saddle the press passes through untouched. With the saddle back, the press
            // is taken without asking the hook.
            assertTrue(jump(p, true));
            h.setSaddled(true);
            assertEquals(List.of(false, 2), List.of(jump(p, true), h.asks));
            mc.f_91074_ = p = new LocalPlayer(new ClientLevel());
            ride(p, new Horse(EntityType.f_20457_, new ClientLevel()));
            jump(p, false);
            LocalPlayer q = p;
            // A plain Horse does not implement Steed.Jump, and a press while riding it throws
            // ClassCastException.
            assertThrows(ClassCastException.class, () -> jump(q, true));
        } finally {
            mc.f_91074_ = old;
            mc.f_91080_ = null;
        }
    }

    @Test
    void modelBlend() throws Exception {
        ExampleLoader.load();
        Horse h = new Woven();
        h.m_6853_(true);
        // Every ModelPart field of the anonymous subclass gets a fresh part, so er$legs returns
        // usable legs.
        SteedModelMixin m = new SteedModelMixin() {};
        for (Field f : SteedModelMixin.class.getDeclaredFields())
            if (f.getType() == ModelPart.class) { f.setAccessible(true); f.set(m, new ModelPart()); }
        ModelPart[] legs = (ModelPart[]) call(m, "er$legs");
        for (int t = 0; t < 6; t++) {
            if (t == 5) h.eatAnim = 1;
            step(h, .4);
            call(m, "er$reset", h, 0f, 0f, .5f, null);
            // A rotation of -0.2 is set as the model's own leg pose before er$animate runs.
            for (ModelPart l : legs) l.f_104203_ = -.2f;
            call(m, "er$animate", h, 0f, 0f, 0f, 0f, 0f, null);
            var p = t == 5 ? new SteedMotion.Pose() : SteedAnimation.pose(h, .5f);
            for (int i = 0; i < 4; i++) {
                float y = legs[i].f_104201_, x = legs[i].f_104203_;
                // x = pose leg + (-0.2)(1 - influence): full influence shows only the pose, and
                // zero influence keeps the model's -0.2.
                assertEquals(p.legs[i] - .2f * (1 - p.influence), x, 1e-5f);
                // At t = 5, eatAnim = 1 turns the blend off, so the expected pose is the default
                // one and y stays at 14. Otherwise the leg's lowest point must stay within 24 -
                // 2.25 × influence.
                assertTrue(t == 5 ? y == 14 : y + SteedMotion.lowestPoint(x, i < 2) <= 24 - 2.25f * p.influence + 1e-4f);
            }
        }
    }
}
