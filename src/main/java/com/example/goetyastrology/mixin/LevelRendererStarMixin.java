package com.example.goetyastrology.mixin;

import com.example.goetyastrology.client.ShaderPackCompat;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Hides vanilla's stars in the overworld sky, unless a shader pack is in use.
 */
@Mixin(LevelRenderer.class)
public class LevelRendererStarMixin {

    /**
     * Wraps the star brightness read in {@code renderSky} and returns {@code 0} in the overworld
     * when no shader pack is active, so vanilla's star pass draws nothing.
     */
    @WrapOperation(
            method = "renderSky",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/multiplayer/ClientLevel;getStarBrightness(F)F"))
    private float goety_astrology$suppressVanillaStars(ClientLevel level, float partialTick,
                                                       Operation<Float> original) {
        // The original is always called, so other wrappers of this read still run.
        float brightness = original.call(level, partialTick);
        // Only a positive brightness in the overworld is zeroed. Other dimensions, and any active
        // shader pack, keep the original value.
        if (brightness > 0.0F && level.m_46472_() == Level.f_46428_
                && !ShaderPackCompat.packInUse()) {
            return 0.0F;
        }
        return brightness;
    }
}
