/*
 * Mixin into ShapedRecipe that controls reshaping of PropertyWeapon items. After matches returns
 * true with a PropertyWeapon output, it finds the grid's single PropertyWeapon and rejects the
 * match if that weapon's MaterialProgression tier is not 0. After assemble, the same test empties
 * the result. Otherwise the result is rebuilt with the parent's tag and a capped m_41773_. Both
 * hooks find the parent through er_animations$parent.
 */
package com.er.mixin;

import com.er.weapon.MaterialProgression;
import com.er.weapon.PropertyWeapon;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lets only iron-tier weapons be reshaped into another weapon, carrying their tag over to the result. */
@Mixin(ShapedRecipe.class)
public abstract class WeaponShapeCraftingMixin {

    /**
     * Returns the only PropertyWeapon stack in the grid, or an empty stack when there is none or
     * more than one. A grid with two weapons therefore has no parent, and neither hook rejects it.
     */
    private static ItemStack er_animations$parent(CraftingContainer input) {
        ItemStack parent = ItemStack.f_41583_;
        for (int i = 0; i < input.m_6643_(); ++i) {
            ItemStack candidate = input.m_8020_(i);
            if (candidate.m_41720_() instanceof PropertyWeapon) {
                if (!parent.m_41619_()) return ItemStack.f_41583_;
                parent = candidate;
            }
        }
        return parent;
    }

    @Inject(method = "matches(Lnet/minecraft/world/inventory/CraftingContainer;Lnet/minecraft/world/level/Level;)Z",
            at = @At("RETURN"), cancellable = true)
    private void er_animations$ironParentOnly(CraftingContainer input, Level level, CallbackInfoReturnable<Boolean> cir) {
        if (!cir.getReturnValueZ()) return;
        // The output is computed only to check whether this recipe yields a PropertyWeapon.
        ItemStack output = ((ShapedRecipe) (Object) this).m_8043_(level.m_9598_());
        if (!(output.m_41720_() instanceof PropertyWeapon)) return;
        ItemStack parent = er_animations$parent(input);
        // An empty parent leaves the vanilla match result as it is.
        if (!parent.m_41619_() && MaterialProgression.tier(parent) != 0) cir.setReturnValue(false);
    }

    @Inject(method = "assemble(Lnet/minecraft/world/inventory/CraftingContainer;Lnet/minecraft/core/RegistryAccess;)Lnet/minecraft/world/item/ItemStack;",
            at = @At("RETURN"), cancellable = true)
    private void er_animations$preserveWeapon(CraftingContainer input, RegistryAccess registries,
                                              CallbackInfoReturnable<ItemStack> cir) {
        ItemStack result = cir.getReturnValue();
        if (!(result.m_41720_() instanceof PropertyWeapon)) return;
        ItemStack parent = er_animations$parent(input);
        if (parent.m_41619_()) return;
        // Repeats the tier check in assemble, so a non-zero tier parent yields an empty stack here
        // as well.
        if (MaterialProgression.tier(parent) != 0) {
            cir.setReturnValue(ItemStack.f_41583_);
            return;
        }

        ItemStack carried = result.m_41777_();
        // The parent's tag, taken through m_6426_, replaces the result's tag only when the parent
        // has one.
        if (parent.m_41782_()) carried.m_41751_(parent.m_41783_().m_6426_());
        // When m_41763_ is true and m_41773_ is at least m_41776_, the value is set to m_41776_
        // minus 1 (250 and 300 give 249). Math.max keeps it at 0 when m_41776_ is 0.
        if (carried.m_41763_() && carried.m_41773_() >= carried.m_41776_())
            carried.m_41721_(Math.max(0, carried.m_41776_() - 1));
        cir.setReturnValue(carried);
    }
}
