// Stand-in for Epic Fight class yesman.epicfight.skill.SkillDataManager: only the members this mod calls.
package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

/** A container's data values by key. */
public class SkillDataManager {
    private final Map<SkillDataKey<?>, Object> data = new HashMap<>();

    /** The value, or the key's default when none is set. */
    @SuppressWarnings("unchecked")
    public <T> T getDataValue(SkillDataKey<T> key) {
        return data.containsKey(key) ? (T) data.get(key) : key.defaultValue();
    }

    public <T> void setData(SkillDataKey<T> key, T value) {
        data.put(key, value);
    }
}
