// Stand-in for Epic Fight class yesman.epicfight.skill.dodge.DodgeSkill: only the members this mod calls.
package yesman.epicfight.skill.dodge;

import net.minecraft.network.FriendlyByteBuf;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;

/** A dodge; its roll animation is not modelled. */
public class DodgeSkill extends Skill {
    public DodgeSkill(SkillBuilder<?> builder) {
        super(builder);
    }

    @Override
    public void executeOnServer(SkillContainer container, FriendlyByteBuf args) {
        super.executeOnServer(container, args);
    }
}
