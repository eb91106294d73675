package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.AstralTelescopeBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the Astral Telescope's tube, which the block model leaves out, aimed at the yaw and pitch
 * the block entity eases toward the moon.
 * <p>
 * The lens model is authored in block space pointing north (-Z) along the horizon, turning about
 * its mount at {@link #PIVOT_Y}.
 */
public class AstralTelescopeRenderer implements BlockEntityRenderer<AstralTelescopeBlockEntity> {
    public static final ModelResourceLocation LENS_MODEL =
            new ModelResourceLocation("goety_astrology", "astral_telescope_lens", "inventory");

    /** Height of the mount the tube turns about, in blocks. */
    private static final double PIVOT_Y = 0.75D;

    public AstralTelescopeRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(AstralTelescopeBlockEntity telescope, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int light, int overlay) {
        Minecraft mc = Minecraft.m_91087_();
        // Looked up each frame, since a resource reload replaces the baked model.
        BakedModel lens = mc.m_91304_().m_119422_(LENS_MODEL);
        poseStack.m_85836_();
        poseStack.m_85837_(0.5D, PIVOT_Y, 0.5D);
        // Yaw 0 faces south as for entities, and the model faces north, hence 180 - yaw. A
        // positive pitch then lifts the far end of the tube.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - telescope.getYaw(partialTicks)));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(telescope.getPitch(partialTicks)));
        poseStack.m_85837_(-0.5D, -PIVOT_Y, -0.5D);
        // The cutout sheet matches the block's cutout layer.
        mc.m_91291_().m_115189_(lens, ItemStack.f_41583_, light, overlay, poseStack,
                buffer.m_6299_(Sheets.m_110790_()));
        poseStack.m_85849_();
    }
}
