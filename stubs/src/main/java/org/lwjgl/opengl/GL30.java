// Stand-in for LWJGL's GL30: the OpenGL 3.0 framebuffer targets the mod names.
package org.lwjgl.opengl;

public class GL30 extends GL11 {
    public static final int GL_READ_FRAMEBUFFER = 0x8CA8;
    public static final int GL_DRAW_FRAMEBUFFER = 0x8CA9;
    public static final int GL_FRAMEBUFFER = 0x8D40;
}
