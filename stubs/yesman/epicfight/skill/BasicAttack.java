// Stand-in for Epic Fight class yesman.epicfight.skill.BasicAttack: only the members this mod calls.
package yesman.epicfight.skill;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.common.MinecraftForge;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.entity.eventlistener.ComboCounterHandleEvent;

/** The basic attack: plays the next clip of the main-hand combo (auto attacks, then dash, then jump attack). */
public class BasicAttack extends Skill {
    public BasicAttack(SkillBuilder<?> builder) {
        super(builder);
    }

    /** Sets the combo counter after posting ComboCounterHandleEvent on the Forge bus. */
    public static void setComboCounterWithEvent(ComboCounterHandleEvent.Causal causal, ServerPlayerPatch executor,
            SkillContainer container, AssetAccessor<? extends StaticAnimation> animation, int value) {
        int prev = container.getDataManager().getDataValue(SkillDataKeys.COMBO_COUNTER.get());
        // The animation is not passed on; Epic Fight's event carries it.
        ComboCounterHandleEvent event = new ComboCounterHandleEvent(causal, executor, prev, value);
        MinecraftForge.EVENT_BUS.post(event);
        container.getDataManager().setData(SkillDataKeys.COMBO_COUNTER.get(), event.getNextValue());
    }

    @Override
    public void executeOnServer(SkillContainer container, FriendlyByteBuf args) {
        ServerPlayerPatch executor = container.getServerExecutor();
        if (executor == null) return;
        ServerPlayer player = executor.getOriginal();
        List<AnimationAccessor<? extends AttackAnimation>> combo =
                executor.getHoldingItemCapability(InteractionHand.MAIN_HAND).getAutoAttackMotion(executor);
        if (combo == null || combo.size() < 3) return;
        int counter = container.getDataManager().getDataValue(SkillDataKeys.COMBO_COUNTER.get());
        int size = combo.size();
        AnimationAccessor<? extends AttackAnimation> attack;
        if (player.m_20184_().m_7098_() != 0.0D) {
            attack = combo.get(size - 1);
            counter = 0;
        } else if (player.m_20142_()) {
            attack = combo.get(size - 2);
            counter = 0;
        } else {
            counter %= size - 2;
            attack = combo.get(counter);
            counter++;
        }
        setComboCounterWithEvent(ComboCounterHandleEvent.Causal.BASIC_ATTACK_COUNT, executor, container, attack, counter);
        executor.playAnimationSynchronized(attack, 0.0F);
    }
}
