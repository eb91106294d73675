// Stand-in for Minecraft's HumanoidArmorLayer: for each worn armour piece, draws the armour model the item gives
// (Forge's getHumanoidArmorModel, else the inner/outer biped) in the wearer's pose, showing only the slot's parts.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private static final EquipmentSlot[] SLOTS = {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD};
    private final A innerModel, outerModel;

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel) {
        super(renderer);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount,
                        float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlot slot : SLOTS) {
            ItemStack stack = entity.m_6844_(slot);
            if (!(stack.m_41720_() instanceof ArmorItem armor) || armor.m_40402_() != slot) continue;
            A base = slot == EquipmentSlot.LEGS ? innerModel : outerModel;
            m_117386_().m_102872_(base);
            base.m_8009_(false);
            switch (slot) {
                case HEAD -> base.f_102808_.f_104207_ = base.f_102809_.f_104207_ = true;
                case CHEST -> base.f_102810_.f_104207_ = base.f_102811_.f_104207_ = base.f_102812_.f_104207_ = true;
                case LEGS -> base.f_102810_.f_104207_ = base.f_102813_.f_104207_ = base.f_102814_.f_104207_ = true;
                default -> base.f_102813_.f_104207_ = base.f_102814_.f_104207_ = true;
            }
            Model model = IClientItemExtensions.of(stack).getHumanoidArmorModel(entity, stack, slot, base);
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(armor);
            // The texture is named by the item's registry id here, while vanilla names it by the
            // armour material's name and lets Forge's getArmorTexture hook change it.
            ResourceLocation texture = new ResourceLocation(id.m_135827_(), "textures/models/armor/" + id.m_135815_()
                    + (slot == EquipmentSlot.LEGS ? "_layer_2" : "_layer_1") + ".png");
            // This is one untinted pass only, unlike vanilla, which also tints dyeable armour with
            // its colour, draws its overlay layer and adds the enchantment glint.
            model.m_7695_(pose, buffers.m_6299_(RenderType.m_110458_(texture)), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
