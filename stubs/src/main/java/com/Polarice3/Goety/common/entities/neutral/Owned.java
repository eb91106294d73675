// Stand-in for Goety's Owned: a mob that may serve a true owner (kept by UUID), counts its owner's side as allies,
// can be hostile or natural (wild), and does not despawn while owned.
package com.Polarice3.Goety.common.entities.neutral;

import java.util.UUID;

import javax.annotation.Nullable;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.utils.MobUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Owned extends PathfinderMob implements IOwned, OwnableEntity {
    @Nullable
    private UUID ownerId;
    @Nullable
    private LivingEntity cachedOwner;
    private boolean hostile;
    private boolean natural;

    public Owned(EntityType<? extends Owned> type, Level level) {
        super(type, level);
    }

    /** Applies attribute values taken from the config; the base has none. */
    public void setConfigurableAttributes() {
    }

    @Override
    @Nullable
    public LivingEntity getTrueOwner() {
        if (ownerId == null) return null;
        if (cachedOwner != null && !cachedOwner.m_213877_() && cachedOwner.m_9236_() == m_9236_()) return cachedOwner;
        Entity found = m_9236_() instanceof ServerLevel level ? level.m_8791_(ownerId) : m_9236_().m_46003_(ownerId);
        cachedOwner = found instanceof LivingEntity living ? living : null;
        return cachedOwner;
    }

    @Override
    public void setTrueOwner(@Nullable LivingEntity owner) {
        cachedOwner = owner;
        ownerId = owner == null ? null : owner.m_20148_();
    }

    @Override
    @Nullable
    public UUID getOwnerId() {
        return ownerId;
    }

    /** The vanilla owner view of the same true owner. */
    @Override
    @Nullable
    public UUID m_21805_() {
        return ownerId;
    }

    @Override
    @Nullable
    public LivingEntity m_269323_() {
        return getTrueOwner();
    }

    @Override
    public void setOwnerId(@Nullable UUID id) {
        ownerId = id;
        cachedOwner = null;
    }

    @Override
    public boolean isHostile() {
        return hostile;
    }

    @Override
    public void setHostile(boolean hostile) {
        this.hostile = hostile;
    }

    public boolean isNatural() {
        return natural;
    }

    public void setNatural(boolean natural) {
        this.natural = natural;
    }

    @Override
    public boolean m_7307_(Entity other) {
        return MobUtil.areAllies(this, other) || super.m_7307_(other);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return ownerId == null;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerId != null) tag.m_128362_("Owner", ownerId);
        tag.m_128379_("Hostile", hostile);
        tag.m_128379_("Natural", natural);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setOwnerId(tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null);
        hostile = tag.m_128471_("Hostile");
        natural = tag.m_128471_("Natural");
    }
}
