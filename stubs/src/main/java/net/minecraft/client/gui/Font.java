// Stand-in for Minecraft's Font: text measured with a fixed glyph width (6 px, a space 4 px) and a 9 px line,
// and word-wrapping to a width.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

public class Font {
    public final int f_92712_ = 9;
    /** The plain text of every outlined draw, in order. */
    public final List<String> outlined = new ArrayList<>();

    static int width(int codePoint) {
        return codePoint == ' ' ? 4 : 6;
    }

    public int m_92895_(String text) {
        return text.codePoints().map(Font::width).sum();
    }

    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }

    public static String plain(FormattedCharSequence text) {
        StringBuilder out = new StringBuilder();
        text.m_13731_((i, style, cp) -> {
            out.appendCodePoint(cp);
            return true;
        });
        return out.toString();
    }

    /** Splits the text into lines no wider than maxWidth, breaking after the last space that fits (or mid-word). */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<Style> styles = new ArrayList<>();
        List<Integer> chars = new ArrayList<>();
        text.m_7532_().m_13731_((i, style, cp) -> {
            styles.add(style);
            chars.add(cp);
            return true;
        });
        List<FormattedCharSequence> lines = new ArrayList<>();
        int start = 0, width = 0, lastSpace = -1;
        for (int i = 0; i < chars.size(); i++) {
            width += width(chars.get(i));
            if (chars.get(i) == ' ') lastSpace = i;
            if (width > maxWidth && i > start) {
                int end = lastSpace > start ? lastSpace : i;
                lines.add(line(styles, chars, start, end));
                start = lastSpace > start ? end + 1 : end;
                lastSpace = -1;
                width = 0;
                for (int j = start; j <= i; j++) width += width(chars.get(j));
            }
        }
        lines.add(line(styles, chars, start, chars.size()));
        return lines;
    }

    private static FormattedCharSequence line(List<Style> styles, List<Integer> chars, int from, int to) {
        List<Style> s = new ArrayList<>(styles.subList(from, to));
        List<Integer> c = new ArrayList<>(chars.subList(from, to));
        return sink -> {
            for (int i = 0; i < c.size(); i++) if (!sink.m_6411_(i, s.get(i), c.get(i))) return false;
            return true;
        };
    }

    public enum DisplayMode { NORMAL }

    /** Draws text in one batch; nothing is recorded. Returns the x after the text (one more with a shadow). */
    public int m_272191_(FormattedCharSequence text, float x, float y, int colour, boolean shadow, Matrix4f matrix,
                         MultiBufferSource buffer, DisplayMode mode, int background, int light) {
        return (int) x + m_92895_(plain(text)) + (shadow ? 1 : 0);
    }

    /** Draws text with an eight-way outline; the stand-in only records it. */
    public void m_168645_(FormattedCharSequence text, float x, float y, int colour, int outlineColour, Matrix4f matrix,
                          MultiBufferSource buffer, int light) {
        outlined.add(plain(text));
    }
}
