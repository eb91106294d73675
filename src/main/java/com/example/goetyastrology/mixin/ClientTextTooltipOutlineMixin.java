package com.example.goetyastrology.mixin;

import com.example.goetyastrology.AstrologyFont;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTextTooltip;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws tooltip lines that use the Astrology font with a black outline and a white fill instead
 * of vanilla's shadowed text. Lines without the Astrology font are left to vanilla.
 */
@Mixin(ClientTextTooltip.class)
public class ClientTextTooltipOutlineMixin {

    /**
     * Read only. The mixin draws this same sequence itself when the Astrology font is present.
     */
    @Shadow
    @Final
    private FormattedCharSequence f_169936_;

    private static final int OUTLINE_ARGB = 0xFF000000;
    private static final int FILL_DEFAULT = 0xFFFFFFFF;
    /**
     * Packed light with block and sky light both at their maximum, so the text ignores world
     * lighting.
     */
    private static final int FULL_BRIGHT  = 0x00F000F0;

    @Inject(method = "renderText", at = @At("HEAD"), cancellable = true)
    private void astrology$outline(Font font, int x, int y, Matrix4f matrix,
                                   MultiBufferSource.BufferSource source, CallbackInfo ci) {
        FormattedCharSequence seq = f_169936_;
        // Returning without cancelling leaves vanilla to draw the line normally.
        if (seq == null || !astrologyFontUsed(seq)) {
            return;
        }

        // Outlined draw in place of vanilla's: white fill, black outline, full brightness.
        font.m_168645_(seq, x, y, FILL_DEFAULT, OUTLINE_ARGB, matrix, source, FULL_BRIGHT);
        // Cancelling stops vanilla from drawing the line a second time with its shadow.
        ci.cancel();
    }

    /**
     * True when the line carries at least one character in the Astrology font.
     */
    private static boolean astrologyFontUsed(FormattedCharSequence seq) {
        // A one-element array, because the lambda cannot assign a captured local.
        boolean[] hit = {false};
        seq.m_13731_((pos, style, codePoint) -> {
            if (AstrologyFont.isAstrologyFont(style.m_131192_())) {
                hit[0] = true;
            }
            // Returning true keeps the walk going over every character.
            return true;
        });
        return hit[0];
    }
}
