package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.entities.IOwned;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.events.spell.ChangeSoulEnergyEvent;
import com.Polarice3.Goety.utils.CuriosFinder;
import com.Polarice3.Goety.utils.SpellExplosion;
import com.example.goetyastrology.ModBlocks;
import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.ModParticles;
import com.example.goetyastrology.ModTags;
import com.example.goetyastrology.TyrEdgeItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The add-on's gameplay-event subscribers: the Star Crystal soul-feed, the Ruin and Crystal Aegis hooks,
 * the Meteor Ride flight + landing burst, and the Astral Slam fall + impact.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public class AstrologyEvents {

    /** Players whose next soul-energy gain is voided (set when a nearby Star Crystal feeds). */
    private static final Map<UUID, Long> SOUL_CLAIMED = new HashMap<>();

    /** Extra magic damage multiplier on a mob afflicted with {@link ModEffects#RUIN}. */
    private static final float RUIN_MAGIC_VULNERABILITY = 0.30F;

    /** Maximum incoming-damage reduction granted by {@link ModEffects#CRYSTAL_AEGIS}, at full missing health. */
    private static final float AEGIS_MAX_REDUCTION = 0.50F;

    /** Absorption points granted by {@link ModEffects#CRYSTAL_AEGIS} per amplifier, scaled by missing health. */
    private static final float AEGIS_ABSORPTION_PER_LEVEL = 10.0F;

    /** How often, in ticks, the Crystal Aegis absorption pool is topped up. */
    private static final int AEGIS_REFRESH_TICKS = 10;

    /**
     * Runs ahead of lower-priority death listeners, so the claim is already recorded when they
     * run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntity();
        if (!(dead.m_9236_() instanceof ServerLevel level)) return;
        // Crystals are fed whatever the cause of death; only the soul claim below depends on a
        // player being the source entity.
        int fed = feedNearbyCrystals(level, dead.m_20183_());
        if (fed <= 0) return;

        // The Star Crystal claims the soul energy the killing player would otherwise gain from this death.
        if (event.getSource().m_7639_() instanceof Player player) {
            // Value is the game time of the death, which the soul-change handler compares against.
            // A later kill overwrites an earlier unconsumed claim.
            SOUL_CLAIMED.put(player.m_20148_(), level.m_46467_());
            player.m_5661_(Component.m_237110_("info.goety_astrology.star_crystal.fed", fed), true);
        }
    }

    /** Zero an incoming soul gain if a Star Crystal claimed this death from that player. */
    @SubscribeEvent
    public static void onSoulEnergyChange(ChangeSoulEnergyEvent event) {
        // Spending or zero changes pass through untouched and leave any pending claim in place for
        // the actual gain.
        if (event.getSoulChange() <= 0) return;
        var player = event.getEntity();
        Long claimedTick = SOUL_CLAIMED.remove(player.m_20148_());
        // A claim holds only if the gain arrives in the same game tick as the death or the next
        // one. The entry is removed on any positive gain, so a stale claim is dropped rather than
        // voiding a later, unrelated gain.
        if (claimedTick != null && player.m_9236_().m_46467_() - claimedTick <= 1) {
            event.setSoulChange(0);
        }
    }

    /**
     * Apply incoming-damage effect hooks:
     * <ul>
     *   <li>Azha's Seal — part of the hit is shared among nearby allies.</li>
     *   <li>{@link ModEffects#RUIN} — extra vulnerability to magic-tagged damage.</li>
     *   <li>{@link ModEffects#CRYSTAL_AEGIS} — ward that scales with missing health (sturdier when wounded).</li>
     *   <li>Aldebaran's Mark — the locked quarry takes amplified damage from its hunter.</li>
     * </ul>
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        if (victim.m_9236_().f_46443_) return;

        // Azha's Seal: split part of the incoming hit off to the nearest allies.
        if (!sharingThroneDamage) shareThroneDamage(event, victim);

        // Ruin: amplify magic damage taken by the afflicted mob.
        if (victim.m_21023_(ModEffects.RUIN.get()) && event.getSource().m_269533_(ModTags.IS_MAGIC)) {
            // Ruin with 10 magic damage gives 13.
            event.setAmount(event.getAmount() * (1.0F + RUIN_MAGIC_VULNERABILITY));
        }

        // Crystal Aegis: reduce incoming damage, scaled by the victim's missing-health fraction.
        if (victim.m_21023_(ModEffects.CRYSTAL_AEGIS.get())) {
            float missing = missingHealthFraction(victim);
            // At 20 max health and 10 current, missing is 0.5 and reduction is 0.25, so the hit is
            // cut to 75%. At full health no reduction applies.
            float reduction = AEGIS_MAX_REDUCTION * missing;
            event.setAmount(event.getAmount() * (1.0F - reduction));
        }

        // Aldebaran's Mark: the caster deals bonus damage to their locked quarry.
        if (event.getSource().m_7639_() instanceof LivingEntity caster) {
            MobEffectInstance mark = caster.m_21124_(ModEffects.ALDEBARAN_MARK.get());
            if (mark != null && AldebaranSpell.quarryOf(victim.m_9236_()).matches(victim)) {
                event.setAmount(event.getAmount() * AldebaranSpell.damageMultiplier(mark.m_19564_()));
            }
        }
    }

    /** Fraction of max health the victim is missing, clamped to [0, 1]. */
    private static float missingHealthFraction(LivingEntity living) {
        // Max health is floored at 1 so the division never goes by zero.
        float max = Math.max(1.0F, living.m_21233_());
        return Math.min(1.0F, Math.max(0.0F, 1.0F - (living.m_21223_() / max)));
    }

    // === Astral Pontiff: scales the damage that reaches the body ===

    /**
     * Scale damage taken by the Astral Pontiff: a Starcalling hit opens its vulnerability window and is
     * cut to a quarter; other damage is halved, or cut to three quarters while the window is open.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPontiffDamage(LivingDamageEvent event) {
        // Lowest priority so the scaling applies to the amount other damage listeners have already
        // settled on.
        if (!(event.getEntity() instanceof AstralPontiff pontiff)) return;
        var source = event.getSource();
        // These two damage types are never scaled.
        if (source.m_276093_(DamageTypes.f_286979_) || source.m_276093_(DamageTypes.f_268724_)) return;
        float amount = event.getAmount();
        if (amount <= 0.0F) return;

        float reduction;
        // The opening hit itself is cut to a quarter. A 20-point hit gives 5 when opening, 15
        // while open, and 10 otherwise.
        if (source.m_269533_(ModTags.IS_STARCALLING)) {
            pontiff.markStarcallingOpen();
            reduction = 0.25F;
        } else {
            reduction = pontiff.isStarcallingOpen() ? 0.75F : 0.50F;
        }
        event.setAmount(amount * reduction);
    }

    // === Asteroid Belt: an orbiting asteroid intercepts the blow ===

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onAsteroidGuard(LivingAttackEvent event) {
        LivingEntity victim = event.getEntity();
        if (victim.m_9236_().f_46443_ || !victim.m_6084_()) return;
        // Written as a negated comparison so a NaN amount is also rejected.
        if (!(event.getAmount() > 0.0F)) return;
        if (victim.m_6673_(event.getSource())) return; // invulnerable anyway - an asteroid is not wasted on it
        if (!victim.m_21023_(ModEffects.ASTEROID_BELT.get())) return;
        // Damage in these tags is never intercepted.
        if (event.getSource().m_269533_(DamageTypeTags.f_268437_) || event.getSource().m_269533_(DamageTypeTags.f_268738_)) return;
        // The attack is cancelled only when an asteroid actually took it; otherwise damage
        // proceeds normally.
        if (AsteroidEntity.intercept(victim)) event.setCanceled(true);
    }

    /** Active Meteor Rides, keyed by caster UUID; every exit routes through {@link #endMeteorRide}. */
    private static final Map<UUID, MeteorRide> METEOR_RIDES = new HashMap<>();

    /** Active Astral Slams (caster UUID → starting Y), from cast until the dive lands. */
    private static final Map<UUID, AstralSlam> ASTRAL_SLAMS = new HashMap<>();

    /** The state of a Meteor Ride in flight. */
    private static final class MeteorRide {
        final float damage;
        final net.minecraft.world.phys.Vec3 direction; // launch direction
        final int launchTick;
        double lastSpeed;
        MeteorRide(float damage, net.minecraft.world.phys.Vec3 direction, int launchTick) {
            this.damage = damage;
            this.direction = direction;
            this.launchTick = launchTick;
        }
    }

    private record AstralSlam(double startY) {}

    /** Impact speed at or below which the meteor lands with minimum radius and damage. */
    private static final double METEOR_MIN_SPEED = 0.6;
    /** Impact speed at or above which the meteor lands with maximum radius and damage. */
    private static final double METEOR_MAX_SPEED = 3.2;
    private static final float METEOR_MIN_RADIUS = 3.0F;
    private static final float METEOR_MAX_RADIUS = 8.0F;
    /** Fraction of the base damage a slow Meteor Ride still hits for. */
    private static final float METEOR_MIN_DAMAGE_MULT = 0.5F;
    private static final float METEOR_MAX_DAMAGE_MULT = 1.5F;
    /**
     * Share of the impact damage dealt by the explosion-typed blast; the remainder is dealt as
     * starlight damage.
     */
    private static final float METEOR_EXPLOSION_SHARE = 0.6F;
    /** Ticks after launch before ground, wall or stall contact may detonate: no instant self-meteors. */
    private static final int METEOR_ARMING_TICKS = 3;
    /** Horizontal speed squared below which the ride counts as stalled. */
    private static final double METEOR_STALL_SPEED_SQR = 0.09;

    /** Upward velocity added per tick to offset gravity during the ride. */
    private static final double METEOR_GRAVITY_OFFSET = 0.08;

    /** How often, in ticks, a hooded owner's starcalling servants have their life renewed. */
    private static final int HOOD_KEEP_INTERVAL = 40;

    /** Limited life, in ticks, the hood sets on those servants. */
    private static final int HOOD_KEEP_LIFESPAN = 6000;

    /** Lunar Grace's reach around its bearer, in blocks. */
    private static final double GRACE_RADIUS = 14.0;

    /** How often the bearer's blessings are refreshed over their allies. */
    private static final int GRACE_BLESS_INTERVAL = 40;

    /**
     * Blessings last 400 ticks and are renewed once 300 or fewer remain, checked every 40 ticks.
     * An ally staying in range never falls much below 260 ticks.
     */
    private static final int GRACE_BLESS_DURATION = 400;

    /** A blessing with this many ticks or fewer left is refreshed. */
    private static final int GRACE_REFRESH_BELOW = 300;

    /** The blessings Lunar Grace refreshes; {@link #GRACE_LEVELS} holds their amplifiers by index. */
    @SuppressWarnings("unchecked")
    private static final Supplier<MobEffect>[] GRACE_BLESSINGS = new Supplier[]{
            GoetyEffects.INSIGHT, GoetyEffects.FROG_LEG, GoetyEffects.FORTUNATE,
            () -> MobEffects.f_19605_, () -> MobEffects.f_19611_};

    /**
     * Same length and order as GRACE_BLESSINGS; index i of one pairs with index i of the other.
     * Values are zero-based amplifiers.
     */
    private static final int[] GRACE_LEVELS = {4, 0, 4, 1, 0};

    // === Crystal Aegis: absorption scaled by missing health ===
    //
    // The absorption pool is shared with other sources, so the pool held before the first top-up is
    // captured once and restored (never raised) when the effect ends.

    /** Persistent-data key holding the absorption amount captured before the first Crystal Aegis top-up. */
    private static final String AEGIS_BASELINE_TAG = "GoetyAstrologyAegisBaseline";

    /** Raises the absorption pool to the Crystal Aegis target, capturing the prior pool once. */
    private static void tickCrystalAegis(LivingEntity living) {
        MobEffectInstance aegis = living.m_21124_(ModEffects.CRYSTAL_AEGIS.get());
        if (aegis == null) return;

        // Amplifier 1 at half health missing gives 10 × 2 × 0.5 = 10 absorption. An unwounded
        // bearer targets 0, so the pool is never raised.
        float target = AEGIS_ABSORPTION_PER_LEVEL * (aegis.m_19564_() + 1) * missingHealthFraction(living);
        float current = living.m_6103_();
        // Only ever raise the pool; it drains via the vanilla hurt path between ticks.
        if (current < target) {
            CompoundTag data = living.getPersistentData();
            // Only the first raise records the baseline; later top-ups must not overwrite it with
            // a pool the Aegis itself raised.
            if (!data.m_128441_(AEGIS_BASELINE_TAG)) {
                data.m_128350_(AEGIS_BASELINE_TAG, current);
            }
            living.m_7911_(target);
        }
    }

    /**
     * Restore the pre-Crystal-Aegis absorption baseline when the effect ends, clamped to
     * {@code min(current, captured)} so a drained pool is never raised again.
     */
    public static void endCrystalAegis(LivingEntity living) {
        CompoundTag data = living.getPersistentData();
        // No stored baseline means the Aegis never raised the pool, so nothing is restored.
        if (!data.m_128441_(AEGIS_BASELINE_TAG)) return;
        float baseline = data.m_128457_(AEGIS_BASELINE_TAG);
        data.m_128473_(AEGIS_BASELINE_TAG);
        // A baseline of 4 with 7 left restores 4; with 2 left the pool stays at 2.
        living.m_7911_(Math.min(living.m_6103_(), baseline));
    }

    // === Azha's Seal: the enthroned entity shares incoming damage with nearby allies ===

    private static final float THRONE_SHARE_BASE = 0.25F;
    private static final float THRONE_SHARE_PER_LEVEL = 0.05F;
    private static final double THRONE_ALLY_RADIUS = 12.0;
    private static final int THRONE_MAX_SHARES = 4;

    /** Set while the shares are being dealt so the re-dealt hits don't split again (and loop). */
    private static boolean sharingThroneDamage = false;

    /** Deals a slice of the hit, split evenly, to the nearest allies and removes it from the victim's damage. */
    private static void shareThroneDamage(LivingHurtEvent event, LivingEntity victim) {
        MobEffectInstance enthroned = victim.m_21124_(ModEffects.AZHA_ENTHRONED.get());
        if (enthroned == null || !(victim.m_9236_() instanceof ServerLevel level)) return;
        List<LivingEntity> allies = level.m_6443_(LivingEntity.class,
                victim.m_20191_().m_82400_(THRONE_ALLY_RADIUS),
                e -> e != victim && AstrologyTargets.isAlly(victim, e));
        if (allies.isEmpty()) return;
        // Nearest allies first.
        allies.sort((a, b) -> Float.compare(victim.m_20270_(a), victim.m_20270_(b)));
        while (allies.size() > THRONE_MAX_SHARES) allies.remove(allies.size() - 1);
        // Amplifier 2 gives 0.25 + 0.05 × 2 = 0.35, so a 10-point hit shares 3.5. Across four
        // allies that is 0.875 each, and the victim keeps 6.5.
        float fraction = THRONE_SHARE_BASE + THRONE_SHARE_PER_LEVEL * enthroned.m_19564_();
        float shared = event.getAmount() * fraction;
        // Also rejects NaN. The flag is never raised for a share of zero.
        if (!(shared > 0.0F)) return;
        float each = shared / allies.size();
        // The ally hurt calls run synchronously inside this handler, so the flag is still set when
        // their hurt events arrive.
        sharingThroneDamage = true; // the re-deals must not split again
        try {
            for (LivingEntity ally : allies) {
                ally.m_6469_(event.getSource(), each);
            }
        } finally {
            sharingThroneDamage = false;
        }
        // The deduction is the full computed share whether or not the allies' hurt calls took
        // effect.
        event.setAmount(event.getAmount() - shared); // the victim keeps only the rest
    }

    // === Regal Surge from Regulus' Mandate or Azha's Seal ===

    private static final int REGAL_REFRESH_TICKS = 20;
    private static final double REGAL_RADIUS = 32.0;
    /**
     * Lasts 60 ticks but is reapplied every 20, so it does not lapse between refreshes while the
     * source effect holds.
     */
    private static final int REGAL_SURGE_TICKS = 60;
    private static final int REGAL_MANDATE_BOOST = 2;

    /**
     * While Regulus' Mandate (or else Azha's Seal) is active, nearby servants get {@link ModEffects#REGAL_SURGE};
     * under the Mandate the amplifier is raised and the bearer gets it too.
     */
    private static void tickRegalSurge(LivingEntity living) {
        MobEffectInstance mandate = living.m_21124_(ModEffects.REGULUS_MANDATE.get());
        MobEffectInstance source = mandate != null ? mandate
                : living.m_21124_(ModEffects.AZHA_ENTHRONED.get());
        if (source == null) return;
        // Mandate at amplifier 0 yields Regal Surge amplifier 2. Azha's Seal alone passes its
        // amplifier unchanged, and the Mandate takes precedence when both are present.
        int amplifier = source.m_19564_() + (mandate != null ? REGAL_MANDATE_BOOST : 0);
        for (Summoned servant : AstrologyServants.nearby(living, REGAL_RADIUS)) {
            servant.m_7292_(new MobEffectInstance(ModEffects.REGAL_SURGE.get(),
                    REGAL_SURGE_TICKS, amplifier, false, false));
        }
        if (mandate != null) {
            living.m_7292_(new MobEffectInstance(ModEffects.REGAL_SURGE.get(),
                    REGAL_SURGE_TICKS, amplifier, true, false));
        }
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        LivingEntity living = event.getEntity();
        // The whole fall is cancelled, so neither effect takes landing damage.
        if (living.m_21023_(ModEffects.METEOR_RIDE.get()) || living.m_21023_(ModEffects.ASTRAL_SLAM.get())) {
            event.setCanceled(true);
        }
    }

    /** Per-tick server duties: rides and slams, Tyr's Edge, and the timed effect refreshes. */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity living = event.getEntity();
        if (!(living.m_9236_() instanceof ServerLevel level)) return;

        // Meteor Ride: with no active rides this costs one isEmpty() probe plus an effect check.
        if (!METEOR_RIDES.isEmpty() || living.m_21023_(ModEffects.METEOR_RIDE.get())) {
            if (living.m_21023_(ModEffects.METEOR_RIDE.get())) tickMeteorRide(level, living);
            else METEOR_RIDES.remove(living.m_20148_());
        }
        // Astral Slam: same gating as the ride.
        if (!ASTRAL_SLAMS.isEmpty() || living.m_21023_(ModEffects.ASTRAL_SLAM.get())) {
            if (living.m_21023_(ModEffects.ASTRAL_SLAM.get())) tickAstralSlam(level, living);
            else ASTRAL_SLAMS.remove(living.m_20148_());
        }
        // Tyr's Edge: active pulls.
        if (TyrEdgeItem.pullsActive()) TyrEdgeItem.tickPull(level, living);
        // Tyr's Edge: the socket of a player's main-hand blade; its bonuses drop once the blade leaves the hand.
        if (living instanceof net.minecraft.world.entity.player.Player player) {
            TyrEdgeItem.tickSocket(level, player);
        }
        // Crystal Aegis: the absorption pool is topped up on a timer.
        if (living.f_19797_ % AEGIS_REFRESH_TICKS == 0) tickCrystalAegis(living);
        // Azha's Seal / Regulus' Mandate: refresh Regal Surge.
        if (living.f_19797_ % REGAL_REFRESH_TICKS == 0) tickRegalSurge(living);
        // Lunar Grace: refresh the bearer's blessings on allies.
        if (living.f_19797_ % GRACE_BLESS_INTERVAL == 0 && living.m_21023_(ModEffects.LUNAR_GRACE.get())) {
            tickLunarGrace(level, living);
        }
        // The Starcalling Hood: keep the starcalling servants from expiring.
        if (living.f_19797_ % HOOD_KEEP_INTERVAL == 0
                && (living instanceof CelestialConfuser || living instanceof StarRemnant || living instanceof MoonBomber)) {
            keepStarcallingServantAlive(level, living);
        }
    }

    /** Resets a summoned servant's limited life while its owner is a player wearing the Starcalling Hood. */
    private static void keepStarcallingServantAlive(ServerLevel level, LivingEntity servant) {
        if (!(servant instanceof IOwned owned)) return;
        if (!(owned.getTrueOwner() instanceof Player owner)
                || !CuriosFinder.hasCurio(owner, ModItems.STARCALLING_HOOD.get())) return;
        if (servant instanceof com.Polarice3.Goety.common.entities.ally.Summoned summoned) {
            // Called every 40 ticks, this resets the life to 6000, so it cannot run out while the
            // owner wears the hood.
            summoned.setLimitedLife(HOOD_KEEP_LIFESPAN);
        }
    }

    /**
     * Refresh the blessings across the allies around the bearer. An effect is (re)applied when it is
     * missing, below the target level, or about to run out.
     */
    private static void tickLunarGrace(ServerLevel level, LivingEntity bearer) {
        AABB area = bearer.m_20191_().m_82400_(GRACE_RADIUS);
        for (LivingEntity ally : level.m_6443_(LivingEntity.class, area,
                e -> AstrologyTargets.isAlly(bearer, e))) {
            for (int i = 0; i < GRACE_BLESSINGS.length; i++) {
                MobEffect blessing = GRACE_BLESSINGS[i].get();
                MobEffectInstance current = ally.m_21124_(blessing);
                // Strong enough and not about to expire: leave it alone.
                if (current != null && current.m_19564_() >= GRACE_LEVELS[i]
                        && current.m_19557_() > GRACE_REFRESH_BELOW) continue;
                ally.m_7292_(new MobEffectInstance(blessing, GRACE_BLESS_DURATION, GRACE_LEVELS[i], false, true, true));
            }
        }
    }

    /** Start tracking a Meteor Ride for the caster. */
    static void beginMeteorRide(LivingEntity caster, float damage, net.minecraft.world.phys.Vec3 direction) {
        // Launch time is stored in the caster's own tick count, matching the arming check in
        // tickMeteorRide.
        METEOR_RIDES.put(caster.m_20148_(), new MeteorRide(damage, direction, caster.f_19797_));
    }

    /** Start tracking an Astral Slam for the caster, remembering its starting height. */
    static void beginAstralSlam(LivingEntity caster) {
        // Taken at cast time. The landing blast scales with the drop from this height.
        ASTRAL_SLAMS.put(caster.m_20148_(), new AstralSlam(caster.m_20186_()));
    }

    /** The dive: force the fall, and on landing detonate scaled by the height dropped. */
    private static void tickAstralSlam(ServerLevel level, LivingEntity caster) {
        AstralSlam slam = ASTRAL_SLAMS.get(caster.m_20148_());
        if (slam == null) { // no tracked state: drop the effect
            caster.m_21195_(ModEffects.ASTRAL_SLAM.get());
            return;
        }
        caster.f_19789_ = 0.0F; // no fall damage from the dive
        level.m_8767_(ParticleTypes.f_123760_, caster.m_20185_(), caster.m_20186_() + 0.5,
                caster.m_20189_(), 4, 0.3, 0.3, 0.3, 0.1);
        if (!caster.m_20096_()) {
            // Hold the downward speed at least at 3.5 blocks per tick.
            net.minecraft.world.phys.Vec3 velocity = caster.m_20184_();
            // Faster downward speeds are left alone; only slower ones, or upward motion, are
            // forced to -3.5.
            if (velocity.f_82480_ > -3.5) {
                caster.m_20334_(velocity.f_82479_, -3.5, velocity.f_82481_);
                caster.f_19864_ = true;
            }
            return;
        }
        // Landing higher than the start gives a drop of 0 rather than a negative value.
        double drop = Math.max(0.0, slam.startY() - caster.m_20186_());
        impact(level, caster, AstralSlamSpell.blastDamage(drop), AstralSlamSpell.blastRadius(drop));
        // The entry is removed before the effect, so a later tick cannot detonate the same slam
        // twice.
        ASTRAL_SLAMS.remove(caster.m_20148_());
        caster.m_21195_(ModEffects.ASTRAL_SLAM.get());
    }

    /** Where the impact speed lies between the minimum and maximum meteor speed, clamped to [0, 1]. */
    private static float meteorSpeedFraction(double impactSpeed) {
        // Impact speed 1.9 gives (1.9 − 0.6) / (3.2 − 0.6) = 0.5. That means radius 5.5 and damage
        // multiplier 1.0.
        return (float) net.minecraft.util.Mth.m_14008_(
                (impactSpeed - METEOR_MIN_SPEED) / (METEOR_MAX_SPEED - METEOR_MIN_SPEED), 0.0, 1.0);
    }

    private static float meteorRadius(double impactSpeed) {
        return net.minecraft.util.Mth.m_14179_(meteorSpeedFraction(impactSpeed), METEOR_MIN_RADIUS, METEOR_MAX_RADIUS);
    }

    private static float scaledMeteorDamage(float baseDamage, double impactSpeed) {
        return baseDamage * net.minecraft.util.Mth.m_14179_(meteorSpeedFraction(impactSpeed),
                METEOR_MIN_DAMAGE_MULT, METEOR_MAX_DAMAGE_MULT);
    }

    /** Per-tick ride loop: detonate on contact with an enemy, or once armed on a wall, the ground or a stall. */
    private static void tickMeteorRide(ServerLevel level, LivingEntity caster) {
        MeteorRide ride = METEOR_RIDES.get(caster.m_20148_());
        if (ride == null) { // no tracked state: drop the effect
            caster.m_21195_(ModEffects.METEOR_RIDE.get());
            return;
        }
        caster.f_19789_ = 0.0F; // no fall damage during the ride
        level.m_8767_(ParticleTypes.f_123744_, caster.m_20185_(), caster.m_20186_() + 0.8,
                caster.m_20189_(), 6, 0.3, 0.3, 0.3, 0.02);
        // Use the faster of this tick's and last tick's speed, since a collision may already have slowed the caster.
        double moving = caster.m_20184_().m_82553_();
        // The first tick compares against 0, since lastSpeed starts at 0.
        double impactSpeed = Math.max(moving, ride.lastSpeed);
        ride.lastSpeed = moving;
        // Contact with a living non-ally detonates immediately.
        List<LivingEntity> struck = level.m_6443_(LivingEntity.class, caster.m_20191_().m_82400_(0.6),
                e -> e.m_6084_() && e != caster && !com.Polarice3.Goety.utils.MobUtil.areAllies(caster, e));
        if (!struck.isEmpty()) {
            meteorImpact(level, caster, scaledMeteorDamage(ride.damage, impactSpeed), meteorRadius(impactSpeed));
            endMeteorRide(caster);
            return;
        }
        boolean armed = caster.f_19797_ - ride.launchTick >= METEOR_ARMING_TICKS;
        // A squared horizontal speed of 0.09 is 0.3 blocks per tick; below that counts as stalled.
        boolean stalled = caster.m_20184_().m_165925_() < METEOR_STALL_SPEED_SQR;
        if (armed && (caster.f_19862_ || caster.m_20096_() || stalled)) {
            meteorImpact(level, caster, scaledMeteorDamage(ride.damage, impactSpeed), meteorRadius(impactSpeed));
            endMeteorRide(caster);
            return;
        }
        // Offset gravity so the ride keeps its line.
        net.minecraft.world.phys.Vec3 velocity = caster.m_20184_();
        // 0.08 is added every tick the ride continues; detonating ticks return before this point.
        caster.m_20334_(velocity.f_82479_, velocity.f_82480_ + METEOR_GRAVITY_OFFSET, velocity.f_82481_);
        caster.f_19864_ = true;
    }

    private static void endMeteorRide(LivingEntity caster) {
        METEOR_RIDES.remove(caster.m_20148_());
        caster.m_21195_(ModEffects.METEOR_RIDE.get());
        // Velocity is scaled to 10%, so a speed of 2.0 leaves 0.2.
        caster.m_20256_(caster.m_20184_().m_82490_(0.1)); // don't continue into free-fall
        caster.f_19864_ = true;
    }

    /**
     * The landing burst: an explosion-typed blast for part of the damage, then a starlight blast for the
     * rest, with invulnerability frames cleared in between so the second blast also lands.
     */
    private static void meteorImpact(ServerLevel level, LivingEntity caster, float damage, float radius) {
        double x = caster.m_20185_();
        double y = caster.m_20186_();
        double z = caster.m_20189_();
        // Damage 10 splits into 6 explosion-typed and 4 starlight.
        float blast = damage * METEOR_EXPLOSION_SHARE;
        float magic = damage - blast;
        AstrologyExplosionFx.burst(level, x, y, z, radius);
        new com.Polarice3.Goety.utils.SpellExplosion(level, caster,
                level.m_269111_().m_269036_(caster, caster),
                x, y, z, radius, blast);
        for (Entity hit : SpellExplosion.explosionRangeEntities(level, caster, x, y, z, radius)) {
            if (hit instanceof LivingEntity living) {
                // Only entities in blast range are reset. The second blast would otherwise fall
                // inside the cooldown left by the first.
                living.f_19802_ = 0;
                living.f_20916_ = 0;
            }
        }
        new com.Polarice3.Goety.utils.SpellExplosion(level, caster,
                ModDamageTypes.starlight(level, caster),
                x, y, z, radius, magic);
        level.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.HOSTILE, 3.0F, 0.7F);
    }

    /** The Astral Slam landing: a single stellar-impact blast at the caster's feet. */
    private static void impact(ServerLevel level, LivingEntity caster, float damage, float radius) {
        double x = caster.m_20185_();
        double y = caster.m_20186_();
        double z = caster.m_20189_();
        AstrologyExplosionFx.burst(level, x, y, z, radius);
        new com.Polarice3.Goety.utils.SpellExplosion(level, caster,
                ModDamageTypes.stellarImpact(level, caster, caster),
                x, y, z, radius, damage);
        level.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.HOSTILE, 3.0F, 0.7F);
    }

    /**
     * Feeds every Star Crystal Crop within 8 blocks of {@code centre} via {@link StarCrystalCropBlock#feed}.
     * Returns the count fed.
     */
    private static int feedNearbyCrystals(ServerLevel level, BlockPos centre) {
        final double radius = 8.0;
        // Radius 8 gives a cube from centre − 8 to centre + 8 on each axis. The Y range is clamped
        // to the build height, with the top taken as the last valid Y.
        int reach = (int) Math.ceil(radius);
        double radiusSq = radius * radius;

        int minX = centre.m_123341_() - reach;
        int maxX = centre.m_123341_() + reach;
        int minY = Math.max(level.m_141937_(), centre.m_123342_() - reach);
        int maxY = Math.min(level.m_151558_() - 1, centre.m_123342_() + reach);
        int minZ = centre.m_123343_() - reach;
        int maxZ = centre.m_123343_() + reach;

        // Section-targeted scan: a per-section palette query (is this block type present?) prunes
        // the volume cheaply before we drop to the per-block scan.
        BlockState crystal = ModBlocks.STAR_CRYSTAL_CROP.get().m_49966_();
        BlockPos.MutableBlockPos probe = new BlockPos.MutableBlockPos();
        int fed = 0;
        // Arithmetic shifts floor toward negative infinity, so negative coordinates map to the
        // right chunk; -1 >> 4 is -1.
        for (int cx = minX >> 4; cx <= maxX >> 4; cx++) {
            for (int cz = minZ >> 4; cz <= maxZ >> 4; cz++) {
                LevelChunk chunk = level.m_7726_().m_7131_(cx, cz);
                // Chunks that are not present are skipped rather than loaded.
                if (chunk == null) continue;
                for (int sy = minY >> 4; sy <= maxY >> 4; sy++) {
                    // m_151566_(sectionY) maps section Y to a LevelChunkSection index;
                    // bounds-check before calling m_183278_(int), which would AIOOBE on out-of-range.
                    int sectionIdx = chunk.m_151566_(sy);
                    if (sectionIdx < 0 || sectionIdx >= chunk.m_7103_().length) continue;
                    LevelChunkSection section = chunk.m_183278_(sectionIdx);
                    if (section.m_188008_()) continue;                          // section is pure air - skip
                    // Matched by block, not state, so a crop at any growth state counts here.
                    if (!section.m_63002_(s -> s.m_60713_(crystal.m_60734_()))) continue; // type absent - skip
                    int x0 = Math.max(minX, cx << 4), x1 = Math.min(maxX, (cx << 4) + 15);
                    int y0 = Math.max(minY, sy << 4), y1 = Math.min(maxY, (sy << 4) + 15);
                    int z0 = Math.max(minZ, cz << 4), z1 = Math.min(maxZ, (cz << 4) + 15);
                    for (int x = x0; x <= x1; x++) {
                        for (int y = y0; y <= y1; y++) {
                            for (int z = z0; z <= z1; z++) {
                                // Squared distance of 64 or less keeps the sphere inside the cube;
                                // corners of the cube are skipped.
                                if (centre.m_123331_(new Vec3i(x, y, z)) > radiusSq) continue;
                                BlockState state = section.m_62982_(x & 15, y & 15, z & 15);
                                if (!state.m_60713_(crystal.m_60734_())) continue;
                                probe.m_122178_(x, y, z);
                                if (StarCrystalCropBlock.feed(level, probe.m_7949_(), state)) {
                                    fed++;
                                    level.m_8767_(ModParticles.STARLIGHT_GLIMMER.get(),
                                            x + 0.5, y + 0.5, z + 0.5, 12, 0.3, 0.4, 0.3, 0.02);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Counts only crops whose feed call returned true; particles follow the same rule.
        return fed;
    }

    /**
     * Place (or extend) a temporary light source at {@code pos} and record it for later expiry.
     *
     * <p>Only air is converted to a light block; anything else is left untouched. If a light block
     * already sits at this position its expiry is just recorded again.
     */
    public static void placeTempLight(ServerLevel level, BlockPos pos, int ticks) {
        BlockPos p = pos.m_7949_();
        BlockState existing = level.m_8055_(p);
        if (existing.m_60795_()) {
            // Air becomes a light block at level 15. Any other block leaves the position unchanged
            // and unrecorded.
            level.m_46597_(p, Blocks.f_152480_.m_49966_().m_61124_(net.minecraft.world.level.block.LightBlock.f_153657_, 15));
        } else if (!existing.m_60713_(Blocks.f_152480_)) {
            return; // occupied by something else -> leave it
        }
        // Expiry is absolute game time, now plus ticks. Re-adding an existing light records a new
        // expiry for the same position.
        TempLightData.get(level).add(p, level.m_46467_() + ticks);
    }

    /**
     * Sweep expired temporary lights each server tick. Gated on a non-empty per-level table so the
     * hot path costs one {@code isEmpty()} probe per level when no light is active.
     */
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase runs, so the sweep happens once per level per tick.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) return;
        TempLightData data = TempLightData.get(level);
        if (data.isEmpty()) return;
        data.sweep(level);
    }

    /** On server stop, remove any still-active temporary lights. */
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        for (ServerLevel level : event.getServer().m_129785_()) {
            TempLightData.get(level).removeAll(level);
        }
    }

    /**
     * Clear the static cross-tick tables once the server has stopped, so no state carries over into
     * the next world.
     */
    @SubscribeEvent
    public static void onServerStopped(net.minecraftforge.event.server.ServerStoppedEvent event) {
        // These tables are static and shared across all levels and server sessions, so they must
        // be emptied when the server stops.
        SOUL_CLAIMED.clear();
        METEOR_RIDES.clear();
        ASTRAL_SLAMS.clear();
        TyrEdgeItem.clearPulls();
        TyrEdgeItem.clearSocketState();
        TwinStarsSpell.clearPending();
    }
}
