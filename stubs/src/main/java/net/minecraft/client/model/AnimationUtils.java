// Stand-in for Minecraft's AnimationUtils: shared arm poses (idle arm bob, zombie-style reaching arms).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public class AnimationUtils {
    public static void m_102082_(ModelPart rightArm, ModelPart leftArm, float ageInTicks) {
        float sway = Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F, lift = Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
        rightArm.f_104205_ += sway;
        leftArm.f_104205_ -= sway;
        rightArm.f_104203_ += lift;
        leftArm.f_104203_ -= lift;
    }

    public static void m_102102_(ModelPart leftArm, ModelPart rightArm, boolean aggressive, float attackTime, float ageInTicks) {
        float swing = Mth.m_14031_(attackTime * (float) Math.PI);
        float lift = Mth.m_14031_((1.0F - (1.0F - attackTime) * (1.0F - attackTime)) * (float) Math.PI);
        rightArm.f_104205_ = 0.0F;
        leftArm.f_104205_ = 0.0F;
        rightArm.f_104204_ = -(0.1F - swing * 0.6F);
        leftArm.f_104204_ = 0.1F - swing * 0.6F;
        float reach = -(float) Math.PI / (aggressive ? 1.5F : 2.25F);
        rightArm.f_104203_ = reach + swing * 1.2F - lift * 0.4F;
        leftArm.f_104203_ = reach + swing * 1.2F - lift * 0.4F;
        m_102082_(rightArm, leftArm, ageInTicks);
    }
}
