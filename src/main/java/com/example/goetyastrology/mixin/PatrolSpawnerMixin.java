package com.example.goetyastrology.mixin;

import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.astrology.Astrologer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.levelgen.PatrolSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds an Astrologer to some patrols: whenever a patrol leader is spawned successfully, there is
 * an {@link #ASTROLOGER_PATROL_CHANCE} chance that an Astrologer is spawned at the same position.
 */
@Mixin(PatrolSpawner.class)
public class PatrolSpawnerMixin {

    /** Chance for an Astrologer to join a freshly spawned patrol. */
    private static final float ASTROLOGER_PATROL_CHANCE = 0.25F;

    @Inject(method = "spawnPatrolMember", at = @At("RETURN"))
    private void astrology$joinPatrol(ServerLevel level, BlockPos pos, RandomSource random,
                                      boolean isLeader,
                                      CallbackInfoReturnable<Boolean> cir) {
        // A non-leader, or a leader whose spawn returned false, adds nothing.
        if (!isLeader || !cir.getReturnValueZ()) {
            return; // only after the leader was actually spawned
        }
        // Uses the spawner's own random source. Draws at or above 0.25 skip the Astrologer.
        if (random.m_188501_() >= ASTROLOGER_PATROL_CHANCE) {
            return;
        }

        // Creation can yield null, and then the patrol stays as spawned.
        Astrologer astrologer = (Astrologer) ModEntityTypes.ASTROLOGER.get().m_20615_(level);
        if (astrologer == null) {
            return;
        }
        // Placed at the centre of the leader's block column.
        astrologer.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        // Spawn setup runs with the PATROL reason before the entity joins the level.
        astrologer.m_6518_(level, level.m_6436_(pos), MobSpawnType.PATROL, null, null);
        level.m_47205_(astrologer);
    }
}
