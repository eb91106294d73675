// Stand-in for Minecraft's MutableComponent: a component with a style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.FormattedCharSink;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<MutableComponent> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    private String content() {
        if (key == null) return text;
        if (args.length == 0) return key;
        return key + Stream.of(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a))
                .collect(Collectors.joining(", ", "(", ")"));
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(content());
        for (MutableComponent sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override
    public MutableComponent m_6881_() {
        return new MutableComponent(text, key, args);
    }

    public MutableComponent m_7220_(Component other) {
        // A component that is not a MutableComponent is stored as a literal of its text, losing
        // its style; the game appends the component itself.
        siblings.add(other instanceof MutableComponent m ? m : Component.m_237113_(other.getString()));
        return this;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style.m_131146_(this.style);
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = this.style.m_131140_(format);
        return this;
    }

    @Override
    public FormattedCharSequence m_7532_() {
        return sink -> visit(Style.f_131099_, sink, new int[1]);
    }

    private boolean visit(Style parent, FormattedCharSink sink, int[] index) {
        Style own = style.m_131146_(parent);
        for (int cp : content().codePoints().toArray()) {
            if (!sink.m_6411_(index[0]++, own, cp)) return false;
        }
        for (MutableComponent sibling : siblings) {
            if (!sibling.visit(own, sink, index)) return false;
        }
        return true;
    }

    /**
     * Gives the plain text; the game's toString shows the contents, style and siblings instead.
     */
    @Override
    public String toString() {
        return getString();
    }
}
