// Stand-in for Goety's SummonCircle: a glowing circle that, when its life span runs out, brings the entity it holds
// into the level at its spot (made ready by the caller, or set up here as a summoned mob of the given owner).
package com.Polarice3.Goety.common.entities.util;

import javax.annotation.Nullable;

import com.Polarice3.Goety.api.entities.IOwned;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class SummonCircle extends Entity {
    public static final EntityType<SummonCircle> TYPE = register();
    @Nullable
    private LivingEntity entity;
    private boolean preMade;
    private boolean mobSpawn;
    @Nullable
    private LivingEntity owner;
    private int lifeSpan = 20;

    public SummonCircle(EntityType<SummonCircle> type, Level level) {
        super(type, level);
    }

    public SummonCircle(Level level, Vec3 pos, @Nullable LivingEntity entity, boolean preMade, boolean mobSpawn, @Nullable LivingEntity owner) {
        this(TYPE, level);
        m_146884_(pos);
        this.entity = entity;
        this.preMade = preMade;
        this.mobSpawn = mobSpawn;
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    private static EntityType<SummonCircle> register() {
        EntityType<SummonCircle> type = new EntityType<>(SummonCircle::new, MobCategory.MISC, 1.0F, 0.1F);
        ((ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES).register(new ResourceLocation("goety", "summon_circle"), type);
        return type;
    }

    public void setLifeSpan(int lifeSpan) {
        this.lifeSpan = lifeSpan;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || f_19797_ < lifeSpan) return;
        if (entity != null && m_9236_() instanceof ServerLevel level) {
            if (!preMade) entity.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), 0.0F);
            if (owner != null && entity instanceof IOwned owned) owned.setTrueOwner(owner);
            if (mobSpawn && entity instanceof Mob mob) mob.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
            level.m_7967_(entity);
        }
        m_146870_();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        lifeSpan = tag.m_128451_("LifeSpan");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("LifeSpan", lifeSpan);
    }
}
