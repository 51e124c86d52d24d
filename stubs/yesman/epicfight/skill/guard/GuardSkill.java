// Stand-in for Epic Fight class yesman.epicfight.skill.guard.GuardSkill: only the members this mod calls.
package yesman.epicfight.skill.guard;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

/** Guarding: a skill held down. */
public class GuardSkill extends Skill {
    public GuardSkill(SkillBuilder<?> builder) {
        super(builder);
    }
}
