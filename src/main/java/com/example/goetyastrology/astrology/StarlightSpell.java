package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.items.magic.DarkWand;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModItems;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * STARCALLING's basic offensive beam spell.
 *
 * From the Starcaller Staff it fires one beam plus two flank beams (offset ±0.7 blocks
 * perpendicular), all three aimed at the same block hit. Otherwise it fires a single beam
 * from the eye.
 *
 * Damage scales with POTENCY, range with RANGE.
 */
public class StarlightSpell extends Spell {

    /** Base damage per beam before enchantments. */
    protected static final float BASE_DAMAGE = 2.0F;
    /** Base range in blocks before RANGE enchantments. */
    protected static final int BASE_RANGE = 40;
    /** Range bonus in blocks per RANGE level. */
    protected static final int RANGE_PER_LEVEL = 3;
    /** Damage bonus per potency level (level 3 = +3). */
    protected static final float DAMAGE_PER_POTENCY = 1.0F;
    /** How wide a beam hit applies — inflated AABB around the beam line. */
    protected static final double AIM_INFLATE = 0.3;
    /** Perpendicular offset of the two flank beams. */
    private static final double FLANK_OFFSET = 0.7;
    /** Forward offset of the emitter from the caster's eye. */
    private static final double FORWARD_OFFSET = 0.8;

    /**
     * Base soul cost before the astrology discount is applied in soulCost.
     */
    @Override public int defaultSoulCost() { return 18; }
    @Override public int soulCost(LivingEntity caster, ItemStack staffStack) {
        // The discount works on whatever super returns, so it compounds with any cost changes made
        // upstream.
        return AstrologyStats.discountedSoulCost(caster, super.soulCost(caster, staffStack));
    }
    /**
     * Zero cast ticks, so the multiplier below leaves the cast instant unless super returns a
     * nonzero duration.
     */
    @Override public int defaultCastDuration() { return 0; }
    @Override public int defaultSpellCooldown() { return 24; }
    @Override
    public int castDuration(LivingEntity caster, ItemStack staffStack) {
        double m = AstrologyStats.castSpeedMultiplier(caster);
        // Truncates toward zero and never goes below zero, so a bad multiplier cannot produce a
        // negative cast time.
        return Math.max(0, (int) (super.castDuration(caster, staffStack) * m));
    }
    @Override
    public int spellCooldown(LivingEntity caster) {
        double m = AstrologyStats.cooldownMultiplier(caster);
        // Example: the default cooldown is 24, so a multiplier of 0.75 gives 18 ticks and 0.8
        // gives (int) 19.2 = 19.
        return Math.max(0, (int) (super.spellCooldown(caster) * m));
    }

    @Override public com.Polarice3.Goety.api.magic.SpellType getSpellType() { return ModSpellTypes.STARCALLING; }

    @Override
    public void useParticle(net.minecraft.world.level.Level level, LivingEntity caster, ItemStack staffStack) {
        AstrologyChargeParticles.emit(level, caster, staffStack);
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staffStack, SpellStat stat) {
        int range = beamRange(stat);
        float damage = beamDamage(caster, stat);
        Vec3 eye = caster.m_146892_();
        Vec3 look = caster.m_20154_().m_82541_();
        boolean violet = firedFromAstrologyWand(caster, staffStack);

        if (firedFromStaff(caster)) {
            // Staff: three beams converging on the look point.
            Vec3 converge = clipToBlock(level, caster, eye, look, range);
            // The look vector turned 90 degrees about the vertical axis, flattened to the
            // horizontal plane. For example, look (0, 0, 1) gives (-1, 0, 0).
            Vec3 right = new Vec3(-look.f_82481_, 0, look.f_82479_);
            // When looking straight up or down the flattened vector is near zero, so the flanks
            // fall back to the X axis instead of normalising a zero vector.
            right = right.m_82556_() < 1.0e-6 ? new Vec3(1, 0, 0) : right.m_82541_();
            Vec3 center = eye.m_82549_(look.m_82490_(FORWARD_OFFSET));
            Vec3[] origins = {
                    center,
                    center.m_82549_(right.m_82490_(-FLANK_OFFSET)),
                    center.m_82549_(right.m_82490_(FLANK_OFFSET)),
            };
            for (Vec3 origin : origins) {
                // Each beam clips and pierces on its own. A foe standing on two lines is hit once
                // by each.
                fireBeam(level, caster, origin, converge, range, damage, violet);
            }
        } else {
            // Otherwise a single beam from the eye: it stops at the first block but hits
            // every foe on the line up to that point.
            Vec3 dryEnd = clipToBlock(level, caster, eye, look, range);
            // Damage and render both start at the eye; spawnBeam moves only the visible start.
            pierceFoes(level, caster, eye, dryEnd, damage);
            spawnBeam(level, eye, dryEnd, violet);
        }
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }

    /** True if the caster is holding the Starcaller Staff — the convergent-fan fire shape. */
    protected static boolean firedFromStaff(LivingEntity caster) {
        // Either hand counts. The staffStack that is actually casting is not consulted.
        return caster.m_21205_().m_150930_(ModItems.STARCALLER_STAFF.get())
                || caster.m_21206_().m_150930_(ModItems.STARCALLER_STAFF.get());
    }

    /**
     * True if the cast came through one of the astral wands — so the beam should read as a
     * violet mote-trail instead of plain white.
     */
    protected static boolean firedFromAstrologyWand(LivingEntity caster, ItemStack staffStack) {
        // The violet style is used if the casting stack or either held item is a STARCALLING wand.
        return isAstrologyWand(staffStack)
                || isAstrologyWand(caster.m_21205_())
                || isAstrologyWand(caster.m_21206_());
    }

    private static boolean isAstrologyWand(ItemStack stack) {
        if (stack.m_41720_() instanceof DarkWand wand) {
            // A wand qualifies by its primary type or by any type in its list. A null list counts
            // as no match.
            if (wand.getSpellType() == ModSpellTypes.STARCALLING) return true;
            var schools = wand.getSpellTypes();
            return schools != null && schools.contains(ModSpellTypes.STARCALLING);
        }
        return false;
    }

    /**
     * Fire one beam from `start` towards `aimPoint`, stopping at the first solid block,
     * damaging every foe on the line and spawning its visuals.
     */
    protected void fireBeam(ServerLevel level, LivingEntity caster,
                            Vec3 start, Vec3 aimPoint, int range, float damage,
                            boolean violet) {
        fireBeam(level, caster, start, aimPoint, range, damage, violet, false);
    }

    /**
     * Fire one beam. With {@code pierceBlocks} it travels straight to full range instead of
     * stopping at the first block. Either way every foe on the line takes the damage.
     */
    protected void fireBeam(ServerLevel level, LivingEntity caster,
                            Vec3 start, Vec3 aimPoint, int range, float damage,
                            boolean violet, boolean pierceBlocks) {
        Vec3 dir = aimPoint.m_82546_(start);
        // If aimPoint coincides with start there is no direction, so the caster's look is used
        // instead.
        dir = dir.m_82556_() < 1.0e-6 ? caster.m_20154_().m_82541_() : dir.m_82541_();
        // The beam runs range blocks along dir, not merely to aimPoint. Flank beams therefore
        // cross at the convergence point and carry on past it.
        Vec3 end = pierceBlocks ? start.m_82549_(dir.m_82490_(range))
                : clipToBlock(level, caster, start, dir, range);
        // Damage every foe the line crosses.
        pierceFoes(level, caster, start, end, damage);
        // Then spawn the render beam along the same segment.
        spawnBeam(level, start, end, violet);
    }

    /**
     * Damage every foe whose box, inflated by {@code AIM_INFLATE}, the start→end segment
     * crosses, walking it nearest first: each foe takes {@code damage} minus one per foe
     * already struck, never below zero.
     */
    protected static void pierceFoes(ServerLevel level, LivingEntity caster, Vec3 start, Vec3 end, float damage) {
        // Broad box for the entity query only. Line 172 keeps just the foes whose inflated box the
        // segment actually crosses.
        net.minecraft.world.phys.AABB band = new net.minecraft.world.phys.AABB(start, end)
                .m_82400_(AIM_INFLATE);
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, band,
                e -> e.m_6087_() && e.m_6084_() && AstrologyTargets.isFoe(caster, e));
        if (targets.isEmpty()) return;

        Vec3 axis = end.m_82546_(start);
        double lenSq = axis.m_82556_();
        List<LivingEntity> lineHit = new java.util.ArrayList<>();
        for (LivingEntity e : targets) {
            if (e.m_20191_().m_82400_(AIM_INFLATE).m_82371_(start, end).isPresent()) {
                lineHit.add(e);
            }
        }
        // Walk in beam order, nearest first.
        lineHit.sort(Comparator.comparingDouble(e -> lenSq < 1.0e-6 ? e.m_20238_(start)
                : e.m_20182_().m_82546_(start).m_82526_(axis) / lenSq));
        int pierced = 0;
        for (LivingEntity e : lineHit) {
            // Damage falls by 1 per foe already struck. With damage 5 the hits are 5, 4, 3, 2, 1,
            // then 0 for every later foe. Those later foes are still hit, for 0.
            float hit = Math.max(0F, damage - pierced);
            // clear the hurt cooldown so the hit always lands
            e.f_19802_ = 0;
            applyBeamHit(level, caster, e, hit);
            pierced++;
        }
    }

    /** One beam's hit on one creature, as starlight damage from the caster. */
    protected static void applyBeamHit(ServerLevel level, LivingEntity caster,
                                       LivingEntity target, float damage) {
        target.m_6469_(ModDamageTypes.starlight(level, caster), Math.max(0F, damage));
    }

    /**
     * March along the ray and return the location of the first solid, non-air block,
     * so beams stop at walls. If the ray runs through open space, returns the far end
     * at {@code range}.
     */
    protected static Vec3 clipToBlock(ServerLevel level, LivingEntity caster,
                                      Vec3 origin, Vec3 dir, int range) {
        // Assumes dir is unit length; otherwise the far end sits range × |dir| away.
        Vec3 to = origin.m_82549_(dir.m_82490_(range));
        // Step in quarter-block increments.
        int steps = Math.max(1, (int) (range * 4));
        Vec3 step = to.m_82546_(origin).m_82490_(1.0 / steps);
        Vec3 cur = origin;
        for (int i = 0; i <= steps; i++) {
            // The start point is tested too. A start inside a qualifying block returns the origin,
            // which makes a zero-length beam.
            BlockPos bp = BlockPos.m_274446_(cur);
            BlockState state = level.m_8055_(bp);
            if (!state.m_60795_() && state.m_60804_(level, bp)) {
                // Returns the sample inside the block, not its face, so a beam can end up to a
                // quarter block into the wall.
                return cur;
            }
            cur = cur.m_82549_(step);
        }
        return to;
    }

    protected int beamRange(SpellStat stat) {
        // Example: RANGE level 2 gives 40 + 3 × 2 = 46 blocks.
        return BASE_RANGE + RANGE_PER_LEVEL * stat.getRange();
    }

    protected float beamDamage(LivingEntity caster, SpellStat stat) {
        // Example: POTENCY 2 plus an astrology potency of 1 gives 2 + 2 + 1 = 5 per beam.
        return BASE_DAMAGE
                + DAMAGE_PER_POTENCY * stat.getPotency()
                + DAMAGE_PER_POTENCY * (float) AstrologyStats.potency(caster);
    }

    /** Beam motes: violet for astral wands, white otherwise. */
    private static final net.minecraft.core.particles.ParticleOptions VIOLET_MOTE =
            new AstralMoteOptions(new org.joml.Vector3f(0.86F, 0.62F, 1.0F), 0.8F);
    private static final net.minecraft.core.particles.ParticleOptions WHITE_MOTE =
            new AstralMoteOptions(new org.joml.Vector3f(1.0F, 0.98F, 0.94F), 0.7F);

    /**
     * Render-only offset so the visible beam starts a little forward and below the given
     * start, while the damage ray still uses the real start.
     */
    private static final double BEAM_VISUAL_DROP = 0.14;
    private static final double BEAM_VISUAL_FORWARD = 0.90;

    /**
     * Spawn one beam's visuals from {@code start} to {@code end}: the streaming beam entity,
     * plus a particle trail along the same line.
     */
    protected static void spawnBeam(ServerLevel level, Vec3 start, Vec3 end, boolean violet) {
        Vec3 axis = end.m_82546_(start);
        double dist = axis.m_82553_();
        // A zero-length beam gets an arbitrary +Z direction so the visual offset stays finite.
        Vec3 dir = dist < 1.0e-4 ? new Vec3(0, 0, 1) : axis.m_82490_(1.0 / dist);
        // The offset is capped at 35% of the beam length, so the visible start stays short of the
        // end. A 2-block beam shifts 0.7; beams of about 2.6 blocks or longer shift 0.9.
        double forward = Math.min(BEAM_VISUAL_FORWARD, dist * 0.35);
        Vec3 visual = start.m_82549_(dir.m_82490_(forward)).m_82492_(0, BEAM_VISUAL_DROP, 0);

        StarlightBeamEntity.spawn(level, visual, end, violet);

        // Particle trail from the visual start to the end.
        var mote = violet ? VIOLET_MOTE : WHITE_MOTE;
        Vec3 d = end.m_82546_(visual);
        double len = d.m_82553_();
        // Roughly 0.7 motes per block, between 1 and 28. A 10-block beam gives 7 steps, so 8 motes
        // including both ends; a 40-block beam is capped at 28.
        int steps = Math.min(28, Math.max(1, (int) (len * 0.7)));
        Vec3 step = d.m_82490_(1.0 / steps);
        Vec3 cur = visual;
        for (int i = 0; i <= steps; i++) {
            level.m_8767_(mote, cur.f_82479_, cur.f_82480_, cur.f_82481_, 1, 0.03, 0.03, 0.03, 0.0);
            cur = cur.m_82549_(step);
        }
        if (violet) {
            // A burst of motes at the impact.
            level.m_8767_(mote, end.f_82479_, end.f_82480_, end.f_82481_, 6, 0.15, 0.15, 0.15, 0.02);
        } else {
            level.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123747_,
                    end.f_82479_, end.f_82480_, end.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    @Override
    public List<com.Polarice3.Goety.api.magic.SpellType> getSpellTypes() { return List.of(ModSpellTypes.STARCALLING); }

    @Override
    public List<net.minecraft.world.item.enchantment.Enchantment> acceptedEnchantments() {
        // Only the two enchantments read by beamRange and beamDamage are accepted.
        return List.of(ModEnchantments.RANGE.get(), ModEnchantments.POTENCY.get());
    }
}
