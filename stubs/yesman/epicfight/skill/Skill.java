// Stand-in for Epic Fight class yesman.epicfight.skill.Skill: only the members this mod calls.
package yesman.epicfight.skill;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/** A skill, named when it is built (see SkillBuildEvent); what it does is its subclass's. */
public class Skill {
    protected final ResourceLocation registryName;

    public Skill(SkillBuilder<?> builder) {
        this.registryName = builder.registryName;
    }

    public ResourceLocation getRegistryName() { return registryName; }

    /** Runs the skill for the container's executor on the server; the base skill does nothing. */
    public void executeOnServer(SkillContainer container, FriendlyByteBuf args) {}

    @Override
    public String toString() { return String.valueOf(registryName); }
}
