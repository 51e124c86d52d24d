/*
 * Tests status buildup. Hits from a weapon with a status property add stacks to the target, and
 * enough stacks proc the status and clear them. Stacks decay on server ticks, and HUD overlays
 * draw the bars and the occult pool. Time moves by setting the stub level's gameTime, and
 * serverTick() also posts the END tick event that drives decay. HeavyChainTracker is keyed by
 * player UUID and is reset in finally so it does not leak.
 */
package com.er.status;

import static com.er.status.StatusBuildup.*;
import static com.er.status.StatusType.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.er.combat.HeavyChainTracker;
import com.er.example.ExampleLoader;
import com.er.particle.ERParticles;
import com.er.registry.ERItems;
import com.er.weapon.WeaponProperty;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.Test;

class StatusTest {
    final ServerLevel level = new ServerLevel(new MinecraftServer());

    <T extends LivingEntity> T in(T e) { level.m_7967_(e); return e; }

    Zombie zombie() { return in(EntityType.f_20501_.m_20615_(level)); }

    ServerPlayer player() { return in(new ServerPlayer(level.m_7654_(), level)); }

    /**
     * The main hand holds the FROSTY skin of the long sword, found through ERItems.findSkin.
     */
    ServerPlayer frosty() {
        ServerPlayer p = player();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ERItems.findSkin(ERItems.LONG_SWORD.get(), WeaponProperty.FROSTY)));
        return p;
    }

    void hit(LivingEntity t, LivingEntity by) {
        // f_19802_ is zeroed before every hit; the tests count each call as a separate hit.
        t.f_19802_ = 0;
        t.m_6469_(level.m_269111_().m_269333_(by), 1);
    }

    void serverTick(long t) {
        level.gameTime = t;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    GuiGraphics draw(String id) {
        GuiGraphics g = new GuiGraphics();
        ExampleLoader.OVERLAYS.get(id).render(new ForgeGui(new Font()), g, 0, 320, 240);
        return g;
    }

    @Test
    void frostySwordHitsBuildUpFrostbiteDoubleWhileHeavyAndProcOnce() {
        ExampleLoader.load();
        ServerPlayer player = frosty();
        Zombie zombie = zombie();
        hit(zombie, player);
        assertEquals(4, stacks(zombie, FROSTBITE));
        // An advanced heavy chain doubles the next hit to 8 stacks. Together with the first 4,
        // this procs frostbite: stacks fall to 0, and the effect and 16 particles appear.
        HeavyChainTracker.advance(player.m_20148_());
        try {
            hit(zombie, player);
            assertEquals(0, stacks(zombie, FROSTBITE));
            assertEquals(1, zombie.m_21124_(f_19597_).m_19564_());
            assertEquals(16, level.particleCounts.get(ERParticles.FROSTBITE.get()));
            // At time 199 a hit adds nothing. At 200, buildup resumes, again doubled to 8.
            level.gameTime = 199;
            hit(zombie, player);
            assertEquals(0, stacks(zombie, FROSTBITE));
            level.gameTime = 200;
            hit(zombie, player);
            assertEquals(8, stacks(zombie, FROSTBITE));
        } finally { HeavyChainTracker.reset(player.m_20148_()); }
    }

    @Test
    void stacksDecayPerIntervalDeadAreDroppedAndMindOrChargeGuardsHold() {
        ExampleLoader.load();
        Zombie zombie = zombie(), dead = zombie();
        add(zombie, null, POISON, 4, false);
        add(dead, null, POISON, 4, false);
        dead.m_21153_(0);
        serverTick(39);
        // At 39 nothing has decayed yet, and the dead zombie's stacks are already gone. By 120,
        // three of the four stacks have decayed.
        assertEquals(4, stacks(zombie, POISON));
        assertEquals(0, stacks(dead, POISON));
        serverTick(120);
        assertEquals(1, stacks(zombie, POISON));

        LivingEntity stand = in(new LivingEntity(EntityType.f_20501_, level) {});
        add(stand, null, SLEEP, 4, false);
        add(zombie, null, SLEEP, 4, false);
        assertEquals(0, stacks(stand, SLEEP));
        assertEquals(4, stacks(zombie, SLEEP));
        LightningBurst.begin(zombie, null);
        add(zombie, null, LIGHTNING, 4, false);
        // While a lightning charge is active, LIGHTNING stacks are refused.
        assertEquals(0, stacks(zombie, LIGHTNING));
    }

    @Test
    void eachStatusProcDealsItsBurst() {
        ExampleLoader.load();
        // Both arrays are indexed by ordinal: health lost from 20 on proc, and the effect expected
        // afterwards, where null means none is checked.
        float[] lost = {2, 3, 0, 1, 1, 0, 1.6f, 0};
        MobEffect[] effects = {f_19597_, null, f_19614_, f_19615_, null, null, f_19604_, f_19597_};
        for (StatusType type : StatusType.values()) {
            Zombie zombie = zombie();
            type.proc(zombie, null);
            int i = type.ordinal();
            assertEquals(lost[i], 20 - zombie.m_21223_(), 1e-4);
            if (effects[i] != null) assertNotNull(zombie.m_21124_(effects[i]));
            // Only FIRE leaves the zombie answering true to m_6060_, and only LIGHTNING starts a
            // burst.
            assertEquals(type == FIRE, zombie.m_6060_());
            assertEquals(type == LIGHTNING, LightningBurst.active(zombie));
        }
    }

    @Test
    void playerTargetGetsItsBuildupBarDrawnFullOnProc() {
        ExampleLoader.load();
        ServerPlayer target = player(), by = frosty();
        hit(target, by);
        // One hit fills the bar from x 120 to 152. That is 32 of the 80 pixels the bar spans after
        // the third hit.
        assertTrue(draw("buildup_bars").fills.contains(new GuiGraphics.Fill(120, 180, 152, 183, 0xFF5AB6E6)));
        hit(target, by);
        hit(target, by);
        assertTrue(draw("buildup_bars").fills.contains(new GuiGraphics.Fill(120, 180, 200, 183, 0xFF5AB6E6)));
    }

    @Test
    void occultPoolIsDrawnWhileTicksRemain() throws InterruptedException {
        ExampleLoader.load();
        ERNetwork.sendOccultPool(player(), 2.5f, 4);
        assertEquals("2.5", draw("occult_restore").texts.get(0).text());
        // 250 ms is more than the 4 ticks sent, at 50 ms per tick, so nothing is drawn afterwards.
        // A zero amount draws nothing even with 100 ticks left.
        Thread.sleep(250);
        assertTrue(draw("occult_restore").fills.isEmpty());
        ERNetwork.sendOccultPool(player(), 0, 100);
        assertTrue(draw("occult_restore").fills.isEmpty());
    }
}
