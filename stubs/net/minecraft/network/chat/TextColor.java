// Stand-in for Minecraft class net.minecraft.network.chat.TextColor: only the members this mod calls.
package net.minecraft.network.chat;

/** An RGB text colour. */
public final class TextColor {
    private final int value;

    private TextColor(int value) { this.value = value; }

    public static TextColor m_131266_(int rgb) { return new TextColor(rgb & 0xFFFFFF); }

    public int m_131265_() { return value; }
}
