/*
 * Casting aims a ray from the caster's eyes and turns its end into a free spot. It spawns a quasar
 * there, with radius and lifetime scaled by the spell's enchantment levels, then plays particles
 * and a sound at that spot and a cast sound at the caster. If no free spot is found, nothing is
 * spawned or played.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.AstralMoteOptions;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Opens a {@link QuasarEntity} where the caster aims. Radius and Duration enchantments
 * grow its radius and lifetime. Requires a sighting of the black hole.
 */
public class QuasarSpell extends AstrologySpell {

    private static final int COOLDOWN = 600;
    private static final int LIFETIME = 200;
    private static final int LIFETIME_PER_LEVEL = 40;
    private static final double BASE_RADIUS = 10.0;
    private static final double RADIUS_PER_LEVEL = 2.0;
    private static final int IGNITE_SECONDS = 4;
    /**
     * Length of the aiming ray from the eyes, so a miss places the quasar at its far end, 14
     * blocks out.
     */
    private static final double PLACE_REACH = 14.0;

    @Override public int defaultSoulCost() { return 250; }
    @Override public int defaultSpellCooldown() { return COOLDOWN; }
    @Override public int defaultCastDuration() { return 60; }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.RADIUS.get(), ModEnchantments.DURATION.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack stack, SpellStat stat) {
        Vec3 at = placement(level, caster);
        // With no free spot the method returns before spawning, so no entity, particles or sounds
        // are produced.
        if (at == null) {
            return;
        }
        // With Radius level 2 and Duration level 1, this opens a quasar with a radius of 10 + 2·2
        // = 14 blocks that stays open for 200 + 40 = 240 ticks of its age before collapsing.
        QuasarEntity.open(level, caster, at,
                BASE_RADIUS + RADIUS_PER_LEVEL * stat.getRadius(),
                LIFETIME + LIFETIME_PER_LEVEL * stat.getDuration(),
                IGNITE_SECONDS);
        level.m_8767_(ParticleTypes.f_123747_, at.f_82479_, at.f_82480_, at.f_82481_, 1, 0, 0, 0, 0);
        level.m_8767_(AstralMoteOptions.COLD, at.f_82479_, at.f_82480_, at.f_82481_, 80, 0.2, 0.2, 0.2, 0.45);
        level.m_5594_(null, BlockPos.m_274446_(at), SoundEvents.f_11736_, SoundSource.HOSTILE, 2.0F, 1.6F);
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }

    /**
     * Where the quasar goes: the aimed point within reach, pulled half a block off a hit
     * surface. If that spot is blocked, three blocks above the caster if that is free,
     * otherwise nowhere.
     */
    @Nullable
    private static Vec3 placement(ServerLevel level, LivingEntity caster) {
        Vec3 eye = caster.m_146892_();
        Vec3 end = eye.m_82549_(caster.m_20252_(1.0F).m_82490_(PLACE_REACH));
        BlockHitResult hit = level.m_45547_(new ClipContext(eye, end,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
        // A miss keeps the ray's end point. A hit is pushed half a block along the struck face's
        // normal, so hitting the top of a block at y = 64 gives y = 64.5.
        Vec3 aimed = hit.m_6662_() == HitResult.Type.MISS
                ? hit.m_82450_()
                : hit.m_82450_().m_82520_(hit.m_82434_().m_122429_() * 0.5,
                        hit.m_82434_().m_122430_() * 0.5, hit.m_82434_().m_122431_() * 0.5);
        BlockPos block = BlockPos.m_274446_(aimed);
        // Air counts as free here, as well as replaceable blocks. The overhead fallback below uses
        // only the replaceable test.
        if (level.m_8055_(block).m_247087_() || level.m_8055_(block).m_60795_()) {
            return aimed;
        }
        // Measured from the caster's block position, not from its eyes.
        BlockPos overhead = caster.m_20183_().m_6630_(3);
        return level.m_8055_(overhead).m_247087_() ? Vec3.m_82512_(overhead) : null;
    }

    @Nullable
    @Override
    protected CelestialBody requiredSighting() {
        return CelestialBody.BLACK_HOLE;
    }
}
