package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEffects;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Aldebaran, the hunter's eye: locks the foe under the caster's aim as its quarry and marks the
 * caster with {@link ModEffects#ALDEBARAN_MARK}. While the mark lasts, the caster's hits on a locked
 * quarry are multiplied by {@link #damageMultiplier} (AstrologyEvents). Requires Aldebaran to have
 * been sighted.
 * <p>
 * The lock is kept on the quarry itself, as the game time it holds until, so it survives a reload
 * just as the mark does.
 */
public class AldebaranSpell extends AstrologySpell {
    /** Persistent-data key on the quarry: the game time its lock runs out. */
    private static final String QUARRY_UNTIL_TAG = "GoetyAstrologyQuarryUntil";

    private static final int BASE_DURATION = 300;
    private static final int DURATION_PER_LEVEL = 60;
    private static final int LOCK_RANGE = 48;
    private static final double LOCK_INFLATE = 0.8D;
    private static final float BASE_BONUS = 0.30F;
    private static final float BONUS_PER_LEVEL = 0.10F;
    /** Potency past this adds nothing: amplifier 4 is already a ×1.7 hit. */
    private static final int MAX_AMPLIFIER = 4;

    /** Aldebaran's ember orange. */
    private static final AstralMoteOptions EMBER = new AstralMoteOptions(new Vector3f(1.0F, 0.48F, 0.29F), 1.0F);

    @Override
    public int defaultSoulCost() {
        return 30;
    }

    @Override
    public int defaultCastDuration() {
        return 10;
    }

    @Override
    public int defaultSpellCooldown() {
        return 300;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.DURATION.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        LivingEntity quarry = lockTarget(level, caster, caster.m_20154_().m_82541_());
        // Nothing to hunt means no lock and no mark.
        if (quarry == null) {
            return;
        }
        // Duration level 2 gives 300 + 120 = 420 ticks, for the lock and the mark alike.
        int duration = BASE_DURATION + DURATION_PER_LEVEL * spellStat.getDuration();
        int amplifier = Math.min(MAX_AMPLIFIER, Math.max(0, spellStat.getPotency()));

        // A later lock simply moves the expiry; an earlier quarry keeps its own until it runs out.
        quarry.getPersistentData().m_128356_(QUARRY_UNTIL_TAG, level.m_46467_() + duration);
        // The quarry glows so the hunter can keep it in sight through walls.
        quarry.m_147215_(new MobEffectInstance(MobEffects.f_19619_, duration, 0, false, false), caster);
        caster.m_7292_(new MobEffectInstance(ModEffects.ALDEBARAN_MARK.get(), duration, amplifier, false, true, true));

        level.m_8767_(EMBER, quarry.m_20185_(), quarry.m_20186_() + quarry.m_20206_() * 0.5, quarry.m_20189_(),
                24, 0.3, 0.5, 0.3, 0.03);
        level.m_8767_(EMBER, caster.m_20185_(), caster.m_20188_(), caster.m_20189_(), 12, 0.3, 0.2, 0.3, 0.02);
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }

    /**
     * The foe along the caster's view, up to the first block within {@link #LOCK_RANGE}. A mob caster
     * that aims at nothing falls back to its own target, if that is a foe.
     */
    @Nullable
    private static LivingEntity lockTarget(ServerLevel level, LivingEntity caster, Vec3 aim) {
        Vec3 from = caster.m_146892_();
        Vec3 to = StarlightSpell.clipToBlock(level, caster, from, aim, LOCK_RANGE);
        EntityHitResult hit = ProjectileUtil.m_37304_(level, caster, from, to,
                new AABB(from, to).m_82400_(LOCK_INFLATE),
                e -> e.m_6087_() && AstrologyTargets.isFoe(caster, e));
        if (hit != null && hit.m_82443_() instanceof LivingEntity living) {
            return living;
        }
        if (caster instanceof Mob mob && AstrologyTargets.isFoe(caster, mob.m_5448_())) {
            return mob.m_5448_();
        }
        return null;
    }

    /** The quarries locked in {@code level}, as of its current game time. */
    public static Quarry quarryOf(Level level) {
        return new Quarry(level.m_46467_());
    }

    /** Damage multiplier a hunter's mark of this amplifier gives against its quarry. */
    public static float damageMultiplier(int amplifier) {
        // Amplifier 0 gives ×1.3; amplifier 2 gives ×1.5.
        return 1.0F + BASE_BONUS + BONUS_PER_LEVEL * Math.max(0, amplifier);
    }

    /** A view of one level's locks at one game time. */
    public record Quarry(long gameTime) {
        /** True while the victim carries a lock that has not yet run out. */
        public boolean matches(LivingEntity victim) {
            CompoundTag data = victim.getPersistentData();
            return data.m_128441_(QUARRY_UNTIL_TAG) && data.m_128454_(QUARRY_UNTIL_TAG) >= gameTime;
        }
    }

    @Override
    @Nullable
    protected CelestialBody requiredSighting() {
        return CelestialBody.ALDEBARAN;
    }
}
