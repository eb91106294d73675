/*
 * Draws the Starcalling Hood from a Curios slot on a wearer whose model is a biped, copying that
 * model's pose onto a separate biped built from this file's own layer. createLayer starts from the
 * robe's empty biped mesh and fills only the head, a peak under it and a short body cube, so the
 * arms and legs draw nothing. The constructor bakes that layer, so the definition must be
 * registered under MODEL_LAYER before the renderer is first made. Each render copies the pose,
 * then draws the model with the wearer's light, no overlay, and foil when the stack has it.
 */
package com.example.goetyastrology.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Draws the Starcalling Hood on its wearer while it is worn in a Curios slot: a peaked hood over
 * the head and a short mantle over the shoulders, posed from the wearer's biped model as the
 * {@link StarRobeRenderer robe} is.
 */
public class StarcallingHoodRenderer implements ICurioRenderer {
    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "starcalling_hood"), "main");
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/starcalling_hood.png");

    /**
     * Holds its own baked parts, which have no pose of their own until a render call copies the
     * wearer's onto them.
     */
    private final HumanoidModel<LivingEntity> model;

    public StarcallingHoodRenderer() {
        this.model = new HumanoidModel<>(Minecraft.m_91087_().m_167973_().m_171103_(MODEL_LAYER));
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = StarRobeRenderer.emptyBiped();
        PartDefinition root = mesh.m_171576_();
        // The 0.6 deformation grows the 8-unit head cube by 0.6 on every side, to 9.2 units, so
        // the hood sits outside the head.
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.6F)),
                PartPose.f_171404_);
        // The peak leans back off the crown; as a child of the head it follows the head's turn.
        head.m_171599_("peak", CubeListBuilder.m_171558_()
                        .m_171514_(32, 0).m_171488_(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.2F)),
                PartPose.m_171423_(0.0F, -8.0F, 1.5F, -0.4363F, 0.0F, 0.0F));
        // The mantle reaches 5 units down from the shoulder line, is 9 by 5 around, inflated by
        // 0.4, and follows the wearer's body turn.
        root.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(0, 16).m_171488_(-4.5F, 0.0F, -2.5F, 9.0F, 5.0F, 5.0F, new CubeDeformation(0.4F)),
                PartPose.f_171404_);
        // The texture sheet is 64 by 32, so every UV offset above must fit inside that height.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
            PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer,
            int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
            float netHeadYaw, float headPitch) {
        // Without a biped parent there is no pose to copy, so nothing is drawn.
        if (!(renderLayerParent.m_7200_() instanceof HumanoidModel<?> wearer)) return;
        ((HumanoidModel<LivingEntity>) wearer).m_102872_(model);
        VertexConsumer consumer = ItemRenderer.m_115222_(renderTypeBuffer,
                RenderType.m_110458_(TEXTURE), false, stack.m_41790_());
        // A white tint at full alpha keeps the texture's own colours.
        model.m_7695_(matrixStack, consumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
