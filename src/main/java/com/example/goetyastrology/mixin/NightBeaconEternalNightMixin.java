package com.example.goetyastrology.mixin;

import com.Polarice3.Goety.common.blocks.entities.NightBeaconBlockEntity;
import com.example.goetyastrology.celestial.FalseSky;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets Goety's night beacon drive the {@link FalseSky}: at the end of each server-side beacon
 * tick, a beacon whose {@code shouldChunkLoad()} holds marks its level.
 */
@Mixin(value = NightBeaconBlockEntity.class, remap = false)
public class NightBeaconEternalNightMixin {

    /**
     * tick is static, so the handler is static too and takes the same parameters. TAIL runs it
     * after the beacon's own tick logic.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private static void astrology$stampFalseSky(Level level, BlockPos pos, BlockState state,
                                                NightBeaconBlockEntity beacon, CallbackInfo ci) {
        // Server side only, and only while the beacon reports it should chunk-load.
        if (!level.f_46443_ && beacon.shouldChunkLoad()) {
            // Marked again on every tick of every qualifying beacon in the level.
            FalseSky.markBeacon(level);
        }
    }
}
