// Stand-in for Epic Fight class yesman.epicfight.skill.SkillDataKeys: only the members this mod calls.
package yesman.epicfight.skill;

import java.util.function.Supplier;

/** The skill data keys. */
public final class SkillDataKeys {
    private static final SkillDataKey<Integer> COMBO = new SkillDataKey<>(0);

    /** The basic attack's place in its combo. */
    public static final Supplier<SkillDataKey<Integer>> COMBO_COUNTER = () -> COMBO;

    private SkillDataKeys() {}
}
