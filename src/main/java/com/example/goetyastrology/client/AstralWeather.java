package com.example.goetyastrology.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

/**
 * Biome-aware rain level: the global rain level, zeroed where the biome at the camera
 * has no precipitation.
 */
public final class AstralWeather {
    private AstralWeather() {
    }

    /** Rain level at the camera's position: 0 in biomes without precipitation, the global level otherwise. */
    public static float effectiveRain(Level level, float partialTick) {
        float global = level.m_46722_(partialTick);
        // Returning early skips the camera and biome lookup whenever it is not raining, and keeps
        // the result non-negative.
        if (global <= 0.0F) return 0.0F;

        Entity camera = Minecraft.m_91087_().m_91288_();
        if (camera == null) camera = Minecraft.m_91087_().f_91074_;
        if (camera == null) return global; // no entity to sample the biome at

        // The biome is sampled at the camera entity's block position.
        BlockPos pos = camera.m_20183_();
        return level.m_204166_(pos).m_203334_().m_264473_() ? global : 0.0F;
    }
}
