// Stand-in for Minecraft class net.minecraft.network.chat.Style: only the members this mod calls.
package net.minecraft.network.chat;

/** A text style; here just its colour. */
public final class Style {
    public static final Style f_131099_ = new Style(null);

    private final TextColor color;

    private Style(TextColor color) { this.color = color; }

    public Style m_131148_(TextColor color) { return new Style(color); }

    public TextColor m_131135_() { return color; }
}
