/*
 * Drives the combat mixin handlers by reflection instead of through Mixin weaving. Each test
 * builds a stub player and SkillContainer with container(), then invokes a handler named
 * er_animations$ plus a suffix through call(). It then checks tracker state, the handler's return
 * value or a callback's cancel flag. HeavyChainTracker and SneakAttackTracker hold per-player
 * state keyed by UUID, and tests move time by writing the level's gameTime directly. Tests that
 * look up ERItems call ExampleLoader.load() first.
 */
package com.er.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.er.combat.HeavyChainTracker;
import com.er.combat.SneakAttackTracker;
import com.er.config.ERConfig;
import com.er.example.ExampleLoader;
import com.er.gameasset.GreatswordAnimations;
import com.er.gameasset.KatanaAnimations;
import com.er.gameasset.SwordAnimations;
import com.er.registry.ERItems;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKeys;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

import static net.minecraft.world.InteractionHand.*;

public class CombatHooksTest {
    /**
     * Shared callback for void handlers. It is made non-cancellable because no test reads its
     * cancel flag, while clock() builds a cancellable one of its own.
     */
    static final CallbackInfo CI = new CallbackInfo("", false);

    /**
     * Builds a new player on each call so hand contents never carry over between cases. A null off
     * item becomes the ItemStack.f_41583_ constant rather than a stack built from null.
     */
    static SkillContainer container(Item main, Item off) {
        ServerPlayer p = new ServerPlayer(null, new ServerLevel(null));
        p.m_21008_(MAIN_HAND, new ItemStack(main));
        p.m_21008_(OFF_HAND, off == null ? ItemStack.f_41583_ : new ItemStack(off));
        return new SkillContainer(EpicFightCapabilities.getEntityPatch(p, ServerPlayerPatch.class), null);
    }

    /** Calls a mixin's er_animations$ handler as Mixin does. */
    public static Object call(Object mixin, String name, Object... args) throws Exception {
        // The loop has no exit test; it climbs from the runtime class through its superclasses.
        // That climb is what lets assemble() pass an empty anonymous subclass whose handler is
        // declared on the parent. The first method with a matching name wins, so overloads are not
        // told apart. If no class declares the name, getSuperclass() ends at null and the next
        // getDeclaredMethods() throws NullPointerException.
        for (Class<?> c = mixin.getClass(); ; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                if (m.getName().equals("er_animations$" + name)) {
                    m.setAccessible(true);
                    return m.invoke(mixin, args);
                }
    }

    /**
     * Returns the animation list swapInSneakAttack yields for the current hands, so a test can
     * compare one call against another after changing sneak or dodge state.
     */
    static List<?> combo(SkillContainer c) throws Exception {
        ServerPlayerPatch p = c.getServerExecutor();
        return (List<?>) call(new BasicAttackMixin(), "swapInSneakAttack", p.getHoldingItemCapability(MAIN_HAND), p, c, null);
    }

    @Test
    void basicAttackResetsChainGroundsAndSwapsSneakAttacks() throws Exception {
        ExampleLoader.load();
        Item gs = ERItems.CLAYMORE.get(), sw = ERItems.BROADSWORD.get(), ka = ERItems.UCHIGATANA.get(), other = Items.f_42415_;
        for (Item item : new Item[] {gs, sw, ka, other}) {
            SkillContainer c = container(item, null);
            UUID id = c.getServerExecutor().getOriginal().m_20148_();
            // The chain is advanced first so a reset can be seen: the three own weapons clear it,
            // and the vanilla item leaves it active.
            HeavyChainTracker.advance(id);
            call(new BasicAttackMixin(), "resetHeavyChainOnAttack", c, null, CI);
            assertEquals(item == other, HeavyChainTracker.active(id));
            // swords are KatanaItems too
            assertEquals(item == other ? 0.4 : 0.0, call(new BasicAttackMixin(), "airAttackWhileAirborne", new Vec3(0, 0.4, 0), c, null));
        }
        // Each row holds the main item, the off item (null for an empty hand) and the expected
        // sneak animation. An empty off hand gives SNEAK_ATTACK, the same item gives
        // PS_SNEAK_ATTACK and a different item gives OH_SNEAK_ATTACK, with the main-hand item
        // choosing the class. For example, {gs, sw} expects GreatswordAnimations.OH_SNEAK_ATTACK.
        Object[][] sneaks = {{gs, null, GreatswordAnimations.SNEAK_ATTACK}, {gs, gs, GreatswordAnimations.PS_SNEAK_ATTACK},
                {gs, sw, GreatswordAnimations.OH_SNEAK_ATTACK}, {sw, sw, SwordAnimations.PS_SNEAK_ATTACK},
                {sw, ka, SwordAnimations.OH_SNEAK_ATTACK}, {ka, null, KatanaAnimations.SNEAK_ATTACK},
                {ka, ka, KatanaAnimations.PS_SNEAK_ATTACK}, {ka, other, KatanaAnimations.OH_SNEAK_ATTACK}};
        for (Object[] s : sneaks) {
            SkillContainer c = container((Item) s[0], (Item) s[1]);
            List<?> plain = combo(c);
            c.getServerExecutor().getOriginal().m_20260_(true);
            // After m_20260_(true), every entry of the combo, whatever its length, must be the
            // row's animation.
            assertEquals(Collections.nCopies(plain.size(), s[2]), combo(c));
        }
    }

    @Test
    void dodgeWindowSwapsOnlyTheFirstHit() throws Exception {
        ExampleLoader.load();
        SkillContainer c = container(ERItems.CLAYMORE.get(), null);
        ServerPlayer p = c.getServerExecutor().getOriginal();
        List<?> plain = combo(c);
        // Recording the dodge must open a window that contains time 0.
        call(new DodgeSkillMixin(), "recordDodge", c, null, CI);
        assertTrue(SneakAttackTracker.inPostDodgeWindow(p.m_20148_(), 0));
        List<Object> first = new ArrayList<>(plain);
        // Only the first hit is replaced. It becomes the plain SNEAK_ATTACK because the claymore
        // has an empty off hand.
        first.set(0, GreatswordAnimations.SNEAK_ATTACK);
        assertEquals(first, combo(c));
        // Time WINDOW + 1 lies past the window, so the combo returns to the plain list.
        p.m_9236_().gameTime = 1 + SneakAttackTracker.WINDOW;
        assertEquals(plain, combo(c));
    }

    /**
     * Sets the clock to now, runs comboClock with a cancellable callback and reports whether the
     * handler cancelled it.
     */
    static boolean clock(SkillContainer c, long now) throws Exception {
        c.getServerExecutor().getOriginal().m_9236_().gameTime = now;
        CallbackInfo ci = new CallbackInfo("", true);
        call(new ComboExpiryMixin(), "comboClock", c, ci);
        return ci.isCancelled();
    }

    @Test
    void comboExpiresPastGraceForOwnWeaponsOnly() throws Exception {
        ExampleLoader.load();
        SkillContainer c = container(ERItems.CLAYMORE.get(), null);
        ServerPlayerPatch p = c.getServerExecutor();
        var k = SkillDataKeys.COMBO_COUNTER.get();
        int g = ERConfig.comboGraceTicks();
        c.getDataManager().setData(k, 2);
        assertTrue(clock(c, 0));
        p.setEntityState(new EntityState(false, true, null));
        assertTrue(clock(c, g + 5));
        p.setEntityState(EntityState.DEFAULT);
        assertTrue(clock(c, g + 6));
        assertTrue(clock(c, 2 * g + 6));
        p.getOriginal().m_21008_(MAIN_HAND, new ItemStack(Items.f_42415_));
        // With the vanilla item in the main hand, the handler leaves the callback uncancelled.
        assertFalse(clock(c, 2 * g + 6));
        p.getOriginal().m_21008_(MAIN_HAND, new ItemStack(ERItems.CLAYMORE.get()));
        assertTrue(clock(c, 3 * g + 8));
        // The counter still holds 2 at 3g+8 and drops to 0 only at 4g+9, which is g+1 ticks later.
        assertEquals(2, c.getDataManager().getDataValue(k));
        assertTrue(clock(c, 4 * g + 9));
        assertEquals(0, c.getDataManager().getDataValue(k));
    }

    /**
     * Runs preserveWeapon on a cancellable return callback seeded with result. The anonymous
     * container answers only slot count and slot lookup, both from grid.
     */
    static ItemStack assemble(ItemStack result, ItemStack... grid) throws Exception {
        CallbackInfoReturnable<ItemStack> cir = new CallbackInfoReturnable<>("", true, result);
        call(new WeaponShapeCraftingMixin() {}, "preserveWeapon", new CraftingContainer() {
            public int m_6643_() { return grid.length; }
            public ItemStack m_8020_(int i) { return grid[i]; }
        }, null, cir);
        return cir.getReturnValue();
    }

    @Test
    void reshapingCarriesAnIronParentsTagAndKeepsDurability() throws Exception {
        ExampleLoader.load();
        ItemStack parent = new ItemStack(ERItems.CLAYMORE.get()), out = new ItemStack(ERItems.FLAMBERGE.get());
        parent.m_41784_().m_128359_("er_trait", "fiery");
        parent.m_41721_(100000);
        // With a single claymore parent, its er_trait tag must reach the result. The oversized
        // value set by m_41721_ comes out as the result's m_41776_ minus one.
        ItemStack made = assemble(out, parent);
        assertEquals("fiery", made.m_41783_().m_128461_("er_trait"));
        assertEquals(made.m_41776_() - 1, made.m_41773_());
        // With two parents in the grid, the handler leaves the return value as the same out
        // instance.
        assertSame(out, assemble(out, parent, parent));
        parent.m_41784_().m_128405_("er_tier", 1);
        // Once the parent carries an er_tier int tag of 1, the returned stack must answer true to
        // m_41619_.
        assertTrue(assemble(out, parent).m_41619_());
    }

    @Test
    void mixinConfigListsEveryMixin() throws Exception {
        String json = new String(getClass().getResourceAsStream("/er_animations.mixins.json").readAllBytes());
        // Each name must appear in the JSON as a quoted string ending in Mixin and must load as a
        // class. Class.forName throws rather than returning null, so the null test only keeps the
        // expression boolean.
        for (String n : List.of("BasicAttack", "ComboExpiry", "DodgeSkill", "SteedModel", "SteedMovement", "SteedRider",
                "WeaponShapeCrafting", "WeaponTypeOverride"))
            assertTrue(json.contains('"' + n + "Mixin\"") && Class.forName("com.er.mixin." + n + "Mixin") != null);
    }
}
