// Stand-in for Minecraft's Component: chat text (literal or translatable) that renders to a plain string.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent m_237115_(String key) {
        return m_237110_(key);
    }

    /** Translatable; with no language files it renders as the key, then its arguments in brackets. */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    /** The whole text: own content followed by every appended part. */
    String getString();

    /** The same content without style or appended parts. */
    MutableComponent m_6881_();

    /** The text as characters, each with its effective style. */
    FormattedCharSequence m_7532_();
}
