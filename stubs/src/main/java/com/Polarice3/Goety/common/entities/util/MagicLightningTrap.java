// Stand-in for Goety's MagicLightningTrap: a marked spot that, after its delay, strikes coloured lightning on the
// living entities within 1.5 blocks (lightning damage) and goes.
package com.Polarice3.Goety.common.entities.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class MagicLightningTrap extends Entity {
    public static final EntityType<MagicLightningTrap> TYPE = register();
    private int color = 0xFFFFFF;
    private int delay = 20;
    private float damage = 5.0F;

    public MagicLightningTrap(EntityType<MagicLightningTrap> type, Level level) {
        super(type, level);
    }

    @SuppressWarnings("unchecked")
    private static EntityType<MagicLightningTrap> register() {
        EntityType<MagicLightningTrap> type = new EntityType<>(MagicLightningTrap::new, MobCategory.MISC, 1.0F, 0.1F);
        ((ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES).register(new ResourceLocation("goety", "magic_lightning_trap"), type);
        return type;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || f_19797_ < delay) return;
        for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(1.5D))) {
            target.m_6469_(m_269291_().m_269548_(), damage);
        }
        m_146870_();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        color = tag.m_128451_("Color");
        delay = tag.m_128451_("Delay");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Color", color);
        tag.m_128405_("Delay", delay);
    }
}
