// Stand-in for Goety's ColorUtil: a colour held as 0-1 red, green, blue and alpha.
package com.Polarice3.Goety.utils;

public class ColorUtil {
    public final float red, green, blue, alpha;

    public ColorUtil(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public ColorUtil(int rgb) {
        this((rgb >> 16 & 0xFF) / 255.0F, (rgb >> 8 & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F, 1.0F);
    }

    /** The colour as 0xAARRGGBB with the given alpha byte; 0 gives plain 0xRRGGBB. */
    public int colorCode(int alpha) {
        return (alpha & 0xFF) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
    }
}
