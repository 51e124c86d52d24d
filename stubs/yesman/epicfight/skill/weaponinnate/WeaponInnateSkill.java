// Stand-in for Epic Fight class yesman.epicfight.skill.weaponinnate.WeaponInnateSkill: only the members this mod calls.
package yesman.epicfight.skill.weaponinnate;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

/** A weapon's own skill (its weapon art). */
public class WeaponInnateSkill extends Skill {
    public WeaponInnateSkill(SkillBuilder<?> builder) {
        super(builder);
    }

    public static SkillBuilder<WeaponInnateSkill> createWeaponInnateBuilder() {
        return new SkillBuilder<>();
    }
}
