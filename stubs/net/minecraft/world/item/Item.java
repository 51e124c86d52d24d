// Stand-in for Minecraft class net.minecraft.world.item.Item (with Forge's IForgeItem hooks): only the members this mod calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** An item type: its durability and the attribute modifiers it gives per slot. */
public class Item implements ItemLike {
    /** BASE_ATTACK_DAMAGE_UUID. */
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    /** BASE_ATTACK_SPEED_UUID. */
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    private final int maxDamage;

    public Item(Properties properties) {
        this.maxDamage = properties.durability;
    }

    @Override
    public Item m_5456_() { return this; }

    /** getMaxDamage(): 0 for an item that does not wear. */
    public int m_41462_() { return maxDamage; }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

    /** Forge: the modifiers the stack gives in the slot. */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return m_7167_(slot);
    }

    /** Forge: the durability a hurt actually costs. */
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        return amount;
    }

    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) { return true; }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public boolean m_6832_(ItemStack toRepair, ItemStack material) { return false; }

    /** Item settings. */
    public static class Properties {
        int durability;

        public Properties m_41503_(int uses) {
            this.durability = uses;
            return this;
        }

        /** defaultDurability(uses): only when none was set. */
        public Properties m_41499_(int uses) {
            return durability == 0 ? m_41503_(uses) : this;
        }
    }
}
