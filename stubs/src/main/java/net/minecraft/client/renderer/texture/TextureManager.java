// Stand-in for Minecraft's TextureManager: only passed to particle render types as they begin; holds no textures.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
