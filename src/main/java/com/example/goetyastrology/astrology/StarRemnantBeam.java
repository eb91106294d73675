/*
 * A StarRemnant beam that keeps a constant speed: after each parent tick, its velocity is rescaled
 * to the length it had before.
 */
package com.example.goetyastrology.astrology;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class StarRemnantBeam extends CelestialBeamEntity {
    public StarRemnantBeam(EntityType<? extends StarRemnantBeam> entityType, Level level) {
        super(entityType, level);
        // Turns off on-hit effects for this beam type.
        this.setEffectsOnHit(false);
    }

    @Override
    public void m_8119_() {
        Vec3 preTick = this.m_20184_();
        super.m_8119_();
        double speed = preTick.m_82553_();
        // Keep the beam at its pre-tick speed so it does not slow down
        if (!this.m_213877_() && speed > 1.0E-6) {
            this.m_20256_(this.m_20184_().m_82541_().m_82490_(speed));
        }
    }
}
