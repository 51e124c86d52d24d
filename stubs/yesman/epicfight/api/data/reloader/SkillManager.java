// Stand-in for Epic Fight class yesman.epicfight.api.data.reloader.SkillManager: only the members this mod calls.
package yesman.epicfight.api.data.reloader;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;

/** The skills by name, built by the skill build event. */
public final class SkillManager {
    private static final Map<ResourceLocation, Skill> SKILLS = new LinkedHashMap<>();

    private SkillManager() {}

    /** Posts SkillBuildEvent on the mod buses; the skills the listeners build are kept. */
    public static void buildAll() {
        ModLoader.get().postEvent(new SkillBuildEvent(SKILLS));
    }

    /** The skill named "ns:path", or null. */
    public static Skill getSkill(String name) {
        return SKILLS.get(new ResourceLocation(name));
    }
}
