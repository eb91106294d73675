package com.example.goetyastrology.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

/** Bakes and caches one {@link TaisuiArmorModel} per slot, posed from the wearer's model. */
public final class TaisuiArmorModels {

    /**
     * Each model is baked on first request and then shared by every wearer. Each forSlot call
     * overwrites the pose, so a returned model holds only the latest caller's pose.
     */
    private static HumanoidModel<LivingEntity> helmet, chest, leggings, boots;

    private TaisuiArmorModels() {}

    /**
     * The model for a worn slot, posed to match {@code base} so it follows
     * the wearer's motion. {@code null} for non-armour slots.
     */
    public static HumanoidModel<LivingEntity> forSlot(EquipmentSlot slot, HumanoidModel<?> base) {
        HumanoidModel<LivingEntity> model = switch (slot) {
            case HEAD -> helmet != null ? helmet : (helmet = bake(TaisuiArmorModel.HELMET_LAYER));
            case CHEST -> chest != null ? chest : (chest = bake(TaisuiArmorModel.CHEST_LAYER));
            case LEGS -> leggings != null ? leggings : (leggings = bake(TaisuiArmorModel.LEGGINGS_LAYER));
            case FEET -> boots != null ? boots : (boots = bake(TaisuiArmorModel.BOOTS_LAYER));
            default -> null;
        };
        // Non-armour slots have no model, so posing is skipped.
        if (model == null) return null;
        copyPose(base, model);
        return model;
    }

    private static HumanoidModel<LivingEntity> bake(ModelLayerLocation layer) {
        // Baking needs the layer to be registered with its LayerDefinition first, otherwise the
        // lookup fails.
        ModelPart root = Minecraft.m_91087_().m_167973_().m_171103_(layer);
        return new TaisuiArmorModel<>(root);
    }

    /** Copies the wearer's live pose and part visibility onto the armour model. */
    @SuppressWarnings("unchecked")
    private static void copyPose(HumanoidModel<?> from, HumanoidModel<LivingEntity> to) {
        ((HumanoidModel<LivingEntity>) from).m_102872_(to);
        // Copying the properties leaves part visibility alone; mirror it so
        // parts hidden on the wearer's model stay hidden on the armour.
        to.f_102808_.f_104207_ = from.f_102808_.f_104207_;
        // Visibility is mirrored part by part; the set of parts must stay in step with the biped
        // parts.
        to.f_102809_.f_104207_ = from.f_102809_.f_104207_;
        to.f_102810_.f_104207_ = from.f_102810_.f_104207_;
        to.f_102811_.f_104207_ = from.f_102811_.f_104207_;
        to.f_102812_.f_104207_ = from.f_102812_.f_104207_;
        to.f_102813_.f_104207_ = from.f_102813_.f_104207_;
        to.f_102814_.f_104207_ = from.f_102814_.f_104207_;
    }
}
