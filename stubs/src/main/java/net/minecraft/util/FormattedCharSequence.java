// Stand-in for Minecraft's FormattedCharSequence: text walked character by character with each one's style.
package net.minecraft.util;

@FunctionalInterface
public interface FormattedCharSequence {
    /** Feeds every character to {@code sink} until it returns false; true if the walk finished. */
    boolean m_13731_(FormattedCharSink sink);
}
