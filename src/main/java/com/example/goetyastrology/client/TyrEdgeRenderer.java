package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Renders the "Tyr's Edge" item with two extra layers over the baked geo model:
 *  - a glowing layer using the {@code _glow} model, rendered fullbright;
 *  - the {@code core} element which spins around its centre, together with
 *    its own fullbright glow.
 *
 * The core spins on a clock driven by the level's game time, falling back to
 * the system clock when no level is loaded.
 */
public class TyrEdgeRenderer extends BlockEntityWithoutLevelRenderer {
    public static final ModelResourceLocation GEO_MODEL =
            new ModelResourceLocation("goety_astrology", "tyr_edge_geo", "inventory");
    public static final ModelResourceLocation GLOW_MODEL =
            new ModelResourceLocation("goety_astrology", "tyr_edge_glow", "inventory");
    public static final ModelResourceLocation CORE_MODEL =
            new ModelResourceLocation("goety_astrology", "tyr_edge_core", "inventory");
    public static final ModelResourceLocation CORE_GLOW_MODEL =
            new ModelResourceLocation("goety_astrology", "tyr_edge_core_glow", "inventory");

    /** Pivot of the core's spin. */
    private static final double CORE_PIVOT_X = 0.4606623781295686;
    private static final double CORE_PIVOT_Y = 0.6908300926523868;
    private static final double CORE_PIVOT_Z = 0.5375;
    /** Core spin in degrees per tick. */
    private static final double SPIN_SPEED = 0.5;

    public TyrEdgeRenderer() {
        super(Minecraft.m_91087_().m_167982_(),
                Minecraft.m_91087_().m_167973_());
    }

    /**
     * All four layers go into the one cutout buffer, so they share a render type and draw in call
     * order: blade, glow, then the spinning core pair.
     */
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context,
                             PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        Minecraft mc = Minecraft.m_91087_();
        ItemRenderer itemRenderer = mc.m_91291_();
        // The four models are looked up on every call, and none is kept between calls.
        BakedModel blade = mc.m_91304_().m_119422_(GEO_MODEL);
        BakedModel glow = mc.m_91304_().m_119422_(GLOW_MODEL);
        BakedModel core = mc.m_91304_().m_119422_(CORE_MODEL);
        BakedModel coreGlow = mc.m_91304_().m_119422_(CORE_GLOW_MODEL);

        // Blade + glow ride the base model's cutout layer.
        VertexConsumer cutoutBuffer = buffer.m_6299_(Sheets.m_110790_());
        itemRenderer.m_115189_(blade, stack, light, overlay, poseStack, cutoutBuffer);

        // Fullbright glow layer (15728880 = full block and sky light).
        itemRenderer.m_115189_(glow, stack, 15728880, overlay, poseStack, cutoutBuffer);

        // Core (+ its glow) spins around the diamond centre.
        poseStack.m_85836_();
        // Moving to the pivot, rotating, then moving back by the same offsets turns the core about
        // the pivot instead of the model origin. These three lines must stay in this order.
        poseStack.m_85837_(CORE_PIVOT_X, CORE_PIVOT_Y, CORE_PIVOT_Z);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(spinDegrees(mc)));
        poseStack.m_85837_(-CORE_PIVOT_X, -CORE_PIVOT_Y, -CORE_PIVOT_Z);
        // Core and core glow are both drawn before m_85849_, so they carry the same spin while the
        // blade and glow above stay still.
        itemRenderer.m_115189_(core, stack, light, overlay, poseStack, cutoutBuffer);
        itemRenderer.m_115189_(coreGlow, stack, 15728880, overlay, poseStack, cutoutBuffer);
        poseStack.m_85849_();
    }

    /**
     * Time is counted in ticks plus the partial tick. Without a level, nanoTime / 5.0e7 advances
     * 20 units per second, the same rate as game ticks. At 0.5 degrees per tick, a full turn takes
     * 720 ticks, which is 36 seconds.
     */
    private static float spinDegrees(Minecraft mc) {
        double time = mc.f_91073_ != null ? mc.f_91073_.m_46467_() + mc.m_91296_() : System.nanoTime() / 5.0e7;
        // The modulo runs in double before the cast, so large game times still give a precise
        // angle under 360 degrees.
        return (float) ((time * SPIN_SPEED) % 360.0);
    }
}
