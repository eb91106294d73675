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
 * Draws the Star Robe on its wearer while it is worn in a Curios slot: a robe over the torso and
 * sleeves, with a skirt hanging from the waist. The model is a biped, posed each frame from the
 * wearer's own biped model, so only biped wearers show it.
 */
public class StarRobeRenderer implements ICurioRenderer {
    public static final ModelLayerLocation MODEL_LAYER =
            new ModelLayerLocation(new ResourceLocation("goety_astrology", "star_robe"), "main");
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/star_robe.png");

    private final HumanoidModel<LivingEntity> model;

    /** Curios makes the renderer on first use, after the layer definitions are registered. */
    public StarRobeRenderer() {
        this.model = new HumanoidModel<>(Minecraft.m_91087_().m_167973_().m_171103_(MODEL_LAYER));
    }

    /**
     * A biped mesh with every part empty, for a curio layer to fill in the parts it covers. The
     * pivots are the biped's, so filled parts turn about the wearer's shoulders and hips.
     */
    static MeshDefinition emptyBiped() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        CubeListBuilder none = CubeListBuilder.m_171558_();
        root.m_171599_("head", none, PartPose.f_171404_);
        root.m_171599_("hat", none, PartPose.f_171404_);
        root.m_171599_("body", none, PartPose.f_171404_);
        root.m_171599_("right_arm", none, PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        root.m_171599_("left_arm", none, PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        root.m_171599_("right_leg", none, PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        root.m_171599_("left_leg", none, PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        return mesh;
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = emptyBiped();
        PartDefinition root = mesh.m_171576_();
        // The skirt hangs from the body rather than the legs, so it stays whole as they swing.
        root.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.3F))
                        .m_171514_(0, 32).m_171488_(-4.5F, 12.0F, -2.5F, 9.0F, 10.0F, 5.0F, new CubeDeformation(0.1F)),
                PartPose.f_171404_);
        root.m_171599_("right_arm", CubeListBuilder.m_171558_()
                        .m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.3F)),
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_()
                        .m_171514_(40, 16).m_171480_()
                        .m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.3F)),
                PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
            PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer,
            int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
            float netHeadYaw, float headPitch) {
        if (!(renderLayerParent.m_7200_() instanceof HumanoidModel<?> wearer)) return;
        ((HumanoidModel<LivingEntity>) wearer).m_102872_(model);
        VertexConsumer consumer = ItemRenderer.m_115222_(renderTypeBuffer,
                RenderType.m_110458_(TEXTURE), false, stack.m_41790_());
        model.m_7695_(matrixStack, consumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
