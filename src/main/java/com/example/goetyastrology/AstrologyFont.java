package com.example.goetyastrology;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

/** The mod's celestial font, in which some names are drawn. */
public final class AstrologyFont {

    /** Id of the celestial font. */
    public static final ResourceLocation CELESTIAL = new ResourceLocation("goety_astrology", "celestial");

    private AstrologyFont() {
    }

    /** The text, styled with the celestial font. */
    public static MutableComponent celestial(String text) {
        return Component.m_237113_(text).m_130948_(Style.f_131099_.m_131150_(CELESTIAL));
    }

    /** Whether the font id is the mod's celestial font. */
    public static boolean isAstrologyFont(ResourceLocation font) {
        return CELESTIAL.equals(font);
    }
}
