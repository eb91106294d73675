// Stand-in for Goety's ServerParticleUtil: particles the server sends to watching players.
package com.Polarice3.Goety.utils;

import org.joml.Vector3f;

import net.minecraft.core.particles.DustColorTransitionOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class ServerParticleUtil {
    /** A tall column of light in the colour, rising 16 blocks from the point. */
    public static void sendStretchedGodRay(ServerLevel level, double x, double y, double z, ColorUtil color) {
        Vector3f rgb = new Vector3f(color.red, color.green, color.blue);
        DustColorTransitionOptions dust = new DustColorTransitionOptions(rgb, rgb, 2.0F);
        for (int i = 0; i < 16; i++) level.m_8767_(dust, x, y + i, z, 2, 0.1D, 0.5D, 0.1D, 0.0D);
    }

    /** Particles drawn in toward the entity from up to range blocks around it. */
    public static void gatheringParticles(ParticleOptions particle, Entity entity, ServerLevel level, int range) {
        RandomSource random = level.f_46441_;
        for (int i = 0; i < 4; i++) {
            level.m_8767_(particle, entity.m_20185_() + (random.m_188500_() * 2 - 1) * range, entity.m_20186_() + random.m_188500_() * entity.m_20206_(),
                    entity.m_20189_() + (random.m_188500_() * 2 - 1) * range, 0, entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), 0.5D);
        }
    }

    /** The burst of souls around a raised servant. */
    public static void summonUndeadParticles(ServerLevel level, Entity entity) {
        level.m_8767_(ParticleTypes.f_123760_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2, entity.m_20189_(), 20,
                entity.m_20205_() / 2, entity.m_20206_() / 2, entity.m_20205_() / 2, 0.05D);
    }
}
