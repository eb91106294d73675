/*
 * Draws the plush model in three places: as a placed block, on an entity's head and as an item.
 * All three share one lazily built model and the same final steps: a shift to the block centre, a
 * flip of X and Y to turn the Y-down model upright, and a call to setupAnim before drawing. They
 * differ in extra transforms, render type, and the animation and yaw passed in. Only the block
 * path reads animation and rotation from the world.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.WmcjPlushBlock;
import com.example.goetyastrology.WmcjPlushBlockEntity;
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

public class WmcjPlushRenderer implements BlockEntityRenderer<WmcjPlushBlockEntity> {
    protected static final ResourceLocation TEXTURE = new ResourceLocation("goety_astrology", "textures/entity/wmcj_plush.png");
    /**
     * Shared by every instance and by both static paths; built on first use from the client's
     * entity model set.
     */
    private static LunaticRingPlushModel cachedModel;

    public WmcjPlushRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Also called from the static methods, which have no renderer instance and so no provider
     * context.
     */
    private static LunaticRingPlushModel model() {
        if (cachedModel == null) {
            cachedModel = new LunaticRingPlushModel(Minecraft.m_91087_().m_167973_()
                    .m_171103_(LunaticRingPlushModel.MODEL_LAYER));
        }
        return cachedModel;
    }

    @Override
    public void m_6922_(WmcjPlushBlockEntity blockEntity, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int light, int overlay) {
        BlockState state = blockEntity.m_58900_();
        // Each rotation step is 22.5 degrees, so a value of 4 faces 90 degrees; the yaw goes to
        // the model, not to the pose stack.
        float rotateY = 22.5F * state.m_61143_(WmcjPlushBlock.ROTATION);
        LunaticRingPlushModel model = model();

        poseStack.m_85836_();
        poseStack.m_85837_(0.5D, 0.0D, 0.5D);
        // Negating X and Y is a half turn about Z, which turns the Y-down model upright without
        // reversing face winding.
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        float anim = blockEntity.getAnimation(partialTicks);
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110464_(TEXTURE));
        model.setupAnim(anim, rotateY, 0.0F);
        model.m_7695_(poseStack, consumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }

    public static void renderOnHead(ModelPart head, ItemStack stack,
                                     PoseStack poseStack, MultiBufferSource buffer, int light) {
        LunaticRingPlushModel model = model();
        poseStack.m_85836_();
        head.m_104299_(poseStack);
        // After the head's own transform, this scales by 1.875 with Y and Z reversed; combined
        // with the later flip and halving, the plush ends at 0.9375 of block scale.
        float f = 1.875F;
        poseStack.m_85841_(f, -f, -f);
        poseStack.m_85837_(-0.5D, 0.255D, -0.5D);
        poseStack.m_85837_(0.5D, 0.0D, 0.5D);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        // Enchantment glint is added when the stack has foil.
        VertexConsumer consumer = ItemRenderer.m_115222_(
                buffer, RenderType.m_110470_(TEXTURE), true, stack.m_41790_());
        // Fixed pose with no animation and a 180-degree yaw; the head's own rotation is already on
        // the stack.
        model.setupAnim(0.0F, 180.0F, 0.0F);
        model.m_7695_(poseStack, consumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }

    public static void renderItemPlushie(ItemStack stack,
                                          ItemDisplayContext context,
                                          PoseStack poseStack,
                                          MultiBufferSource buffer,
                                          int light) {
        LunaticRingPlushModel model = model();

        poseStack.m_85836_();

        // GUI only: tilts 30 degrees about X and turns 225 about Y for the inventory view, then
        // shifts 0.28 down; other contexts get none of this.
        if (context == ItemDisplayContext.GUI) {
            poseStack.m_85837_(0.5D, 0.5D, 0.5D);
            poseStack.m_85841_(1.0F, 1.0F, 1.0F);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(30.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(225.0F));
            poseStack.m_85837_(-0.5D, -0.28D, -0.5D);
        }

        poseStack.m_85837_(0.5D, 0.0D, 0.5D);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);

        // Halves the model, so every item context draws at half block scale.
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);

        VertexConsumer consumer = ItemRenderer.m_115222_(
                buffer,
                RenderType.m_110473_(TEXTURE),
                true,
                stack.m_41790_()
        );

        // No animation and zero yaw for every item context.
        model.setupAnim(0.0F, 0.0F, 0.0F);
        model.m_7695_(
                poseStack,
                consumer,
                light,
                OverlayTexture.f_118083_,
                1.0F,
                1.0F,
                1.0F,
                1.0F
        );

        poseStack.m_85849_();
    }
}
