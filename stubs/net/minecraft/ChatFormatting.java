// Stand-in for Minecraft enum net.minecraft.ChatFormatting: only the members this mod calls.
package net.minecraft;

/** Chat colours. */
public enum ChatFormatting {
    GRAY(0xAAAAAA),
    DARK_GRAY(0x555555);

    private final Integer color;

    ChatFormatting(Integer color) { this.color = color; }

    /** getColor(): the RGB colour, null for a format. */
    public Integer m_126665_() { return color; }
}
