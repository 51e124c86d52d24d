/*
 * Tests the mod's Epic Fight integration: weapon type presets and the preset override mixin, each
 * weapon's innate skill, styles and motions chosen by the off-hand item, registered animations and
 * skills, and the heavy chain reset. Helper patch builds a server player with the given hands and
 * returns its patch, and cap reads the main-hand stack's capability. The field and setOwn helpers
 * reach private statics by reflection, and setOwn also sends a config reload so ERConfig re-reads
 * OWN_TYPES_ONLY. Tests that change shared presets or the flag restore both in finally blocks.
 */
package com.er.gameasset;

import static com.er.gameasset.GreatswordAnimations.*;
import static com.er.skill.ERSkills.*;
import static org.junit.jupiter.api.Assertions.*;

import com.er.combat.HeavyChainTracker;
import com.er.config.ERConfig;
import com.er.example.ExampleLoader;
import com.er.mixin.BasicAttackMixin;
import com.er.mixin.WeaponTypeOverrideMixin;
import com.er.registry.ERItems;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponTypeReloadListener;

class EpicFightTest {
    /**
     * off may be null to leave the off hand empty.
     */
    static ServerPlayerPatch patch(Item main, Item off) {
        ServerPlayer p = new ServerPlayer(null, new ServerLevel(null));
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(main));
        if (off != null) p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(off));
        return EpicFightCapabilities.getEntityPatch(p, ServerPlayerPatch.class);
    }

    static CapabilityItem cap(ServerPlayerPatch p) {
        return EpicFightCapabilities.getItemStackCapability(p.getOriginal().m_21205_());
    }

    static Field field(Class<?> c, String n) throws Exception {
        Field f = c.getDeclaredField(n);
        f.setAccessible(true);
        return f;
    }

    /**
     * Writes the config value, then passes a Reloading event to ERConfig.onModConfig, which these
     * tests rely on to apply the new value.
     */
    static void setOwn(boolean b) throws Exception {
        ((ForgeConfigSpec.BooleanValue) field(ERConfig.class, "OWN_TYPES_ONLY").get(null)).set(b);
        ERConfig.onModConfig(new ModConfigEvent.Reloading(new ModConfig(ModConfig.Type.COMMON, ERConfig.SPEC, "c")));
    }

    @Test
    void weaponTypesAndTheirMixin() throws Exception {
        ExampleLoader.load();
        Map own = new HashMap<>();
        // Registering into a fresh map yields exactly five presets of the mod's own.
        ERWeapons.register(new WeaponCapabilityPresetRegistryEvent(own));
        assertEquals(5, own.size());
        Item stone = Items.f_41905_, loose = new Item(new Item.Properties());
        // The tachi preset is applied to a plain new item.
        WeaponTypeReloadListener.get("er_animations:tachi").apply(loose);
        // With own types only, the default, the stone stack is closed to weapon changes and the
        // loose item is no tachi even with the tachi preset applied.
        assertFalse(ERWeapons.allowsWeaponChanges(new ItemStack(stone)) || ERWeapons.isTachi(loose));
        // PRESETS is a shared static map; this snapshot is put back in finally, along with the
        // flag, so later tests see the original presets.
        Map presets = (Map) field(WeaponTypeReloadListener.class, "PRESETS").get(null), saved = new HashMap<>(presets);
        try {
            setOwn(false);
            // With the flag off, both results flip, though the stone item itself still is no
            // tachi.
            assertTrue(ERWeapons.allowsWeaponChanges(new ItemStack(stone)) && ERWeapons.isTachi(loose));
            assertFalse(ERWeapons.isTachi(stone));
            // Points the mixin at the live PRESETS map and calls its static hook with a null
            // callback; afterwards epicfight:sword resolves to the same preset as
            // er_animations:sword.
            field(WeaponTypeOverrideMixin.class, "PRESETS").set(null, presets);
            var m = WeaponTypeOverrideMixin.class.getDeclaredMethod("er$presetsWinLast", CallbackInfo.class);
            m.setAccessible(true);
            m.invoke(null, (Object) null);
            assertSame(WeaponTypeReloadListener.get("er_animations:sword"), WeaponTypeReloadListener.get("epicfight:sword"));
        } finally {
            setOwn(true);
            presets.clear();
            presets.putAll(saved);
        }
    }

    @Test
    void capabilityData() {
        ExampleLoader.load();
        var p = patch(Items.f_41905_, null);
        // Covers all weapons and their skins, and each skin is judged by its base item's id.
        var items = new ArrayList<>(ERItems.ALL_WEAPONS);
        items.addAll(ERItems.SKINNED_WEAPONS);
        for (var r : items) {
            Item i = r.get(), b = ERItems.baseOf(i);
            String id = ForgeRegistries.ITEMS.getKey(b == null ? i : b).m_135815_();
            // Claymore gets its thrust and uchigatana the katana thrust; any id with colossal, or
            // zweihander, gets the colossal thrust; broadsword, long_sword and
            // lothric_knight_sword get the sword thrust; the rest get the greatsword heavy. So
            // lothric_knight_colossal_greatsword takes the colossal branch, because it is tested
            // first.
            Skill want = id.equals("claymore") ? CLAYMORE_THRUST : id.equals("uchigatana") ? KATANA_THRUST
                    : id.matches(".*colossal.*|zweihander") ? COLOSSAL_THRUST
                    : id.matches("broadsword|long_sword|lothric_knight_sword") ? SWORD_THRUST : GREATSWORD_HEAVY;
            var stack = new ItemStack(i);
            assertSame(want, EpicFightCapabilities.getItemStackCapability(stack).getInnateSkill(p, stack), id);
        }
    }

    @Test
    void styles() {
        ExampleLoader.load();
        var oh = List.of(OH_AUTO1, OH_AUTO2, OH_AUTO3, OH_AUTO4, OH_DASH, OH_JUMP);
        // Each row holds an off-hand item, the expected style, auto-attack list and idle motion,
        // with a claymore in the main hand: an empty off hand gives two-hand, a knights greatsword
        // gives powerstance with three PS autos plus one-hand dash and jump, an uchigatana gives
        // mixed, and the other item gives one hand.
        for (Object[] c : new Object[][] {{null, CapabilityItem.Styles.TWO_HAND, List.of(AUTO1, AUTO2, AUTO3, AUTO4, DASH, JUMP), HOLD},
                {ERItems.KNIGHTS_GREATSWORD.get(), ERStyles.POWERSTANCE, List.of(PS_AUTO1, PS_AUTO2, PS_AUTO3, OH_DASH, OH_JUMP), OH_HOLD},
                {ERItems.UCHIGATANA.get(), ERStyles.MIXED, oh, OH_HOLD}, {Items.f_41905_, CapabilityItem.Styles.ONE_HAND, oh, OH_HOLD}}) {
            var p = patch(ERItems.CLAYMORE.get(), (Item) c[0]);
            assertEquals(List.of(c[1], c[2], c[3]), List.of(cap(p).getStyle(p), cap(p).getAutoAttackMotion(p),
                    cap(p).getLivingMotionModifier(p).get(LivingMotions.IDLE)));
        }
    }

    @Test
    void animationsAndSkills() throws Exception {
        ExampleLoader.load();
        // Each public ERSkills field must be the very object SkillManager returns for its registry
        // name.
        for (Field f : com.er.skill.ERSkills.class.getFields())
            assertSame(f.get(null), SkillManager.getSkill(((Skill) f.get(null)).getRegistryName().toString()));
        for (Class<?> c : List.of(GreatswordAnimations.class, KatanaAnimations.class, SwordAnimations.class,
                TachiAnimations.class, ColossalGreatswordAnimations.class, WeaponArtAnimations.class))
            for (Field f : c.getFields())
                if (f.getType() == AnimationManager.AnimationAccessor.class) {
                    var a = (AnimationManager.AnimationAccessor<?>) f.get(null);
                    assertSame(a, AnimationManager.byKey(a.registryName()));
                    assertTrue(a.toString().startsWith("er_animations:biped/"));
                }
    }

    @Test
    void heavyChain() throws Exception {
        ExampleLoader.load();
        // The mixin's reset hook is private, so it is fetched and invoked by reflection.
        var reset = BasicAttackMixin.class.getDeclaredMethod("er_animations$resetHeavyChainOnAttack",
                SkillContainer.class, FriendlyByteBuf.class, CallbackInfo.class);
        reset.setAccessible(true);
        // Each case pairs a heavy skill with the animation it must start.
        for (Object[] c : new Object[][] {{GREATSWORD_HEAVY, AUTO4}, {TACHI_HEAVY, TachiAnimations.AUTO3}}) {
            var p = patch(ERItems.CLAYMORE.get(), null);
            var id = p.getOriginal().m_20148_();
            ((Skill) c[0]).executeOnServer(new SkillContainer(p, (Skill) c[0]), null);
            assertSame(c[1], p.getAnimator().getPlayerFor(null).getRealAnimation());
            assertTrue(HeavyChainTracker.active(id));
            reset.invoke(new BasicAttackMixin(), new SkillContainer(p, null), null, null);
            assertFalse(HeavyChainTracker.active(id));
        }
    }
}
