package com.example.goetyastrology.client;

import com.Polarice3.Goety.utils.CuriosFinder;
import com.example.goetyastrology.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * The Lunatic Halo over a player who wears it: a flat glowing ring floating above the head,
 * tilting with the head, turning slowly and breathing in brightness. {@link ClientSetup} adds it
 * to every skin's player renderer.
 */
public class LunaticHaloLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("goety_astrology", "textures/entity/lunatic_halo.png");
    /** Half the halo's width, in blocks. */
    private static final float RADIUS = 0.36F;
    /** Height over the head pivot (the neck); the head top is half a block up. */
    private static final float LIFT = 0.72F;
    /** Turn in degrees per tick. */
    private static final float SPIN = 1.5F;

    public LunaticHaloLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, AbstractClientPlayer player,
                        float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        if (player.m_20145_() || !CuriosFinder.hasCurio(player, ModItems.LUNATIC_HALO.get())) return;
        poseStack.m_85836_();
        this.m_117386_().f_102808_.m_104299_(poseStack);
        // Model space points y down, so lifting means a negative y.
        poseStack.m_252880_(0.0F, -LIFT, 0.0F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(ageInTicks * SPIN));
        // Brightness breathes between 75% and 100%.
        float glow = 0.875F + 0.125F * Mth.m_14031_(ageInTicks * 0.1F);
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_234338_(TEXTURE));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        // Both windings, so the ring shows from above and below: side 1 faces up, -1 down.
        for (int side = -1; side <= 1; side += 2) {
            corner(consumer, pose, normal, -RADIUS, -RADIUS * side, 0.0F, 0.0F, side, glow);
            corner(consumer, pose, normal, -RADIUS, RADIUS * side, 0.0F, 1.0F, side, glow);
            corner(consumer, pose, normal, RADIUS, RADIUS * side, 1.0F, 1.0F, side, glow);
            corner(consumer, pose, normal, RADIUS, -RADIUS * side, 1.0F, 0.0F, side, glow);
        }
        poseStack.m_85849_();
    }

    private static void corner(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, float x, float z,
                               float u, float v, int side, float glow) {
        consumer.m_252986_(pose, x, 0.0F, z).m_85950_(glow, glow, glow, glow).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_173040_)
                .m_252939_(normal, 0.0F, side, 0.0F).m_5752_();
    }
}
