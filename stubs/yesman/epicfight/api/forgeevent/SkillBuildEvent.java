// Stand-in for Epic Fight class yesman.epicfight.api.forgeevent.SkillBuildEvent: only the members this mod calls.
package yesman.epicfight.api.forgeevent;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

/** Mod-bus event: each mod builds its skills through a registry worker of its namespace. */
public class SkillBuildEvent extends Event {
    private final Map<ResourceLocation, Skill> skills;

    public SkillBuildEvent(Map<ResourceLocation, Skill> skills) {
        this.skills = skills;
    }

    public ModRegistryWorker createRegistryWorker(String modid) {
        return new ModRegistryWorker(modid);
    }

    public class ModRegistryWorker {
        private final String modid;

        private ModRegistryWorker(String modid) {
            this.modid = modid;
        }

        /** Names the builder modid:name, makes the skill with the constructor and registers it. */
        public <T extends Skill, B extends SkillBuilder<?>> T build(String name, Function<B, T> constructor, B builder) {
            builder.setRegistryName(new ResourceLocation(modid, name));
            T skill = constructor.apply(builder);
            skills.put(skill.getRegistryName(), skill);
            return skill;
        }
    }
}
