// Stand-in for Epic Fight class yesman.epicfight.skill.SkillDataKey: only the members this mod calls.
package yesman.epicfight.skill;

/** A kind of skill data, with its default. */
public class SkillDataKey<T> {
    private final T defaultValue;

    public SkillDataKey(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T defaultValue() { return defaultValue; }
}
