package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Calls a visual-only lightning bolt down where the caster aims and deals starlight damage to foes around
 * the impact point, knocking them back and up. The aim lands on a targeted foe, else on the block hit by
 * the look ray, else on the ground beneath the end of the ray. Requires Jupiter to be sighted.
 */
public class JupiterSpell extends AstrologyEverChargeSpell {

    /** Cast-up ticks. */
    private static final int CAST_UP = 6;
    /** Value returned by {@link #Cooldown()}. */
    private static final int PULSE_INTERVAL = 28;
    /** Number of shots per charge. */
    private static final int SHOTS = 16;

    /** Base damage of each strike. */
    private static final float FLAT_DAMAGE = 3.0f;
    /** Extra damage as a fraction of the victim's max health. */
    private static final float MAX_HEALTH_FRACTION = 0.005f;

    /** Base radius of the strike area in blocks; the radius stat adds to it. */
    private static final double STRIKE_RADIUS = 2.0;

    /** Base aim distance in blocks; each range level adds 4. */
    private static final double AIM_RANGE = 42.0;

    public int defaultSoulCost() {
        // 28 souls per pulse.
        return 14 * 2;
    }

    public int defaultCastUp() {
        return CAST_UP;
    }

    public int Cooldown() {
        return PULSE_INTERVAL;
    }

    public int shotsNumber() {
        return SHOTS;
    }

    public int defaultSpellCooldown() {
        return 70;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.RANGE.get(), ModEnchantments.RADIUS.get());
    }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        Vec3 impact = aimPoint(worldIn, caster, spellStat);
        if (impact == null) {
            // Nothing to strike within reach.
            return;
        }

        // Visual-only bolt at the impact point.
        LightningBolt bolt = EntityType.f_20465_.m_20615_(worldIn);
        if (bolt != null) {
            bolt.m_20219_(Vec3.m_82539_(BlockPos.m_274446_(impact)));
            bolt.m_20874_(true);
            worldIn.m_7967_(bolt);
        }
        worldIn.m_8767_(ParticleTypes.f_175830_, impact.f_82479_, impact.f_82480_ + 0.5, impact.f_82481_, 8, 0.8,
                0.1, 0.8, 0.06);
        worldIn.m_8767_(ParticleTypes.f_123747_, impact.f_82479_, impact.f_82480_, impact.f_82481_, 1, 0, 0, 0, 0);

        // The radius stat adds whole blocks. A stat of 2 gives 4, an 8-block cube around the
        // impact whose corners reach past 4.
        double radius = STRIKE_RADIUS + spellStat.getRadius();
        AABB area = new AABB(impact.f_82479_ - radius, impact.f_82480_ - radius, impact.f_82481_ - radius,
                impact.f_82479_ + radius, impact.f_82480_ + radius, impact.f_82481_ + radius);
        for (LivingEntity target : worldIn.m_6443_(LivingEntity.class, area,
                hit -> AstrologyTargets.isFoe(caster, hit))) {
            // Example: a victim with 200 max health takes 3 + 1 = 4.
            float percent = target.m_21233_() * MAX_HEALTH_FRACTION;
            // Knockback and lift apply only when the hurt call reports damage.
            if (target.m_6469_(ModDamageTypes.starlight(worldIn, caster), FLAT_DAMAGE + percent)) {
                // Knock the target away from the caster and lift it.
                target.m_147240_(0.4D, caster.m_20185_() - target.m_20185_(), caster.m_20189_() - target.m_20189_());
                Vec3 motion = target.m_20184_();
                // The max raises weak or downward vertical motion to 0.28 but leaves a stronger
                // upward speed as is.
                target.m_20334_(motion.f_82479_, Math.max(motion.f_82480_, 0.28D), motion.f_82481_);
                target.f_19812_ = true;
            }
        }
    }

    /**
     * Where the bolt falls: the position of a foe under the aim, else the block the aim ray hits, else the
     * ground below the end of the ray; null if there is no ground there either.
     */
    @Nullable
    private Vec3 aimPoint(ServerLevel worldIn, LivingEntity caster, SpellStat spellStat) {
        Vec3 eye = caster.m_146892_();
        // Example: range level 3 gives 42 + 12 = 54 blocks of reach.
        double reach = AIM_RANGE + (double) spellStat.getRange() * 4.0D;
        Vec3 end = eye.m_82549_(caster.m_20154_().m_82541_().m_82490_(reach));

        // The entity search stops at the first block in the way.
        HitResult wall = worldIn.m_45547_(new ClipContext(
                eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
        // The entity search ends at the first wall hit, so foes behind blocks are never locked.
        Vec3 stop = wall.m_6662_() == HitResult.Type.BLOCK ? wall.m_82450_() : end;

        LivingEntity mark = lockedTarget(worldIn, caster, eye, stop);
        if (mark != null) {
            return mark.m_20182_();
        }
        if (wall.m_6662_() == HitResult.Type.BLOCK) {
            return wall.m_82450_();
        }
        // Open sky: fall to the ground beneath the end of the aim.
        Vec3 skyTop = new Vec3(end.f_82479_, Math.min(worldIn.m_151558_() - 1.0, end.f_82480_),
                end.f_82481_);
        Vec3 skyBottom = new Vec3(end.f_82479_, worldIn.m_141937_(), end.f_82481_);
        HitResult ground = worldIn.m_45547_(new ClipContext(
                skyTop, skyBottom, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
        return ground.m_6662_() == HitResult.Type.BLOCK
                ? ground.m_82450_().m_82520_(0.0D, 0.05D, 0.0D)
                : null;
    }

    /** The foe hit by the aim segment from {@code eye} to {@code stop}, if any. */
    @Nullable
    private LivingEntity lockedTarget(ServerLevel worldIn, LivingEntity caster, Vec3 eye, Vec3 stop) {
        EntityHitResult hit = ProjectileUtil.m_37304_(worldIn, caster, eye, stop,
                caster.m_20191_().m_82369_(stop.m_82546_(eye)).m_82400_(1.0D),
                entity -> entity.m_6087_() && !entity.m_5833_());
        if (hit != null && hit.m_82443_() instanceof LivingEntity living) {
            // A non-foe under the aim gives null, and the strike then falls on the block or ground
            // instead.
            return AstrologyTargets.isFoe(caster, living) ? living : null;
        }
        return null;
    }

    @Override
    @Nullable
    protected CelestialBody requiredSighting() {
        return CelestialBody.JUPITER;
    }
}
