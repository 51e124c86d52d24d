// Stand-in for Epic Fight class yesman.epicfight.skill.SkillBuilder: only the members this mod calls.
package yesman.epicfight.skill;

import net.minecraft.resources.ResourceLocation;

/** What a skill is made from: here, its name. */
public class SkillBuilder<T extends Skill> {
    protected ResourceLocation registryName;

    public SkillBuilder<T> setRegistryName(ResourceLocation registryName) {
        this.registryName = registryName;
        return this;
    }
}
