/*
 * Exercises which stack a player's off hand is drawn with and whether the off-hand render gate
 * opens, by filling both hands and then calling the mixins' private hooks by name through
 * CombatHooksTest.call. The helpers hold, gate and drawn share one client player per test
 * instance, and hold overwrites both hands on each call, so every step starts from the hands it
 * sets. Tests that put renderers into the client's shared item renderer map remove them in finally
 * blocks, which keeps that map unchanged for the other tests.
 */
package com.er.client;

import static com.er.client.OffhandRenderSupport.*;
import static com.er.gameasset.WeaponArtAnimations.KATANA_STANCE_HOLD;
import static com.er.registry.ERItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.er.example.ExampleLoader;
import com.er.mixin.CombatHooksTest;
import com.er.mixin.ItemInHandLayerMixin;
import com.er.mixin.compat.EquipmentDisplayMixin;
import com.er.weapon.WeaponProperty;

import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

class OffhandRenderTest {
    /**
     * Bare renderer whose only addition is an offhandMesh field that the tests fill or leave null
     * before putting it in the renderer map.
     */
    static class Mesh extends RenderItemBase { AssetAccessor<?> offhandMesh; }
    /**
     * The live client map from item to renderer; the tests change it, so each put here is paired
     * with a remove.
     */
    final Map<Item, RenderItemBase> renderers = ClientEngine.getInstance().renderEngine.itemRendererMapByInstance;
    final LocalPlayer p = new LocalPlayer(new ClientLevel());
    { ExampleLoader.load(); }

    /**
     * Puts fresh stacks of both items in the two hands and returns the Epic Fight patch read back
     * for that player.
     */
    static LivingEntityPatch<?> hold(Player p, Item main, Item off) {
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(main));
        p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(off));
        return EpicFightCapabilities.getEntityPatch(p, LivingEntityPatch.class);
    }

    /**
     * The layer mixin's offhandGate hook is reached by name through CombatHooksTest.call rather
     * than called directly.
     */
    static boolean gate(LivingEntityPatch<?> patch) throws Exception {
        return (boolean) CombatHooksTest.call(new ItemInHandLayerMixin(), "offhandGate", patch);
    }

    /**
     * Same route as gate, but returns the stack the layer's offhandStack hook would draw for the
     * entity.
     */
    static ItemStack drawn(LivingEntity entity) throws Exception {
        return (ItemStack) CombatHooksTest.call(new ItemInHandLayerMixin(), "offhandStack", entity);
    }

    @Test
    void dualWieldedOffhandDrawnAsItself() throws Exception {
        // The same long sword in both hands opens the gate, draws the very stack in the off hand,
        // and makes drawsActualPowerstanceOffhand true for the client player.
        assertTrue(gate(hold(p, LONG_SWORD.get(), LONG_SWORD.get())));
        assertSame(p.m_21206_(), drawn(p));
        assertTrue(drawsActualPowerstanceOffhand(p));
        // A server player holding the same pair gets false from drawsActualPowerstanceOffhand.
        ServerPlayer s = new ServerPlayer(null, new ServerLevel(null));
        hold(s, LONG_SWORD.get(), LONG_SWORD.get());
        assertFalse(drawsActualPowerstanceOffhand(s));
        // With a non-sword off-hand item the gate stays open but the actual-powerstance draw is
        // off; a knights greatsword with the other item keeps the gate shut.
        assertTrue(gate(hold(p, LONG_SWORD.get(), Items.f_41905_)));
        assertFalse(drawsActualPowerstanceOffhand(p));
        assertFalse(gate(hold(p, KNIGHTS_GREATSWORD.get(), Items.f_41852_)));
    }

    @Test
    void sheathDuringKatanaStance() throws Exception {
        LivingEntityPatch<?> patch = hold(p, UCHIGATANA.get(), UCHIGATANA.get());
        // While the katana stance hold plays, the off hand is drawn with the shared
        // BattojutsuSheath stack instead of the held uchigatana.
        patch.getAnimator().playAnimation(KATANA_STANCE_HOLD, 0);
        assertSame(BattojutsuSheath.stack(), drawn(p));
        assertTrue(gate(patch));
        assertFalse(drawsActualPowerstanceOffhand(p));
        Mesh bad = new Mesh(), good = new Mesh();
        good.offhandMesh = KATANA_STANCE_HOLD;
        // Once any renderer is registered for the sheath item, the gate closes for this patch,
        // whether its offhandMesh is null or set to the stance animation.
        renderers.put(KATANA_SHEATH.get(), bad);
        try {
            assertFalse(gate(patch));
            bad.offhandMesh = KATANA_STANCE_HOLD;
            assertFalse(gate(patch));
            // A frosty uchigatana skin stays shut, while a long sword with the same off-hand item
            // still opens the gate.
            assertFalse(gate(hold(p, findSkin(UCHIGATANA.get(), WeaponProperty.FROSTY), Items.f_41905_)));
            assertTrue(gate(hold(p, LONG_SWORD.get(), Items.f_41905_)));
            // With the good renderer registered, a plain uchigatana and the other off-hand item
            // open the gate.
            renderers.put(KATANA_SHEATH.get(), good);
            assertTrue(gate(hold(p, UCHIGATANA.get(), Items.f_41852_)));
        } finally {
            // Removing the entry returns the shared renderer map to its earlier state.
            renderers.remove(KATANA_SHEATH.get());
        }
    }

    @Test
    void moonSpectralBlade() throws Exception {
        // The moonknight greatsword opens the equipment-display mixin's gate, and that mixin draws
        // the shared conjured spectral stack.
        LivingEntityPatch<?> patch = hold(p, MOONKNIGHT_GREATSWORD.get(), Items.f_41852_);
        assertTrue((boolean) CombatHooksTest.call(new EquipmentDisplayMixin(), "offhandGate", patch));
        assertSame(MoonSpectral.conjuredStack(), CombatHooksTest.call(new EquipmentDisplayMixin(), "offhandStack", p));
        // With a renderer registered for the spectral item, the item-in-hand layer's gate stays
        // closed.
        renderers.put(MOONKNIGHT_SPECTRAL.get(), new Mesh());
        try {
            assertFalse(gate(patch));
        } finally {
            renderers.remove(MOONKNIGHT_SPECTRAL.get());
        }
        // With a real off-hand item, the drawn stack is that off-hand stack again.
        hold(p, MOONKNIGHT_GREATSWORD.get(), Items.f_41905_);
        assertSame(p.m_21206_(), drawn(p));
    }
}
