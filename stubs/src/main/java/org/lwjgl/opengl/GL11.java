// Stand-in for LWJGL's GL11: the OpenGL 1.1 constants the mod names (no GL context exists here).
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
    public static final int GL_NEAREST = 0x2600;
    public static final int GL_LINEAR = 0x2601;
}
