// Stand-in for Epic Fight class yesman.epicfight.world.capabilities.item.WeaponCapability: only the members this mod calls.
package yesman.epicfight.world.capabilities.item;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/** A weapon: its style decides the combo, motions, innate skill and attributes (COMMON entries apply to all). */
public class WeaponCapability extends CapabilityItem {
    /**
     * The collider is stored but nothing here reads it back, unlike Epic Fight, where a weapon
     * capability hands its collider out through getWeaponCollider for attack hit checks.
     */
    private final Collider collider;
    private final Function<LivingEntityPatch<?>, Style> styleProvider;
    private final Function<LivingEntityPatch<?>, Boolean> weaponCombinationPredicator;
    private final Map<Style, Function<ItemStack, Skill>> innateSkill;
    /**
     * The per-style attributes are collected but nothing in this stub applies them, unlike Epic
     * Fight, where a weapon's style attributes become attribute modifiers of the entity holding
     * it.
     */
    private final Map<Style, List<Pair<Attribute, AttributeModifier>>> attributes;
    private final Map<Style, List<AnimationAccessor<? extends AttackAnimation>>> autoAttackMotions;
    private final Map<Style, Map<LivingMotions, AnimationAccessor<? extends StaticAnimation>>> livingMotions;

    protected WeaponCapability(Builder builder) {
        super(builder);
        this.collider = builder.collider;
        this.styleProvider = builder.styleProvider;
        this.weaponCombinationPredicator = builder.weaponCombinationPredicator;
        this.innateSkill = builder.innateSkill;
        this.attributes = builder.attributes;
        this.autoAttackMotions = builder.autoAttackMotions;
        this.livingMotions = builder.livingMotions;
    }

    public static Builder builder() { return new Builder(); }

    @Override
    public Style getStyle(LivingEntityPatch<?> entitypatch) { return styleProvider.apply(entitypatch); }

    /** The combo of the current style, or null. */
    @Override
    public List<AnimationAccessor<? extends AttackAnimation>> getAutoAttackMotion(PlayerPatch<?> playerpatch) {
        return autoAttackMotions.get(getStyle(playerpatch));
    }

    @Override
    public Skill getInnateSkill(PlayerPatch<?> playerpatch, ItemStack itemstack) {
        Function<ItemStack, Skill> skill = innateSkill.get(getStyle(playerpatch));
        if (skill == null) skill = innateSkill.get(Styles.COMMON);
        return skill == null ? null : skill.apply(itemstack);
    }

    @Override
    public Map<LivingMotions, AnimationAccessor<? extends StaticAnimation>> getLivingMotionModifier(
            LivingEntityPatch<?> entitypatch) {
        return livingMotions.getOrDefault(getStyle(entitypatch), Map.of());
    }

    @Override
    public boolean checkOffhandValid(LivingEntityPatch<?> entitypatch) {
        return super.checkOffhandValid(entitypatch) || weaponCombinationPredicator.apply(entitypatch);
    }

    public static class Builder extends CapabilityItem.Builder {
        private Collider collider;
        private Function<LivingEntityPatch<?>, Style> styleProvider = entitypatch -> Styles.ONE_HAND;
        private Function<LivingEntityPatch<?>, Boolean> weaponCombinationPredicator = entitypatch -> false;
        private final Map<Style, Function<ItemStack, Skill>> innateSkill = new HashMap<>();
        private final Map<Style, List<Pair<Attribute, AttributeModifier>>> attributes = new HashMap<>();
        private final Map<Style, List<AnimationAccessor<? extends AttackAnimation>>> autoAttackMotions = new HashMap<>();
        private final Map<Style, Map<LivingMotions, AnimationAccessor<? extends StaticAnimation>>> livingMotions = new HashMap<>();

        @Override
        public Builder category(WeaponCategory category) {
            super.category(category);
            return this;
        }

        public Builder collider(Collider collider) {
            this.collider = collider;
            return this;
        }

        public Builder styleProvider(Function<LivingEntityPatch<?>, Style> styleProvider) {
            this.styleProvider = styleProvider;
            return this;
        }

        public Builder weaponCombinationPredicator(Function<LivingEntityPatch<?>, Boolean> predicator) {
            this.weaponCombinationPredicator = predicator;
            return this;
        }

        public Builder innateSkill(Style style, Function<ItemStack, Skill> skill) {
            innateSkill.put(style, skill);
            return this;
        }

        public Builder addStyleAttibutes(Style style, Pair<Attribute, AttributeModifier> attribute) {
            attributes.computeIfAbsent(style, s -> new ArrayList<>()).add(attribute);
            return this;
        }

        /** The combo: the auto attacks, then the dash and the jump attack. */
        @SafeVarargs
        public final Builder newStyleCombo(Style style, AnimationAccessor<? extends AttackAnimation>... animations) {
            autoAttackMotions.put(style, List.of(animations));
            return this;
        }

        public Builder livingMotionModifier(Style style, LivingMotions motion,
                                            AnimationAccessor<? extends StaticAnimation> animation) {
            livingMotions.computeIfAbsent(style, s -> new HashMap<>()).put(motion, animation);
            return this;
        }

        @Override
        public WeaponCapability build() { return new WeaponCapability(this); }
    }
}
