/*
 * Checks progression hooks reached through the Forge event bus, plus a mixin plugin. Loot tests
 * post LootTableLoadEvent on a table and read back the pools it gains. Invader tests post an
 * advancement earn event for a player in a stub level and collect the mobs near that player.
 * Plugin tests build one-method ASM ClassNodes and feed their bytes to EquipmentDisplayMixinPlugin
 * through the thread's context class loader.
 */
package com.er.progression;

import static com.er.mixin.compat.EquipmentDisplayMixinPlugin.*;
import static org.junit.jupiter.api.Assertions.*;

import com.er.example.ExampleLoader;
import com.er.mixin.compat.EquipmentDisplayMixinPlugin;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

class ProgressionTest {
    /**
     * Posts the load event on t and returns that same table, so calls can nest to fire the event
     * twice on one table.
     */
    static LootTable load(String id, LootTable t) {
        ExampleLoader.load();
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation(id), t));
        return t;
    }

    @Test
    void essenceLoot() {
        String ig = "minecraft:chests/igloo_chest";
        // Before the essence item is registered, the igloo table gains no pool.
        assertTrue(load(ig, new LootTable()).pools.isEmpty());
        ResourceLocation id = new ResourceLocation("bks_weapon_arts:frost_essence");
        Item essence = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(id, essence);
        try {
            // The event fires twice on one table, yet the assertions below find a single pool, so
            // the handler does not add a duplicate.
            LootTable t = load(ig, load(ig, new LootTable()));
            LootPool pool = t.getPool("armaments_essence_frost");
            assertEquals(List.of(pool), t.pools);
            assertEquals(1, pool.rolls.value);
            assertEquals(0.15F, pool.conditions.get(0).probability);
            assertSame(essence, pool.entries.get(0).item);
            assertTrue(load("minecraft:chests/simple_dungeon", new LootTable()).pools.isEmpty());
        } finally {
            // Removed in finally so the registration does not leak into other tests.
            ForgeRegistries.ITEMS.remove(id);
        }
    }

    static List<Mob> invaders(GameType mode, Difficulty difficulty, String advancement) {
        return invaders(new ServerLevel(new MinecraftServer()), mode, difficulty, advancement);
    }

    /**
     * Posts the earn event for a new player in the given mode and difficulty. Returns every mob
     * within 12 blocks of the player's box, each of which must have the player as its m_5448_.
     */
    static List<Mob> invaders(ServerLevel level, GameType mode, Difficulty difficulty, String advancement) {
        ExampleLoader.load();
        level.difficulty = difficulty;
        ServerPlayer p = new ServerPlayer(level.m_7654_(), level);
        p.m_143403_(mode);
        MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(p,
                new Advancement(new ResourceLocation(advancement))));
        List<Mob> mobs = level.m_45976_(Mob.class, p.m_20191_().m_82400_(12));
        mobs.forEach(m -> assertSame(p, m.m_5448_()));
        return mobs;
    }

    @Test
    void essenceDiscoveryInvader() throws Exception {
        String file = "data/er_animations/advancements/progression/essence_storm.json";
        try (InputStream in = ProgressionTest.class.getClassLoader().getResourceAsStream(file)) {
            assertTrue(new String(in.readAllBytes()).contains("\"bks_weapon_arts:storm_essence\""));
        }
        // Cuts from "progression/" up to the five characters of ".json", giving
        // er_animations:progression/essence_storm.
        String storm = "er_animations:" + file.substring(file.indexOf("progression/"), file.length() - 5);
        assertInstanceOf(Zombie.class, invaders(GameType.SURVIVAL, Difficulty.NORMAL, storm).get(0));
        // underground the spot 8 out and 3 up is rock: the invader comes up where the player stands
        ServerLevel cave = new ServerLevel(new MinecraftServer());
        // Fills x and z from -9 to 9 and y from -1 to 4 with stone. Only a two-block air column at
        // x = z = 0, y 0 and 1, is left open.
        for (int x = -9; x <= 9; x++) for (int y = -1; y <= 4; y++) for (int z = -9; z <= 9; z++)
            if (x != 0 || z != 0 || y < 0 || y > 1) cave.m_46597_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 3);
        assertEquals(Vec3.f_82478_, invaders(cave, GameType.SURVIVAL, Difficulty.NORMAL, storm).get(0).m_20182_());
        // No invader appears for creative, spectator or peaceful play. None appears for another
        // advancement in the namespace, or for the same path in another namespace.
        assertTrue(invaders(GameType.CREATIVE, Difficulty.NORMAL, storm).isEmpty());
        assertTrue(invaders(GameType.SPECTATOR, Difficulty.NORMAL, storm).isEmpty());
        assertTrue(invaders(GameType.SURVIVAL, Difficulty.PEACEFUL, storm).isEmpty());
        assertTrue(invaders(GameType.SURVIVAL, Difficulty.NORMAL, "er_animations:progression/forge").isEmpty());
        assertTrue(invaders(GameType.SURVIVAL, Difficulty.NORMAL, "minecraft:progression/essence_storm").isEmpty());
    }

    /**
     * Builds class T with one method, splitting sig at '(' into name and descriptor. Codes 0 to 2
     * add calls using the JVM opcodes invokevirtual (182) and invokestatic (184):
     * isOffhandItemValid, m_21206_ and the static ridesOnBack. Codes 3 and 4 add getstatic (178)
     * reads of T's Method fields isOffhandItemValid and overrideRender.
     */
    static ClassNode node(String sig, int access, int... insns) {
        ClassNode c = new ClassNode();
        c.name = "T";
        int i = sig.indexOf('(');
        MethodNode m = new MethodNode(access, sig.substring(0, i), sig.substring(i), null, null);
        for (int k : insns) m.instructions.add(switch (k) {
            case 0 -> new MethodInsnNode(182, "yesman/epicfight/client/world/capabilites/entitypatch/player/AbstractClientPlayerPatch", "isOffhandItemValid", "()Z");
            case 1 -> new MethodInsnNode(182, "net/minecraft/client/player/AbstractClientPlayer", "m_21206_", "()Lnet/minecraft/world/item/ItemStack;");
            case 2 -> new MethodInsnNode(184, "com/alfr3xd/enhancedequipmentdisplay/client/render/OffHandShield", "ridesOnBack", "(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/item/ItemStack;)Z");
            default -> new FieldInsnNode(178, "T", k == 3 ? "isOffhandItemValid" : "overrideRender", "Ljava/lang/reflect/Method;");
        });
        c.methods.add(m);
        return c;
    }

    @Test
    void displayPlugin() {
        // supports accepts only the three calls, each once, in a public instance method (access
        // 1). A missing or repeated call rejects it, and so does access 9 (public static).
        assertTrue(supports(node(RENDER_METHOD, 1, 0, 1, 2)));
        assertFalse(supports(node(RENDER_METHOD, 1, 0, 1)));
        assertFalse(supports(node(RENDER_METHOD, 1, 0, 1, 1, 2)));
        assertFalse(supports(node(RENDER_METHOD, 9, 0, 1, 2)));
        // supportsHolster mirrors this: both field reads appear once each, in a static method.
        assertTrue(supportsHolster(node(HOLSTER_METHOD, 9, 3, 4)));
        assertFalse(supportsHolster(node(HOLSTER_METHOD, 9, 4)));
        assertFalse(supportsHolster(node(HOLSTER_METHOD, 9, 3, 3, 4)));
        assertFalse(supportsHolster(node(HOLSTER_METHOD, 1, 3, 4)));
        ClassNode t = node(RENDER_METHOD, 1, 0, 1, 2);
        // Class file version 61 is Java 17's. ClassWriter flag 0 computes no frames or max sizes,
        // which is enough because the bytes are only parsed.
        t.version = 61;
        t.superName = "java/lang/Object";
        ClassWriter w = new ClassWriter(0);
        t.accept(w);
        Thread thread = Thread.currentThread();
        ClassLoader old = thread.getContextClassLoader();
        // A parentless loader that serves only T.class, so the plugin finds T's bytes and no other
        // class.
        thread.setContextClassLoader(new ClassLoader(null) {
            public InputStream getResourceAsStream(String name) {
                return name.equals("T.class") ? new ByteArrayInputStream(w.toByteArray()) : null;
            }
        });
        EquipmentDisplayMixinPlugin plugin = new EquipmentDisplayMixinPlugin();
        try {
            assertTrue(plugin.shouldApplyMixin("T", "com.er.mixin.compat.EquipmentDisplayMixin"));
            assertFalse(plugin.shouldApplyMixin("com.alfr3xd.Absent", "com.er.mixin.compat.EquipmentDisplayMixin"));
        } finally {
            thread.setContextClassLoader(old);
        }
        // With the old loader back, the same plugin still answers true, while a new plugin that
        // cannot find T answers false. The first answer is therefore kept by the instance.
        assertTrue(plugin.shouldApplyMixin("T", "com.er.mixin.compat.EquipmentDisplayMixin"));
        assertFalse(new EquipmentDisplayMixinPlugin().shouldApplyMixin("T", "com.er.mixin.compat.EquipmentDisplayMixin"));
    }
}
