// Stand-in for Minecraft's ClientTextTooltip: one text line of a tooltip, drawn white with a shadow at full
// brightness.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

public class ClientTextTooltip {
    private final FormattedCharSequence f_169936_;

    public ClientTextTooltip(FormattedCharSequence text) {
        this.f_169936_ = text;
    }

    public void m_142440_(Font font, int x, int y, Matrix4f matrix, MultiBufferSource.BufferSource buffer) {
        font.m_272191_(f_169936_, x, y, -1, true, matrix, buffer, Font.DisplayMode.NORMAL, 0, 15728880);
    }
}
