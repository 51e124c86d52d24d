// Stand-in for Epic Fight class yesman.epicfight.world.capabilities.item.CapabilityItem: only the members this mod calls.
package yesman.epicfight.world.capabilities.item;

import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/** What Epic Fight knows about an item: a plain item has no combos, skill or motions. */
public class CapabilityItem {
    public static final CapabilityItem EMPTY = builder().build();

    protected final WeaponCategory weaponCategory;

    protected CapabilityItem(Builder builder) {
        this.weaponCategory = builder.category;
    }

    public static Builder builder() { return new Builder(); }

    public WeaponCategory getWeaponCategory() { return weaponCategory; }

    public Style getStyle(LivingEntityPatch<?> entitypatch) { return Styles.ONE_HAND; }

    public List<AnimationAccessor<? extends AttackAnimation>> getAutoAttackMotion(PlayerPatch<?> playerpatch) {
        return List.of();
    }

    public Skill getInnateSkill(PlayerPatch<?> playerpatch, ItemStack itemstack) { return null; }

    public Map<LivingMotions, AnimationAccessor<? extends StaticAnimation>> getLivingMotionModifier(
            LivingEntityPatch<?> entitypatch) {
        return Map.of();
    }

    /** Whether the off hand may be used beside this main-hand item. */
    public boolean checkOffhandValid(LivingEntityPatch<?> entitypatch) {
        return getStyle(entitypatch).canUseOffhand();
    }

    public static class Builder {
        protected WeaponCategory category = WeaponCategories.NOT_WEAPON;

        public Builder category(WeaponCategory category) {
            this.category = category;
            return this;
        }

        public CapabilityItem build() { return new CapabilityItem(this); }
    }

    public enum WeaponCategories implements WeaponCategory { NOT_WEAPON, SWORD, GREATSWORD, TACHI }

    public enum Styles implements Style {
        COMMON(true), ONE_HAND(true), TWO_HAND(false);

        private final boolean canUseOffhand;

        Styles(boolean canUseOffhand) { this.canUseOffhand = canUseOffhand; }

        @Override
        public boolean canUseOffhand() { return canUseOffhand; }
    }
}
