// Stand-in for Minecraft's ClientTextTooltip: one text line of a tooltip; its own shadowed draw is not modelled, so
// renderText draws nothing.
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

}
