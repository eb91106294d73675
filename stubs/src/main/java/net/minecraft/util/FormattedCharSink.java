// Stand-in for Minecraft's FormattedCharSink: receives one character (code point) with its position and style.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSink {
    boolean m_6411_(int position, Style style, int codePoint);
}
