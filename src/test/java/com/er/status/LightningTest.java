/*
 * Tests the lightning status burst and its visual effect. Entities sit along the x axis in a
 * per-test stub ServerLevel. run() advances time by ticking the level and then posting an END
 * server tick event. The tests then read health, recorded sounds, player messages, charge state
 * from active(), and the style of the nearby VfxEntity. The last test renders each VfxStyle over a
 * client-side stone floor.
 */
package com.er.status;

import static com.er.status.LightningBurst.*;
import static org.junit.jupiter.api.Assertions.*;

import com.er.example.ExampleLoader;
import com.er.vfx.effect.Bursts;
import com.er.vfx.entity.VfxEntity;
import com.er.vfx.entity.VfxStyle;
import com.er.vfx.registry.WAEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;

import org.junit.jupiter.api.Test;

class LightningTest {
    /**
     * JUnit builds a new instance per test method by default, so each test gets its own server and
     * level.
     */
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = new ServerLevel(server);

    <T extends LivingEntity> T at(T e, double x) { e.m_6034_(x, 0, 0); e.m_20242_(true); level.m_7967_(e); return e; }

    Zombie zombie(double x) { return at(EntityType.f_20501_.m_20615_(level), x); }

    ServerPlayer player(double x) { return at(new ServerPlayer(server, level), x); }

    void run(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
    }

    /**
     * Returns the style of the first VfxEntity within 9 blocks of the origin; get(0) throws when
     * none is there.
     */
    VfxStyle vfx() { return level.m_45976_(VfxEntity.class, new AABB(-9, -9, -9, 9, 9, 9)).get(0).getStyle(); }

    @Test
    void procChargesWarnsThenPulsesThroughHurtCooldownAndVfxExpire() {
        ExampleLoader.load();
        Zombie source = zombie(20), near = zombie(2);
        ServerPlayer charged = player(0);
        StatusType.LIGHTNING.proc(charged, source);
        run(10);
        begin(charged, source);
        run(10);
        assertEquals(.4f, level.sounds.get(0).volume());
        assertEquals(VfxStyle.LIGHTNING_WARNING, vfx());
        run(15);
        assertEquals(4, charged.messages.size());
        assertEquals(.65f, level.sounds.get(1).volume());
        run(4);
        // A 10-point hit lands one tick before the check, and the zombie at x=2 still ends at 4
        // health. The pulse therefore damages it right after that hit.
        near.m_6469_(level.m_269111_().m_269425_(), 10);
        run(1);
        assertEquals(4, near.m_21223_(), 1e-4);
        assertEquals(VfxStyle.LIGHTNING_BURST, vfx());
        run(80);
        assertEquals(2, charged.m_21223_(), 1e-4);
        assertFalse(active(charged));
    }

    @Test
    void pulseSparesHiddenAndChainsToFourChargedNeighbours() {
        ExampleLoader.load();
        Zombie charged = zombie(0), far = zombie(5.5), hidden = zombie(-2);
        // Stone at x=-1 stands between the charged zombie at 0 and the one at -2, which must keep
        // its full 20 health.
        level.m_46597_(new BlockPos(-1, 0, 0), Blocks.f_50069_.m_49966_(), 3);
        begin(charged, null);
        run(10);
        // Five more charged zombies appear at x=1. Over the next 30 ticks, the zombie at 5.5 loses
        // 8.4.
        for (int i = 0; i < 5; i++) begin(zombie(1), null);
        run(30);
        assertEquals(20 - 8.4, far.m_21223_(), 1e-4);
        assertEquals(20, hidden.m_21223_());
    }

    @Test
    void canHitSparesSourceAlliesPetsCreativeSpectatorsAndPlayersWithoutPvp() {
        ServerPlayer owner = player(0), other = player(1), creative = player(2), ghost = player(3);
        creative.m_143403_(GameType.CREATIVE);
        ghost.m_143403_(GameType.SPECTATOR);
        TamableAnimal pet = at(new TamableAnimal((EntityType) EntityType.f_20501_, level) {}, 4);
        pet.m_21816_(owner.m_20148_());
        Zombie zombie = zombie(5);
        assertTrue(canHit(owner, zombie) && canHit(null, other) && canHit(owner, other));
        // No one hits themselves, the owner's pet or the pet's owner, and the creative and
        // spectator players are refused for the sources tried.
        assertFalse(canHit(owner, owner) || canHit(owner, pet) || canHit(pet, owner) || canHit(null, creative)
                || canHit(zombie, ghost));
        // After m_129997_(false) on the server, one player can no longer hit another.
        server.m_129997_(false);
        assertFalse(canHit(owner, other));
    }

    @Test
    void chargeEndsOnDeathRemovalLostSourceNewDimensionOrServerStop() {
        ExampleLoader.load();
        ServerLevel nether = new ServerLevel(server, ResourceKey.m_135785_(ResourceKey.m_135788_(
                new ResourceLocation("dimension")), new ResourceLocation("nether")));
        Level[] in = {level};
        Zombie dies = zombie(0), removed = zombie(0), orphan = zombie(0), kept = zombie(0), source = zombie(9),
                traveller = at(new Zombie(EntityType.f_20501_, level) { public Level m_9236_() { return in[0]; } }, 0);
        for (Zombie z : new Zombie[] {dies, removed, traveller, kept}) begin(z, null);
        begin(orphan, source);
        dies.m_21153_(0);
        removed.m_146870_();
        source.m_146870_();
        in[0] = nether;
        nether.m_7967_(traveller);
        // One tick ends the charge for the dead zombie, the removed one, the one whose source was
        // removed and the one now in the nether. The kept zombie stays charged until the stopping
        // event.
        run(1);
        assertFalse(active(dies) || active(removed) || active(orphan) || active(traveller));
        assertTrue(active(kept));
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
        assertFalse(active(kept));
    }

    @Test
    void vfxFitsGroundAndRendersByStyle() {
        ExampleLoader.load();
        ClientLevel client = new ClientLevel();
        // Lays a 5x5 stone floor at y=0 under the effect.
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++)
            client.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_(), 3);
        EntityRenderer renderer = ExampleLoader.RENDERERS.get(WAEntities.VFX.get()).m_174009_(new EntityRendererProvider.Context());
        for (VfxStyle style : VfxStyle.values()) {
            var e = VfxEntity.of(client, new Vec3(0, 1.5, 0), style).radius(2).extent(20).spawn();
            e.m_8119_();
            assertTrue(e.m_6783_(40 * 40)); // seen from 40 blocks, not only vanilla's 6 for its size
            // The entity stands at y 1.5 and the stone top is at y 1, so the fitted height is 1 -
            // 1.5 = -0.5.
            assertEquals(-.5f, e.fitHeights[60], 1e-4);
            var buf = new MultiBufferSource.BufferSource();
            renderer.m_7392_(e, 0, 0, new PoseStack(), buf, 0);
            assertTrue(buf.vertices.keySet().toString().contains(style == VfxStyle.LIGHTNING_BURST ? "impact" : "crackle"));
            var arcs = buf.vertices.getOrDefault(RenderType.m_110502_(), new ArrayList<>());
            // Arc vertices sit at -0.475, 0.025 above the fitted ground. Only the warning style
            // emits them, 192 in all.
            arcs.forEach(v -> assertEquals(-.475, v[1], 1e-4));
            assertEquals(style == VfxStyle.LIGHTNING_WARNING ? 192 : 0, arcs.size());
        }
        // An extent of 39 is rendered only to show that rendering completes without throwing.
        var early = VfxEntity.of(client, Vec3.f_82478_, VfxStyle.LIGHTNING_WARNING).radius(2).extent(39).spawn();
        renderer.m_7392_(early, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
        // The shock ring on the server level yields twelve particles of the f_123813_ type.
        Bursts.shockRing(level, Vec3.f_82478_, 1, 1, 0xFFFFFF, 1, 1);
        assertEquals(12, level.particleCounts.get(ParticleTypes.f_123813_));
    }
}
