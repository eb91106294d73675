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
 * Summons a {@link SandWhirlEntity} on the ground where the caster looks; the whirl is aimed
 * along the caster's look. Potency raises its damage, duration extends its lifetime and range
 * extends how far ahead it is placed.
 */
public class MarsSpell extends AstrologySpell {

    private static final float PELLET_DAMAGE = 6.0F;
    private static final float DAMAGE_PER_POTENCY = 1.0F;
    private static final double PLACE_DISTANCE = 2.5;   // base reach before the range bonus.

    @Override
    public int defaultSoulCost() {
        return 32;
    }

    @Override
    public int defaultCastDuration() {
        return 10;
    }

    @Override
    public int defaultSpellCooldown() {
        return 100;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.DURATION.get(), ModEnchantments.RANGE.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stat) {
        // Damage comes from PELLET_DAMAGE plus DAMAGE_PER_POTENCY per potency level through the
        // shared helper.
        float damage = scaledDamage(caster, stat, PELLET_DAMAGE, DAMAGE_PER_POTENCY);
        Vec3 eye = caster.m_146892_();
        Vec3 look = caster.m_20154_().m_82541_();

        // Aim where the cast ray meets terrain, or at full reach on a miss; then drop to the ground below.
        double reach = PLACE_DISTANCE + stat.getRange() * 2.0;
        // Fluids are ignored, so the ray passes through water to the block behind it.
        HitResult hit = level.m_45547_(new ClipContext(eye, eye.m_82549_(look.m_82490_(reach)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
        Vec3 centre = groundPoint(level, caster,
                hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82450_() : eye.m_82549_(look.m_82490_(reach)));

        SandWhirlEntity whirl = new SandWhirlEntity(ModEntityTypes.SAND_WHIRL.get(), level);
        whirl.m_5602_(caster);
        whirl.m_146884_(centre);
        whirl.setDamage(damage);
        // 180 ticks base plus 30 per duration level, e.g. level 2 gives 240 ticks.
        whirl.setLifetime(180 + stat.getDuration() * 30);
        whirl.aim(look);
        level.m_7967_(whirl);
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }

    /** Drop the point onto solid ground below it; without ground, use the caster's height. */
    private static Vec3 groundPoint(ServerLevel level, LivingEntity caster, Vec3 around) {
        // The ray starts at the aimed point, so the first block met going down is used; under a
        // roof or overhang the whirl lands on the ground beneath it.
        double top = around.f_82480_;
        Vec3 from = new Vec3(around.f_82479_, top, around.f_82481_);
        Vec3 to = new Vec3(around.f_82479_, level.m_141937_(), around.f_82481_);
        HitResult ground = level.m_45547_(new ClipContext(from, to,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
        return ground.m_6662_() == HitResult.Type.BLOCK
                ? ground.m_82450_().m_82520_(0.0, 0.05, 0.0)
                : new Vec3(around.f_82479_, caster.m_20186_(), around.f_82481_);
    }

    @Override
    protected @Nullable CelestialBody requiredSighting() {
        return CelestialBody.MARS;
    }
}
