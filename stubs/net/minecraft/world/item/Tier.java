// Stand-in for Minecraft interface net.minecraft.world.item.Tier: only the members this mod calls.
package net.minecraft.world.item;

/** A tool material. */
public interface Tier {
    /** getUses(): durability. */
    int m_6609_();

    float m_6631_();
}
