/*
 * Forces moonPhase to return the full-moon phase 0 while MidAutumn.isFestival() holds, in
 * dimension types where the first shadowed flag is true and the second false; otherwise the
 * injection does nothing and vanilla computes the phase from dayTime.
 */
package com.example.goetyastrology.mixin;

import com.example.goetyastrology.MidAutumn;

import net.minecraft.world.level.dimension.DimensionType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * During the Mid-Autumn festival, pins the moon phase to full ({@code 0}) in qualifying
 * dimensions; otherwise vanilla's moon phase applies.
 */
@Mixin(DimensionType.class)
public abstract class DimensionTypeMoonPhaseMixin {

    @Shadow
    public abstract boolean f_223549_();

    @Shadow
    public abstract boolean m_63967_();

    @Inject(method = "moonPhase", at = @At("HEAD"), cancellable = true)
    private void goetyAstrology$forceFullMoon(long dayTime, CallbackInfoReturnable<Integer> cir) {
        // All three conditions must hold; setting the return value cancels vanilla's calculation.
        if (MidAutumn.isFestival() && this.f_223549_() && !this.m_63967_()) {
            cir.setReturnValue(0);
        }
    }
}
