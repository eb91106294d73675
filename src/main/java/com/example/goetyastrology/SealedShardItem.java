package com.example.goetyastrology;

import com.example.goetyastrology.client.SealedShardRenderer;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * A blade-like shard. It is a sword so that it carries attack damage and speed in the main hand
 * and takes weapon enchantments: ModEvents.onShardAttack replaces its vanilla hit with a true cut
 * worked out from the attack attribute, the charge and the enchantment bonus. It is drawn by
 * {@link SealedShardRenderer}.
 */
public class SealedShardItem extends SwordItem {
    /** Added to the tier's bonus and the base 1: 6 damage in all. */
    private static final int ATTACK_DAMAGE = 1;
    /** Two swings a second; the cut scales with charge, so a quicker blade recovers sooner. */
    private static final float ATTACK_SPEED = -2.0F;

    public SealedShardItem(Properties properties) {
        super(Tiers.NETHERITE, ATTACK_DAMAGE, ATTACK_SPEED, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on first request and reused afterwards.
                if (renderer == null) renderer = new SealedShardRenderer();
                return renderer;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.goety_astrology.sealed_shard.info").m_130940_(ChatFormatting.GRAY));
    }
}
