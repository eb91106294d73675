// Stand-in for Minecraft's Sheets: the render types that draw from the block atlas.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import net.minecraft.resources.ResourceLocation;

public class Sheets {
    public static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("textures/atlas/blocks.png");

    public static RenderType m_110789_() {
        return RenderType.of("entity_cutout", DefaultVertexFormat.f_85812_, BLOCK_ATLAS);
    }

    public static RenderType m_110790_() {
        return RenderType.of("entity_solid", DefaultVertexFormat.f_85812_, BLOCK_ATLAS);
    }

    public static RenderType m_110792_() {
        return RenderType.of("item_entity_translucent_cull", DefaultVertexFormat.f_85812_, BLOCK_ATLAS);
    }
}
