// Stand-in for Goety's SoulJar: used on one of the player's own servants while empty, it takes the
// servant in (kept as NBT) and the servant leaves the level.
package com.Polarice3.Goety.common.items.revive;

import com.Polarice3.Goety.api.entities.IOwned;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SoulJar extends ReviveServantItem {
    public SoulJar() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        boolean empty = stack.m_41783_() == null || !stack.m_41783_().m_128441_("EntityInJar");
        if (!empty || !target.m_6084_() || !(target instanceof IOwned owned) || owned.getTrueOwner() != player) return InteractionResult.PASS;
        if (!player.m_9236_().f_46443_) {
            setSummon(target, stack);
            setOwnerName(player, stack);
            target.m_146870_();
        }
        return InteractionResult.m_19078_(player.m_9236_().f_46443_);
    }
}
