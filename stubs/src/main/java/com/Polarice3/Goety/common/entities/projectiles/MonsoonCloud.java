// Stand-in for Goety's MonsoonCloud: a storm cloud entity with the colour of its lightning; it lasts its life span.
package com.Polarice3.Goety.common.entities.projectiles;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class MonsoonCloud extends Entity {
    public static final EntityType<MonsoonCloud> TYPE = register();
    private int lightningColor = 0xFFFFFF;
    private int lifeSpan = 200;

    public MonsoonCloud(EntityType<MonsoonCloud> type, Level level) {
        super(type, level);
    }

    @SuppressWarnings("unchecked")
    private static EntityType<MonsoonCloud> register() {
        EntityType<MonsoonCloud> type = new EntityType<>(MonsoonCloud::new, MobCategory.MISC, 4.0F, 1.0F);
        ((ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES).register(new ResourceLocation("goety", "monsoon_cloud"), type);
        return type;
    }

    public void setLightningColor(int color) {
        this.lightningColor = color;
    }

    public int getLightningColor() {
        return lightningColor;
    }

    public void setLifeSpan(int lifeSpan) {
        this.lifeSpan = lifeSpan;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && f_19797_ >= lifeSpan) m_146870_();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        lightningColor = tag.m_128451_("LightningColor");
        lifeSpan = tag.m_128451_("LifeSpan");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("LightningColor", lightningColor);
        tag.m_128405_("LifeSpan", lifeSpan);
    }
}
