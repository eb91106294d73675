// Stand-in for Goety's ModNetwork: its packets to clients. Nothing is drawn here, so each sent packet is
// kept, with the entity it was about, for whoever reads what clients were told.
package com.Polarice3.Goety.common.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class ModNetwork {
    public static final List<Object> SENT = new ArrayList<>();

    public static void sentToTrackingEntityAndPlayer(Entity entity, Object packet) {
        SENT.add(packet);
    }
}
