// Stand-in for Minecraft interface net.minecraft.network.chat.Component: only the members this mod calls.
package net.minecraft.network.chat;

/** A chat text: a translation key and a style. */
public interface Component {
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }

    Style m_7383_();

    /** The text; without a language loaded, the translation key. */
    String getString();
}
