// Stand-in for Blaze3D's Window: the window's pixel size and GUI scale (no real window is opened).
package com.mojang.blaze3d.platform;

public class Window {
    private int width, height;
    private double guiScale;

    public Window(int width, int height, double guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    public int m_85441_() {
        return width;
    }

    public int m_85442_() {
        return height;
    }

    public double m_85449_() {
        return guiScale;
    }

    /**
     * Worked out on each call, so it follows resize at once; Minecraft's Window returns the value
     * cached by setGuiScale.
     */
    public int m_85445_() {
        int w = (int) (width / guiScale);
        return width / guiScale > w ? w + 1 : w;
    }

    public int m_85446_() {
        int h = (int) (height / guiScale);
        return height / guiScale > h ? h + 1 : h;
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
