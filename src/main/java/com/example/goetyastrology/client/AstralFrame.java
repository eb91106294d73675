package com.example.goetyastrology.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.GameRenderer;

import org.joml.Matrix4f;

/**
 * A decorative frame: a dark 1px outline with a 2px band inside it whose
 * colours cycle around the rectangle over time.
 */
public final class AstralFrame {
    private AstralFrame() {}

    /**
     * Only the RGB bytes are read; vtx always writes alpha 1.
     */
    private static final int FRAME_DARK = 0xFF0A0730;

    /** Colours the band cycles through; first and last match so the loop is
     *  seamless. */
    private static final int[] PALETTE = {
            0x9B6BFF, 0x63E6FF, 0xBFFFE4, 0xFFE08A, 0xFF7BC2, 0x9B6BFF,
    };

    /** Draws the frame on the rectangle's edges; {@code t} drives the colour
     *  rotation. */
    public static void draw(Matrix4f pose, float z,
                            int left, int top, int right, int bottom, float t) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);

        Tesselator tess = Tesselator.m_85913_();
        BufferBuilder b = tess.m_85915_();
        b.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // 1. The dark 1px outline on the four edges.
        quad(b, pose, z, left, top, right, top + 1, FRAME_DARK, FRAME_DARK, true);
        // Outline strips overlap at the corners; being opaque, the overlap doesn't show.
        quad(b, pose, z, left, bottom - 1, right, bottom, FRAME_DARK, FRAME_DARK, true);
        quad(b, pose, z, left, top, left + 1, bottom, FRAME_DARK, FRAME_DARK, false);
        quad(b, pose, z, right - 1, top, right, bottom, FRAME_DARK, FRAME_DARK, false);

        // 2. The bright band, 2px, one continuous loop, with corner colours
        // sampled along its perimeter so the gradient runs round it.
        int iL = left + 1, iT = top + 1, iR = right - 1, iB = bottom - 1;
        // Clamped to at least 1 so the perimeter is never zero for very thin rectangles.
        float w = Math.max(1, iR - iL);
        float h = Math.max(1, iB - iT);
        // Corner positions are fractions of the perimeter. For a 100x50 band they are 0, 1/3, 1/2
        // and 5/6.
        float per = 2 * (w + h);
        // The colours complete one loop round the frame every 1/0.12, about 8.3, units of t.
        float ph = t * 0.12F;

        int cTL = sample((0 / per) + ph);
        int cTR = sample((w / per) + ph);
        int cBR = sample(((w + h) / per) + ph);
        int cBL = sample(((2 * w + h) / per) + ph);

        // Horizontal strips shade left to right, vertical ones top to bottom, each between the two
        // corner colours it joins.
        quad(b, pose, z, iL, iT, iR, iT + 2, cTL, cTR, true);
        quad(b, pose, z, iR - 2, iT, iR, iB, cTR, cBR, false);
        quad(b, pose, z, iL, iB - 2, iR, iB, cBL, cBR, true);
        quad(b, pose, z, iL, iT, iL + 2, iB, cTL, cBL, false);

        BufferUploader.m_231202_(b.m_231175_());
        RenderSystem.enableCull();
    }

    private static void quad(BufferBuilder b, Matrix4f pose, float z,
                             int x0, int y0, int x1, int y1,
                             int colourA, int colourB, boolean horizontal) {
        vtx(b, pose, z, x0, y0, colourA);
        vtx(b, pose, z, x1, y0, horizontal ? colourB : colourA);
        vtx(b, pose, z, x1, y1, colourB);
        vtx(b, pose, z, x0, y1, horizontal ? colourA : colourB);
    }

    private static void vtx(BufferBuilder b, Matrix4f pose, float z,
                            float px, float py, int rgb) {
        b.m_252986_(pose, px, py, z)
                .m_85950_(((rgb >> 16) & 0xFF) / 255F, ((rgb >> 8) & 0xFF) / 255F,
                        (rgb & 0xFF) / 255F, 1F)
                .m_5752_();
    }

    /** Interpolate the palette at {@code u} (periodic, 0..1). */
    private static int sample(float u) {
        // Keeps only the fraction, so any u wraps: -0.25 becomes 0.75.
        u -= (float) Math.floor(u);
        // Five segments span the six entries. For example u 0.75 gives pos 3.75, three quarters of
        // the way from entry 3 to entry 4.
        float pos = u * (PALETTE.length - 1);
        // The clamp keeps i2 in range if float rounding lands pos on the last index.
        int i = (int) pos, i2 = Math.min(i + 1, PALETTE.length - 1);
        float f = pos - i;
        int a = PALETTE[i], z = PALETTE[i2];
        int r = Math.round(((a >> 16) & 0xFF) + (((z >> 16) & 0xFF) - ((a >> 16) & 0xFF)) * f);
        int g = Math.round(((a >> 8) & 0xFF) + (((z >> 8) & 0xFF) - ((a >> 8) & 0xFF)) * f);
        int bb = Math.round((a & 0xFF) + ((z & 0xFF) - (a & 0xFF)) * f);
        return (r << 16) | (g << 8) | bb;
    }
}
