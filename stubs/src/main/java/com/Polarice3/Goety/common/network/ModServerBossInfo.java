// Stand-in for Goety's ModServerBossInfo: a boss bar named after its mob; update() follows the mob's health and drops
// players who left its level.
package com.Polarice3.Goety.common.network;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;

public class ModServerBossInfo extends ServerBossEvent {
    private final Mob mob;

    public ModServerBossInfo(Mob mob, BossBarColor color, boolean darkenScreen, boolean createFog) {
        super(mob.m_5446_(), color, BossBarOverlay.PROGRESS);
        this.mob = mob;
    }

    public void update() {
        m_142711_(mob.m_21223_() / mob.m_21233_());
        for (ServerPlayer player : m_8324_().toArray(new ServerPlayer[0])) {
            if (player.m_213877_() || player.m_9236_() != mob.m_9236_()) m_6539_(player);
        }
    }
}
