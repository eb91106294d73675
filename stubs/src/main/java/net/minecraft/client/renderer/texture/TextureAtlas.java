// Stand-in for Minecraft's TextureAtlas: only the block atlas's texture id, which renderers name as a nominal texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
}
