// Stand-in for Minecraft's AreaEffectCloud: after a wait, a cloud that gives its effects to the living
// inside its radius (each at most once a second), growing or shrinking by its rate until its duration ends.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    @Nullable
    private LivingEntity owner;
    private float radius = 3.0F;
    private float radiusOnUse;
    private float radiusPerTick;
    private int duration = 600;
    private int waitTime = 20;
    private ParticleOptions particle;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
        f_19794_ = true;
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.f_20476_, level);
        m_6034_(x, y, z);
    }

    public void m_19718_(@Nullable LivingEntity owner) {
        this.owner = owner;
    }

    public void m_19712_(float radius) {
        this.radius = radius;
    }

    public void m_19732_(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    public void m_19738_(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    public void m_19734_(int duration) {
        this.duration = duration;
    }

    public void m_19740_(int waitTime) {
        this.waitTime = waitTime;
    }

    public void m_19724_(ParticleOptions particle) {
        this.particle = particle;
    }

    public void m_19716_(MobEffectInstance effect) {
        effects.add(effect);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        // Minecraft discards the cloud once a use or tick takes the radius under 0.5; here that
        // waits for this check on the next tick.
        if (f_19797_ >= waitTime + duration || radius < 0.5F) {
            m_146870_();
            return;
        }
        if (f_19797_ < waitTime) return;
        radius += radiusPerTick;
        victims.entrySet().removeIf(e -> f_19797_ >= e.getValue());
        AABB box = new AABB(m_20185_() - radius, m_20186_() - 0.5D, m_20189_() - radius, m_20185_() + radius, m_20186_() + 2.0D, m_20189_() + radius);
        // This scans every tick, where Minecraft scans every fifth tick and skips entities
        // unaffected by potions.
        for (LivingEntity living : m_9236_().m_6443_(LivingEntity.class, box, e -> !victims.containsKey(e))) {
            double dx = living.m_20185_() - m_20185_(), dz = living.m_20189_() - m_20189_();
            if (dx * dx + dz * dz > radius * radius) continue;
            victims.put(living, f_19797_ + 20);
            for (MobEffectInstance effect : effects) living.m_147207_(new MobEffectInstance(effect), owner);
            radius += radiusOnUse;
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only these three fields are saved, unlike Minecraft, which also keeps the effects,
        // owner, age, rates and particle.
        tag.m_128350_("Radius", radius);
        tag.m_128405_("Duration", duration);
        tag.m_128405_("WaitTime", waitTime);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        radius = tag.m_128457_("Radius");
        duration = tag.m_128451_("Duration");
        waitTime = tag.m_128451_("WaitTime");
    }
}
