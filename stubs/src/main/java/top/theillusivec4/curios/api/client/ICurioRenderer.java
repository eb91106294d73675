// Stand-in for Curios' ICurioRenderer: draws a worn curio over its wearer; helpers make it follow the wearer's
// sneak and its head/body pose.
package top.theillusivec4.curios.api.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public interface ICurioRenderer {
    <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing,
            float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch);

    static void translateIfSneaking(PoseStack pose, LivingEntity entity) {
        if (entity.m_6047_()) pose.m_252880_(0.0F, 0.2F, 0.0F);
    }

    static void rotateIfSneaking(PoseStack pose, LivingEntity entity) {
        if (entity.m_6047_()) pose.m_252781_(Axis.f_252529_.m_252977_(90.0F / (float) Math.PI));
    }

    /** Gives the parts the pose of the wearer's head, when its renderer draws a biped. */
    static void followHeadRotations(LivingEntity entity, ModelPart... parts) {
        if (Minecraft.m_91087_().m_91290_().m_114382_(entity) instanceof LivingEntityRenderer<?, ?> r
                && r.m_7200_() instanceof HumanoidModel<?> model) {
            for (ModelPart part : parts) part.m_104315_(model.f_102808_);
        }
    }

    /** Gives the models the wearer's biped pose, when its renderer draws a biped. */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    static void followBodyRotations(LivingEntity entity, HumanoidModel<LivingEntity>... models) {
        if (Minecraft.m_91087_().m_91290_().m_114382_(entity) instanceof LivingEntityRenderer<?, ?> r
                && r.m_7200_() instanceof HumanoidModel<?> model) {
            for (HumanoidModel<LivingEntity> target : models) ((HumanoidModel<LivingEntity>) model).m_102872_(target);
        }
    }
}
