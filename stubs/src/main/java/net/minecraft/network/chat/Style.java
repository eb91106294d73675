// Stand-in for Minecraft's Style: an immutable text colour and font, unset parts taken from the parent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;

public final class Style {
    public static final Style f_131099_ = new Style(null, null);
    private static final ResourceLocation DEFAULT_FONT = new ResourceLocation("minecraft", "default");

    private final TextColor color;
    private final ResourceLocation font;

    private Style(TextColor color, ResourceLocation font) {
        this.color = color;
        this.font = font;
    }

    public ResourceLocation m_131192_() {
        return font != null ? font : DEFAULT_FONT;
    }

    public Style m_131148_(TextColor color) {
        return new Style(color, font);
    }

    public Style m_131140_(ChatFormatting format) {
        return m_131148_(TextColor.m_131266_(format.m_126665_()));
    }

    public Style m_131150_(ResourceLocation font) {
        return new Style(color, font);
    }

    /** This style with its unset parts filled from {@code parent}. */
    public Style m_131146_(Style parent) {
        return new Style(color != null ? color : parent.color, font != null ? font : parent.font);
    }
}
