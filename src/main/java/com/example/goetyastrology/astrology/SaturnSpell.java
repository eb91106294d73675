package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.ModEntityTypes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Saturn spell: looses three wheels in a line along the caster's look. Each flies out to a set
 * range, turns and comes back, damaging foes it passes on either leg.
 *
 * <p>{@code RANGE} sets how far the wheels fly (via {@link SaturnWheelEntity#send}), stopping short
 * at the first block in the way; {@code POTENCY} sets their damage.
 */
public class SaturnSpell extends AstrologySpell {

    /** Wheels loosed in the line. */
    private static final int WHEEL_COUNT = 3;
    /**
     * Base damage and the step per POTENCY level, both passed to scaledDamage.
     */
    private static final float WHEEL_DAMAGE = 6.0f;
    private static final float DAMAGE_PER_POTENCY = 1.0f;

    public int defaultSoulCost() { return 34; }
    public int defaultCastDuration() { return 20; }
    public int defaultSpellCooldown() { return 90; }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.RANGE.get(), ModEnchantments.POTENCY.get());
    }

    @Override
    public void SpellResult(ServerLevel world, LivingEntity caster, ItemStack staff, SpellStat stat) {
        float damage = scaledDamage(caster, stat, WHEEL_DAMAGE, DAMAGE_PER_POTENCY);

        Vec3 origin = caster.m_146892_();
        Vec3 look = caster.m_20154_().m_82541_();

        // How far the wheels fly: RANGE, cut short by the first block in the way.
        float range = wheelRange(world, caster, stat, origin, look);

        for (int i = 0; i < WHEEL_COUNT; i++) {
            // The wheels start 0.6, 1.2 and 1.8 blocks along the look from the eyes, never past
            // the measured distance, and each returns to its own start.
            double offset = Math.min(0.6 * (i + 1), range);
            Vec3 start = origin.m_82549_(look.m_82490_(offset));
            SaturnWheelEntity wheel = new SaturnWheelEntity(ModEntityTypes.SATURN_WHEEL.get(), world);
            wheel.m_5602_(caster);
            wheel.m_146884_(start);
            wheel.setDamage(damage);
            // Each wheel's range is cut by its start offset, so every far end lies at the
            // measured distance.
            wheel.send(start, look, (float) (range - offset));
            world.m_7967_(wheel);
        }

        playSound(world, caster, ModSounds.CAST_SPELL.get());
    }

    /** Distance to the first block in the way, or the full RANGE reach if there is none. */
    private static float wheelRange(ServerLevel world, LivingEntity caster, SpellStat stat,
                                    Vec3 origin, Vec3 look) {
        // Example: RANGE 0 gives 8 blocks and RANGE 3 gives 14.
        double fuel = 8.0 + stat.getRange() * 2.0;
        HitResult hit = world.m_45547_(new ClipContext(
                origin, origin.m_82549_(look.m_82490_(fuel)), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, caster));
        // The distance is measured from the eyes. With no block hit the full reach is used.
        return (float) (hit.m_6662_() == HitResult.Type.BLOCK
                ? hit.m_82450_().m_82554_(origin) : fuel);
    }

    @Nullable
    @Override
    protected CelestialBody requiredSighting() {
        return CelestialBody.SATURN;
    }
}
