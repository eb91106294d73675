package com.example.goetyastrology.celestial;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.astrology.MoonBomber;
import com.example.goetyastrology.astrology.StarRemnant;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

/**
 * Wild servants: star servants that come without an owner, hostile, in place of the undead a sky
 * event would otherwise spawn. Zombies and husks give way to Moon Bombers, skeletons to Star
 * Remnants and strays to Frost Remnants.
 */
public final class WildServants {

    private WildServants() {
    }

    /**
     * The servant to spawn instead of {@code baseline}, or null to keep the original: zombie kinds
     * are swapped with {@code zombieChance}, skeleton kinds with {@code skeletonChance}, anything
     * else never. Servant types are never swapped, so a replacement cannot be replaced again.
     */
    @Nullable
    public static EntityType<? extends Owned> roll(ServerLevel level, EntityType<?> baseline,
            float zombieChance, float skeletonChance) {
        EntityType<? extends Owned> servant;
        float chance;
        if (baseline == EntityType.f_20501_ || baseline == EntityType.f_20458_) {
            servant = ModEntityTypes.MOON_BOMBER.get();
            chance = zombieChance;
        } else if (baseline == EntityType.f_20524_) {
            servant = ModEntityTypes.STAR_REMNANT.get();
            chance = skeletonChance;
        } else if (baseline == EntityType.f_20481_) {
            servant = ModEntityTypes.FROST_REMNANT.get();
            chance = skeletonChance;
        } else {
            return null;
        }
        return level.f_46441_.m_188501_() < chance ? servant : null;
    }

    /**
     * Cancels the spawn of the event's mob and puts a wild {@code type} in its place, at the same
     * spot and facing, finalized with the event's difficulty and spawn type.
     */
    public static void replace(MobSpawnEvent.FinalizeSpawn event, ServerLevel level, EntityType<? extends Owned> type) {
        Owned servant = type.m_20615_(level);
        // A servant that cannot be made leaves the original spawn alone.
        if (servant == null) {
            return;
        }
        Mob original = event.getEntity();
        servant.m_7678_(event.getX(), event.getY(), event.getZ(), original.m_146908_(), original.m_146909_());
        markWild(servant);
        // Finalized directly rather than through a new spawn event, so the sky-event handlers do
        // not see the servant as a second natural spawn.
        servant.m_6518_(level, event.getDifficulty(), event.getSpawnType(), null, null);
        event.setSpawnCancelled(true);
        level.m_7967_(servant);
    }

    /** Makes a fresh servant ownerless and hostile; the star servants keep their own wild flag. */
    public static void markWild(Owned owned) {
        if (owned instanceof MoonBomber bomber) {
            bomber.setWild(true);
        } else if (owned instanceof StarRemnant remnant) {
            // Frost Remnants are Star Remnants too.
            remnant.setWild(true);
        } else {
            owned.setHostile(true);
            owned.setNatural(true);
        }
    }
}
