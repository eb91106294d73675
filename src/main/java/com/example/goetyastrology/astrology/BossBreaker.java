package com.example.goetyastrology.astrology;

import com.example.goetyastrology.AstrologyConfig;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/**
 * Special handling of configured boss entity types inside a black hole. A config entry containing a
 * colon must equal the full entity id; any other entry matches ids containing it.
 */
public final class BossBreaker {

	private BossBreaker() {}

	/** Cached verdict per entity type. */
	private static final Map<EntityType<?>, Boolean> TARGET_CACHE = new ConcurrentHashMap<>();

	public static boolean isTarget(LivingEntity victim) {
		// The verdict is cached per type, so a config change takes effect only after clearCache.
		return TARGET_CACHE.computeIfAbsent(victim.m_6095_(), BossBreaker::matches);
	}

	private static boolean matches(EntityType<?> type) {
		Set<String> spares = AstrologyConfig.blackHoleBossTargets();
		// With no configured entries, no entity is ever a boss.
		if (spares.isEmpty()) return false;

		ResourceLocation id = EntityType.m_20613_(type);
		// Only the id is lowercased, so config entries must be lowercase to match.
		String as = id.toString().toLowerCase(Locale.ROOT);
		for (String spare : spares) {
			// "minecraft:wither" matches only that id. "wither" also matches any id that contains
			// it.
			if (spare.indexOf(':') >= 0 ? as.equals(spare) : as.contains(spare)) return true;
		}
		return false;
	}

	/** Forgets every cached verdict. */
	public static void clearCache() {
		TARGET_CACHE.clear();
	}

	/** True once a matched boss's health is at or below the configured fraction of its max health. */
	public static boolean inFinalPhase(LivingEntity victim) {
		double fraction = AstrologyConfig.blackHoleBossExecuteFraction();
		if (fraction <= 0) return false; // executing is disabled

		float max = victim.m_21233_();
		// A max health of 0 or below never counts as final phase.
		if (max <= 0f) return false;
		// Example: with fraction 0.1 and max 300, the final phase starts at 30 health or less.
		return victim.m_21223_() <= max * (float) fraction;
	}

	/**
	 * Kills the victim outright: clears its damage cooldowns, zeroes its absorption and health, and runs
	 * its death with the given source.
	 */
	public static void execute(LivingEntity victim, DamageSource source) {
		if (victim.m_213877_() || !victim.m_6084_() || victim.m_21224_()) return;

		// Cooldowns are cleared first, so the death source is not blocked.
		IframeBreaker.clearAllCooldowns(victim);
		victim.m_7911_(0f);
		victim.m_21153_(0f);
		// Zeroed health marks the victim dying but does not run its death, so it runs here.
		victim.m_6667_(source);
	}
}
