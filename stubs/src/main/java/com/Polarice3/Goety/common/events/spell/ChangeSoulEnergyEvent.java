// Stand-in for Goety's ChangeSoulEnergyEvent: posted before a player's soul energy changes; listeners
// may alter the change (negative when souls are spent).
package com.Polarice3.Goety.common.events.spell;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class ChangeSoulEnergyEvent extends LivingEvent {
    private int soulChange;

    public ChangeSoulEnergyEvent(Player player, int soulChange) {
        super(player);
        this.soulChange = soulChange;
    }

    @Override
    public Player getEntity() {
        return (Player) super.getEntity();
    }

    public int getSoulChange() {
        return soulChange;
    }

    public void setSoulChange(int soulChange) {
        this.soulChange = soulChange;
    }
}
