// Stand-in for Minecraft interface net.minecraft.client.renderer.item.ClampedItemPropertyFunction: only the members this mod calls.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** An item model property: a value for a stack, held by an entity, clamped to 0..1. */
@FunctionalInterface
public interface ClampedItemPropertyFunction {
    /** unclampedCall(stack, level, entity, seed). */
    float m_142187_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);
}
