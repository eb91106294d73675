// Stand-in for Blaze3D's GlStateManager: blend factors, and the framebuffer binds and blits, kept as state.
package com.mojang.blaze3d.platform;

import org.lwjgl.opengl.GL30;

public class GlStateManager {
    private static int readFramebuffer, drawFramebuffer;
    public static int blits;

    public enum SourceFactor { CONSTANT_ALPHA, CONSTANT_COLOR, DST_ALPHA, DST_COLOR, ONE, ONE_MINUS_CONSTANT_ALPHA, ONE_MINUS_CONSTANT_COLOR, ONE_MINUS_DST_ALPHA, ONE_MINUS_DST_COLOR, ONE_MINUS_SRC_ALPHA, ONE_MINUS_SRC_COLOR, SRC_ALPHA, SRC_ALPHA_SATURATE, SRC_COLOR, ZERO }

    public enum DestFactor { CONSTANT_ALPHA, CONSTANT_COLOR, DST_ALPHA, DST_COLOR, ONE, ONE_MINUS_CONSTANT_ALPHA, ONE_MINUS_CONSTANT_COLOR, ONE_MINUS_DST_ALPHA, ONE_MINUS_DST_COLOR, ONE_MINUS_SRC_ALPHA, ONE_MINUS_SRC_COLOR, SRC_ALPHA, SRC_COLOR, ZERO }

    public static void _glBindFramebuffer(int target, int framebuffer) {
        if (target != GL30.GL_DRAW_FRAMEBUFFER) readFramebuffer = framebuffer;
        if (target != GL30.GL_READ_FRAMEBUFFER) drawFramebuffer = framebuffer;
    }

    /**
     * Only counts the call, copying no pixels, unlike GlStateManager, which passes it on to
     * glBlitFramebuffer.
     */
    public static void _glBlitFrameBuffer(int x0, int y0, int x1, int y1, int dx0, int dy0, int dx1, int dy1, int mask, int filter) {
        blits++;
    }

    public static int getBoundFramebuffer() {
        return drawFramebuffer;
    }

    public static int readFramebuffer() {
        return readFramebuffer;
    }
}
