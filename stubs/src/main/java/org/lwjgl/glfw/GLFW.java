// Stand-in for LWJGL's GLFW: only the key codes the mod binds by default.
package org.lwjgl.glfw;

public class GLFW {
    public static final int GLFW_KEY_H = 72;
}
