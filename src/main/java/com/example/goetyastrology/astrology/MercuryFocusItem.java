/*
 * Focus item whose spell is a MercurySpell and whose use opens the Mercury menu instead of
 * casting. Only with a server player does it open MercuryFocusMenu for the hand in use and then
 * send the focus's learned effects to that player. The tooltip reads MercuryLibrary on the stack:
 * a single empty line if nothing is learned, otherwise counts and the selected effect names.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.items.magic.MagicFocus;
import com.example.goetyastrology.ModNetwork;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/** The Mercury focus — a focus that learns potion effects. Using it opens a menu to feed it potions
 *  and pick which learned effects fly together on the bolt. */
public class MercuryFocusItem extends MagicFocus {

    public MercuryFocusItem() {
        // Each focus item gets its own spell instance.
        super(new MercurySpell());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Both NetworkHooks and ModNetwork need a ServerPlayer, so this work happens only on the
        // server.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            MenuProvider provider = new SimpleMenuProvider(
                    (id, inventory, me) -> new MercuryFocusMenu(id, inventory, hand),
                    Component.m_237115_("screen.goety_astrology.mercury_focus.title"));
            // The hand written here is what MercuryFocusMenu's buffer constructor reads back, so
            // both sides track the same held stack.
            NetworkHooks.openScreen(serverPlayer, provider, buf -> buf.m_130068_(hand));
            // Sent after the screen opens, so the client menu exists to receive it.
            ModNetwork.sendMercuryLibrary(serverPlayer, stack); // sync the learned effects to the client
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // With nothing learned the method stops after the empty line, skipping the counts.
        List<MercuryLibrary.Entry> entries = MercuryLibrary.learned(stack);
        if (entries.isEmpty()) {
            tooltip.add(Component.m_237115_("item.goety_astrology.mercury_focus.empty")
                    .m_130940_(ChatFormatting.DARK_GRAY));
            return;
        }
        tooltip.add(Component.m_237110_("item.goety_astrology.mercury_focus.learned_count", entries.size())
                .m_130940_(ChatFormatting.GRAY));
        // Already capped at MAX_SELECTED, so the count never exceeds the shown limit.
        List<MobEffectInstance> selected = MercuryLibrary.selected(stack);
        tooltip.add(Component.m_237110_("item.goety_astrology.mercury_focus.selected_count",
                selected.size(), MercuryLibrary.MAX_SELECTED).m_130940_(ChatFormatting.GRAY));
        // One indented line per selected effect, showing its name.
        for (MobEffectInstance effect : selected) {
            tooltip.add(Component.m_237113_(" · ")
                    .m_7220_(effect.m_19544_().m_19482_().m_6881_().m_130940_(ChatFormatting.AQUA)));
        }
    }
}
