// Stand-in for Minecraft interface net.minecraft.nbt.Tag: only the members this mod calls.
package net.minecraft.nbt;

/** An NBT value. */
public interface Tag {
    Tag m_6426_();
}
