// Stand-in for Minecraft's LightTexture: packing block and sky light into one int.
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int f_173040_ = 0xF000F0;

}
