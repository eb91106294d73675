// Stand-in for Goety's IOwned: an entity with a true owner (by UUID), hostility, and the master at the top of its owner chain.
package com.Polarice3.Goety.api.entities;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

public interface IOwned {
    @Nullable
    LivingEntity getTrueOwner();

    @Nullable
    UUID getOwnerId();

    void setOwnerId(@Nullable UUID id);

    void setTrueOwner(@Nullable LivingEntity owner);

    boolean isHostile();

    void setHostile(boolean hostile);

    /** Follows true owners upward (owners that are themselves owned) and returns the last one; null when unowned. */
    @Nullable
    default LivingEntity getMasterOwner() {
        LivingEntity owner = getTrueOwner();
        Set<Object> seen = new HashSet<>();
        seen.add(this);
        while (owner instanceof IOwned owned && seen.add(owner) && owned.getTrueOwner() != null) owner = owned.getTrueOwner();
        return owner;
    }
}
