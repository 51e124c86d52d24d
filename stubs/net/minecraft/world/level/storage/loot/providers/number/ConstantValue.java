// Stand-in for Minecraft class net.minecraft.world.level.storage.loot.providers.number.ConstantValue: only the members this mod calls.
package net.minecraft.world.level.storage.loot.providers.number;

/** A fixed number. */
public class ConstantValue {
    public final float value;

    private ConstantValue(float value) { this.value = value; }

    /** exactly(float). */
    public static ConstantValue m_165692_(float value) { return new ConstantValue(value); }
}
