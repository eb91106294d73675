/*
 * Provides a DarkStaff variant that declares a fixed potency bonus of 2.0 and a staff level of 2.
 * On the client it registers item extensions that keep the parent's arm-pose and hand-transform
 * behaviour but swap in StarlightStaffRenderer. The parent's extension object is captured first
 * and then wrapped, so rendering is the only client behaviour this item replaces.
 */
package com.example.goetyastrology;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.items.magic.DarkStaff;
import com.example.goetyastrology.client.StarlightStaffRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Dark staff with its own custom renderer.
 */

public class StarlightStaffItem extends DarkStaff {

    /** Spell potency bonus of this staff. */
    public static final double POTENCY_BONUS = 2.0;

    /** Level of this staff. */
    public int getStaffLevel() {
        return 2;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Capture the parent's client extensions to delegate to
        IClientItemExtensions[] holder = new IClientItemExtensions[1];
        // The parent is called with a collecting consumer instead of the real one, so its
        // extension is captured rather than registered. If the parent calls the consumer several
        // times, the last object wins.
        super.initializeClient(ext -> holder[0] = ext);
        // This read comes right after the call, so it only sees an extension the parent handed
        // over during that call. Otherwise it stays null and the interface defaults are used
        // below.
        IClientItemExtensions parent = holder[0];

        consumer.accept(new IClientItemExtensions() {
            private StarlightStaffRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on first request and reused afterwards by this extension
                // instance.
                if (renderer == null) {
                    renderer = new StarlightStaffRenderer();
                }
                return renderer;
            }

            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack stack) {
                // Delegating keeps the staff's held pose identical to the parent staff's whenever
                // a parent extension was captured.
                if (parent != null)
                    return parent.getArmPose(entity, hand, stack);
                return IClientItemExtensions.super.getArmPose(entity, hand, stack);
            }

            @Override
            public boolean applyForgeHandTransform(PoseStack poseStack,
                    LocalPlayer player, HumanoidArm arm,
                    ItemStack itemInHand, float partialTick,
                    float equipProgress, float swingProgress) {
                if (parent != null)
                    return parent.applyForgeHandTransform(poseStack, player, arm, itemInHand, partialTick, equipProgress, swingProgress);
                return IClientItemExtensions.super.applyForgeHandTransform(poseStack, player, arm, itemInHand, partialTick, equipProgress, swingProgress);
            }
        });
    }

    public StarlightStaffItem(Item.Properties builder, double attackDamage, double attackSpeed, SpellType spellType) {
        super(builder, attackDamage, attackSpeed, spellType);
    }
}
