// Stand-in for Minecraft class net.minecraft.world.effect.MobEffectInstance: only the members this mod calls.
package net.minecraft.world.effect;

/** An effect on an entity: kind, remaining ticks, amplifier. */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** getEffect(). */
    public MobEffect m_19544_() { return effect; }

    /** getDuration(). */
    public int m_19557_() { return duration; }

    /** getAmplifier(). */
    public int m_19564_() { return amplifier; }

    /** Counts one tick down; false once run out. */
    public boolean tick() { return --duration > 0; }
}
