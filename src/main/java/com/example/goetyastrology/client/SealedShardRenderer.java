package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Renders the Sealed Shard item from its baked geo model. The item model itself only points at
 * this renderer, so the shard's shape lives in {@link #GEO_MODEL} alone.
 */
public class SealedShardRenderer extends BlockEntityWithoutLevelRenderer {
    public static final ModelResourceLocation GEO_MODEL =
            new ModelResourceLocation("goety_astrology", "sealed_shard_geo", "inventory");

    public SealedShardRenderer() {
        super(Minecraft.m_91087_().m_167982_(),
                Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context,
                             PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        Minecraft mc = Minecraft.m_91087_();
        // Looked up on every call: the model manager hands out a new model after a resource
        // reload, so a cached one would go stale.
        BakedModel shard = mc.m_91304_().m_119422_(GEO_MODEL);
        // The cutout sheet keeps the shard's transparent texels see-through, as on the other blades.
        VertexConsumer cutoutBuffer = buffer.m_6299_(Sheets.m_110790_());
        mc.m_91291_().m_115189_(shard, stack, light, overlay, poseStack, cutoutBuffer);
    }
}
