// Stand-in for Minecraft class net.minecraft.network.chat.MutableComponent: only the members this mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** A translatable text that keeps its key and style. */
public class MutableComponent implements Component {
    private final String key;
    private Style style = Style.f_131099_;

    MutableComponent(String key) { this.key = key; }

    /** withStyle(format): a colour format sets the colour. */
    public MutableComponent m_130940_(ChatFormatting format) {
        if (format.m_126665_() != null) style = style.m_131148_(TextColor.m_131266_(format.m_126665_()));
        return this;
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public Style m_7383_() { return style; }

    @Override
    public String getString() { return key; }
}
