package com.er.compat;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Bridge to an optional conjured-blades mod whose API is not shown: answers as if it is absent. */
public final class ConjuredBlades {
    private ConjuredBlades() {}

    /** A weapon of the conjured-blades mod that borrows this mod's combat. */
    public interface Host {
        /** The host's sneak-attack clip, or null. */
        Object sneakAttack(Player player, ItemStack stack);

        /** Whether sneaking swaps the whole combo for the sneak attack. */
        boolean sneakSwaps();
    }

    public static boolean isHost(ItemStack stack) { return false; }

    public static Host hostOf(ItemStack stack) { return null; }

    /** The conjured off-hand blade to draw, or the empty stack. */
    public static ItemStack offhand(LivingEntityPatch<?> patch) { return ItemStack.f_41583_; }

    /** The wake key of a conjured blade, or null. */
    public static String wakeOf(ItemStack stack) { return null; }
}
