/*
 * Draws one shared LunaticRingPlushModel with the plush texture for the placed block, for a plush
 * worn on a head part and for the item form. Each path pushes the pose stack, moves to the model's
 * centre and flips it, calls setupAnim with an animation value, a yaw and zero, renders in full
 * white, then pops, so the caller's stack ends as it began.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.LunaticRingPlushBlock;
import com.example.goetyastrology.LunaticRingPlushBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Renders the Lunatic Ring Plush's {@link LunaticRingPlushModel} in three places: the placed
 * block (the {@link BlockEntityRenderer}, following the block entity's animation), worn on a
 * head ({@link #renderOnHead}) and as an item ({@link #renderItemPlushie}).
 */
public class LunaticRingPlushRenderer implements BlockEntityRenderer<LunaticRingPlushBlockEntity> {
    protected static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/lunatic_ring_plush.png");

    /**
     * Built on first use from the game's model set, then reused by all three paths and every plush
     * block entity; the constructor takes nothing from its context.
     */
    private static LunaticRingPlushModel cachedModel;

    public LunaticRingPlushRenderer(BlockEntityRendererProvider.Context context) {
    }

    private static LunaticRingPlushModel model() {
        if (cachedModel == null) {
            cachedModel = new LunaticRingPlushModel(Minecraft.m_91087_().m_167973_()
                    .m_171103_(LunaticRingPlushModel.MODEL_LAYER));
        }
        return cachedModel;
    }

    @Override
    public void m_6922_(LunaticRingPlushBlockEntity blockEntity, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int light, int overlay) {
        BlockState state = blockEntity.m_58900_();
        // Turns the block state's ROTATION into degrees at 22.5 each, so a value of 4 gives a yaw
        // of 90 for setupAnim.
        float rotateY = 22.5F * state.m_61143_(LunaticRingPlushBlock.ROTATION);
        LunaticRingPlushModel model = model();

        poseStack.m_85836_();
        // Moves to the block's centre, then flips x and y so the model, laid out with y growing
        // downward, stands upright on the block floor.
        poseStack.m_85837_(0.5D, 0.0D, 0.5D);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        float anim = blockEntity.getAnimation(partialTicks);
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110464_(TEXTURE));
        model.setupAnim(anim, rotateY, 0.0F);
        model.m_7695_(poseStack, consumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }

    /** Renders the plush on top of the given head part. */
    public static void renderOnHead(ModelPart head, ItemStack stack, PoseStack poseStack,
                                    MultiBufferSource buffer, int light) {
        LunaticRingPlushModel model = model();
        poseStack.m_85836_();
        // Follows the head part's transform. Scaling by 1.875 with y and z negated, then the flip
        // and the halving below, leaves a size of 1.875 × 0.5 = 0.9375 on each axis.
        head.m_104299_(poseStack);
        float f = 1.875F;
        poseStack.m_85841_(f, -f, -f);
        poseStack.m_85837_(-0.5D, 0.255D, -0.5D);
        poseStack.m_85837_(0.5D, 0.0D, 0.5D);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        // The buffer choice uses the stack's own flag, so a stack that reports foil draws with the
        // item glint.
        VertexConsumer consumer = ItemRenderer.m_115222_(buffer,
                RenderType.m_110470_(TEXTURE), true, stack.m_41790_());
        // A worn plush gets no animation and a fixed yaw of 180.
        model.setupAnim(0.0F, 180.0F, 0.0F);
        model.m_7695_(poseStack, consumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }

    /**
     * Item appearance. In the GUI the plush is tilted (pitch 30, yaw 225) so it reads as a
     * three-dimensional object; other contexts stay straight.
     */
    public static void renderItemPlushie(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack,
                                         MultiBufferSource buffer, int light) {
        LunaticRingPlushModel model = model();
        poseStack.m_85836_();
        // Only the GUI gets the 30 and 225 degree tilt, applied about the centre point (0.5, 0.5,
        // 0.5).
        if (transformType == ItemDisplayContext.GUI) {
            poseStack.m_85837_(0.5D, 0.5D, 0.5D);
            poseStack.m_85841_(1.0F, 1.0F, 1.0F);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(30.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(225.0F));
            poseStack.m_85837_(-0.5D, -0.28D, -0.5D);
        }
        // Shared by every display context: the same centre-and-flip as the placed block, then half
        // size, so an item plush is drawn at half the block's scale.
        poseStack.m_85837_(0.5D, 0.0D, 0.5D);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        VertexConsumer consumer = ItemRenderer.m_115222_(buffer,
                RenderType.m_110473_(TEXTURE), true, stack.m_41790_());
        model.setupAnim(0.0F, 0.0F, 0.0F);
        model.m_7695_(poseStack, consumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }
}
