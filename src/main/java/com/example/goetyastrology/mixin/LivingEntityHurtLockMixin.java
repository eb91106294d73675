/*
 * Wraps the whole hurt method so that, while gokiskills is loaded, hurt calls from any thread on
 * any entity run one at a time under a single static lock; otherwise hurt runs directly.
 */
package com.example.goetyastrology.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.concurrent.locks.ReentrantLock;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * When {@code gokiskills} is loaded, serializes every {@link LivingEntity#hurt(DamageSource, float)}
 * call through a single JVM-wide lock. Without that mod the call runs unchanged.
 */
@Mixin(value = LivingEntity.class, priority = 900)
abstract class LivingEntityHurtLockMixin {
    /**
     * Reentrant, so a hurt that triggers another hurt on the same thread does not deadlock.
     */
    @Unique
    private static final ReentrantLock goetyAstrology$gokiHurtLock = new ReentrantLock();

    @WrapMethod(method = "hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z")
    private boolean goetyAstrology$serializeGokiHurt(DamageSource source, float amount,
                                                     Operation<Boolean> original) {
        if (!ModList.get().isLoaded("gokiskills")) {
            return original.call(source, amount);
        }

        goetyAstrology$gokiHurtLock.lock();
        try {
            // The finally block releases the lock even when the original call throws.
            return original.call(source, amount);
        } finally {
            goetyAstrology$gokiHurtLock.unlock();
        }
    }
}
