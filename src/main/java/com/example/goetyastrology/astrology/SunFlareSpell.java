package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.events.spell.StartMagicEvent;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sun Flare: a fan of solar bolts launched from just behind the caster. Each bolt applies
 * Ruin; if the caster is aiming at a foe when it fires, the bolts home on it.
 *
 * The caster gets a brief Sun Halo effect as a tell — see {@code ModEffects.SUN_HALO} and
 * {@link #onCastStart}.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public class SunFlareSpell extends AstrologySpell {

    private static final int ARROW_COUNT = 6;
    private static final float BASE_DAMAGE = 6.0F;
    private static final float DAMAGE_PER_POTENCY = 1.0F;
    private static final int RUIN_TICKS = 20 * 8;
    private static final double SPEED = 2.0D;
    /** Spawn the arrows a little behind the eye so they don't immediately hit the caster. */
    private static final double RING_BEHIND = 1.15D;
    private static final double RING_DROP = 0.2D;
    private static final double RING_SPREAD = 1.1D;

    /** The tiny pre-cast tell — see {@code ModEffects.SUN_HALO}. */
    private static final int HALO_TICKS = 26; // outlasts the default cast duration (16)

    @SubscribeEvent
    public static void onCastStart(StartMagicEvent e) {
        if (!(e.getSpell() instanceof SunFlareSpell)) return;
        // The halo is applied on the server only; the client-side event does nothing.
        if (e.getEntity().m_9236_().f_46443_) return;
        // Ambient, with particles and icon turned off.
        e.getEntity().m_7292_(new MobEffectInstance(ModEffects.SUN_HALO.get(), HALO_TICKS, 0, true, false, false));
    }

    @Override public int defaultSoulCost() { return 28; }
    /**
     * HALO_TICKS (26) is chosen to outlast this duration. Raising it past 26 lets the halo end
     * before the cast does.
     */
    @Override public int defaultCastDuration() { return 16; }
    @Override public int defaultSpellCooldown() { return 80; }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.DURATION.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staffStack, SpellStat spellStat) {
        float dmg = scaledDamage(caster, spellStat, BASE_DAMAGE, DAMAGE_PER_POTENCY);
        // 160 ticks plus 40 per DURATION level. For example, level 2 gives 240 ticks.
        int ruinTicks = RUIN_TICKS + spellStat.getDuration() * 40;
        Vec3 aim = caster.m_20154_().m_82541_();
        // The lock is taken once, at release. Every bolt homes on it with MISSILE_HOMING, or flies
        // straight if there is no lock.
        LivingEntity lock = lockTarget(level, caster, aim);
        spawnFan(level, caster, aim, dmg, ruinTicks, lock, MISSILE_HOMING);
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }

    /**
     * The foe along the caster's view (generous inflate — "mostly in front"), up to the
     * first block within range. Null if no living foe is on that line.
     */
    @Nullable
    private static LivingEntity lockTarget(ServerLevel level, LivingEntity caster, Vec3 aim) {
        Vec3 from = caster.m_146892_();
        // The lock ray stops at the first block within 48, so a foe behind a wall cannot be
        // locked.
        Vec3 to = StarlightSpell.clipToBlock(level, caster, from, aim, LOCK_RANGE);
        net.minecraft.world.phys.EntityHitResult hit = net.minecraft.world.entity.projectile.ProjectileUtil
                .m_37304_(level, caster, from, to, new net.minecraft.world.phys.AABB(from, to).m_82400_(LOCK_INFLATE),
                        e -> e.m_6087_() && e.m_6084_() && AstrologyTargets.isFoe(caster, e));
        // The hit is checked again for being alive before it is returned.
        if (hit != null && hit.m_82443_() instanceof LivingEntity le && le.m_6084_()) return le;
        return null;
    }

    private static final int LOCK_RANGE = 48;
    private static final double LOCK_INFLATE = 0.8D;

    /**
     * Launch a fan of ruining solar bolts along {@code aim}. {@code homingTarget} null =
     * a plain straight fan; otherwise every bolt homes on {@code homingTarget} with
     * strength {@code homingStrength}.
     */
    static void spawnFan(ServerLevel level, LivingEntity caster, Vec3 aim, float dmg, int ruinTicks,
                         @Nullable LivingEntity homingTarget, double homingStrength) {
        Vec3 right = new Vec3(-aim.f_82481_, 0, aim.f_82479_);
        right = right.m_82556_() < 1.0e-6 ? new Vec3(1, 0, 0) : right.m_82541_();
        // right × aim gives the fan's local up vector, perpendicular to both.
        Vec3 up = right.m_82537_(aim).m_82541_();
        // 1.15 blocks behind the eye and 0.2 blocks below it.
        Vec3 ringCenter = caster.m_146892_().m_82546_(aim.m_82490_(RING_BEHIND)).m_82492_(0, RING_DROP, 0);
        for (int i = 0; i < ARROW_COUNT; i++) {
            // Each spawn point is offset by up to ±0.55 along right and ±0.55 on the world
            // vertical axis, not along up.
            Vec3 spawn = ringCenter
                    .m_82549_(right.m_82490_((level.f_46441_.m_188500_() - 0.5D) * RING_SPREAD))
                    .m_82520_(0, (level.f_46441_.m_188500_() - 0.5D) * RING_SPREAD, 0);
            SolarBoltEntity bolt = new SolarBoltEntity(ModEntityTypes.SOLAR_BOLT.get(), level);
            // Owner is set before the bolt is added to the level.
            bolt.m_5602_(caster);
            bolt.m_6034_(spawn.f_82479_, spawn.f_82480_, spawn.f_82481_);
            // Normalised after jitter, so the deflection changes direction but not speed.
            Vec3 dir = jitter(aim, right, up, level.f_46441_).m_82541_();
            // Speed falls in the range 1.8 to 2.0.
            double speed = SPEED * (0.9D + level.f_46441_.m_188500_() * 0.1D);
            bolt.m_20256_(dir.m_82490_(speed));
            bolt.setDamage(dmg).setRuinTicks(ruinTicks);
            if (homingTarget != null) {
                bolt.setHomingTarget(homingTarget);
                bolt.setHomingStrength(homingStrength);
            }
            level.m_7967_(bolt);
        }
    }

    /** Homing strength this spell's fan uses on its lock. */
    public static final double MISSILE_HOMING = 0.22D;
    /** A weaker homing strength, for a gentle drift toward the target. */
    public static final double DRIFT_HOMING = 0.08D;

    /** Total width of the random yaw/pitch deflection added to each bolt's direction. */
    private static final double LAUNCH_SPREAD = 0.10D;

    private static Vec3 jitter(Vec3 aim, Vec3 right, Vec3 up, net.minecraft.util.RandomSource r) {
        // Small lateral/vertical deflection so the fan isn't ruler-drawn.
        double yawJitter = (r.m_188500_() - 0.5D) * LAUNCH_SPREAD;
        double pitchJitter = (r.m_188500_() - 0.5D) * LAUNCH_SPREAD;
        // Each offset is within ±0.05 along right and up. On a unit aim that is about ±3 degrees.
        return aim.m_82549_(right.m_82490_(yawJitter)).m_82549_(up.m_82490_(pitchJitter));
    }
}
