// Stand-in for Minecraft's GuiGraphics: the GUI drawing calls (fills, blits, strings, tooltips, scissor), recorded
// as what was drawn — the texts, the fill and blit counts, the last colour and texture — with no GL.
package net.minecraft.client.gui;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTextTooltip;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    private final Minecraft minecraft;
    private final MultiBufferSource.BufferSource bufferSource;
    private final PoseStack pose = new PoseStack();
    private final Deque<int[]> scissors = new ArrayDeque<>();
    /** Every string drawn, in order. */
    public final List<String> texts = new ArrayList<>();
    public int fills, blits, tooltips, flushes;
    public int lastColour;
    @Nullable
    public ResourceLocation lastTexture;

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.minecraft = minecraft;
        this.bufferSource = bufferSource;
    }

    public int m_280182_() {
        return minecraft.m_91268_().m_85445_();
    }

    public int m_280206_() {
        return minecraft.m_91268_().m_85446_();
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public MultiBufferSource.BufferSource m_280091_() {
        return bufferSource;
    }

    public void m_280262_() {
        flushes++;
        bufferSource.m_109911_();
    }

    /**
     * Nothing is drawn: only the count and colour are kept, unlike Minecraft, which fills the
     * rectangle.
     */
    public void m_280509_(int x0, int y0, int x1, int y1, int colour) {
        fills++;
        lastColour = colour;
    }

    /**
     * Only counts; Minecraft draws the textured quad.
     */
    public void m_280398_(ResourceLocation texture, int x, int y, int z, float u, float v, int width, int height, int texWidth, int texHeight) {
        blits++;
        lastTexture = texture;
    }

    public void m_280159_(int x, int y, int z, int width, int height, TextureAtlasSprite sprite) {
        blits++;
        lastTexture = sprite.name();
    }

    public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        return string(font, text.getString(), x, colour);
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int colour, boolean shadow) {
        return string(font, Font.plain(text), x, colour);
    }

    public void m_280653_(Font font, Component text, int centreX, int y, int colour) {
        string(font, text.getString(), centreX - font.m_92852_(text) / 2, colour);
    }

    public void m_280554_(Font font, Component text, int x, int y, int width, int colour) {
        for (FormattedCharSequence line : font.m_92923_(text, width)) {
            m_280649_(font, line, x, y, colour, false);
            y += font.f_92712_;
        }
    }

    /**
     * Ignores the shadow flag, unlike Minecraft, whose returned x is one more with a shadow.
     */
    private int string(Font font, String text, int x, int colour) {
        texts.add(text);
        lastColour = colour;
        return x + font.m_92895_(text);
    }

    /** A tooltip 12 px right of and above the mouse: a ClientTextTooltip a line, 10 px apart (12 after the first). */
    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        tooltips++;
        int lineY = y - 12;
        for (int i = 0; i < lines.size(); i++) {
            texts.add(lines.get(i).getString());
            new ClientTextTooltip(lines.get(i).m_7532_()).m_142440_(font, x + 12, lineY, pose.m_85850_().m_252922_(), bufferSource);
            lineY += i == 0 ? 12 : 10;
        }
    }

    /**
     * Boxes are stacked as given, unlike Minecraft, which stores each as its intersection with the
     * box below it.
     */
    public void m_280588_(int x0, int y0, int x1, int y1) {
        scissors.push(new int[] {x0, y0, x1, y1});
    }

    public void m_280618_() {
        scissors.pop();
    }

    /** The innermost scissor box {x0, y0, x1, y1}, or null when none is set. */
    @Nullable
    public int[] scissor() {
        return scissors.peek();
    }
}
