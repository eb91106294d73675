// Stand-in for Goety's SpellExplosion: a blast that breaks no blocks; every entity in its sphere but the
// source and its allies takes the damage and is knocked away, harder near the centre.
package com.Polarice3.Goety.utils;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SpellExplosion {
    public SpellExplosion(Level level, Entity source, DamageSource damageSource, double x, double y, double z, float radius, float damage) {
        Vec3 centre = new Vec3(x, y, z);
        for (Entity entity : explosionRangeEntities(level, source, x, y, z, radius)) {
            if (!(entity instanceof LivingEntity living) || !living.m_6469_(damageSource, damage)) continue;
            Vec3 away = living.m_20182_().m_82546_(centre);
            double push = 1.0D - Math.sqrt(away.m_82556_()) / radius;
            if (away.m_82556_() > 1.0E-4D) living.m_20256_(living.m_20184_().m_82549_(away.m_82541_().m_82490_(push)));
        }
    }

    /** Entities other than the source and its allies whose position lies within radius of the point. */
    public static List<Entity> explosionRangeEntities(Level level, Entity source, double x, double y, double z, float radius) {
        Vec3 centre = new Vec3(x, y, z);
        return level.m_6443_(Entity.class, new AABB(centre, centre).m_82400_(radius),
                e -> e != source && e.m_6084_() && !MobUtil.areAllies(source, e) && e.m_20182_().m_82557_(centre) <= (double) radius * radius);
    }
}
