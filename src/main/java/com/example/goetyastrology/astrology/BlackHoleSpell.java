package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEntityTypes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;

/**
 * Opens a {@link BlackHoleEntity} where the caster aims. Duration lengthens how long the disc holds,
 * range how far it can be placed. Requires a sighting of the black hole.
 * <p>
 * Socketed in Tyr's Edge, this focus is what gives the blade its black-hole pull (TyrEdgeItem).
 */
public class BlackHoleSpell extends AstrologySpell {
    /** The entity's own default hold, 8 seconds. */
    private static final int LIFETIME = 160;
    private static final int LIFETIME_PER_LEVEL = 40;
    private static final int PLACE_REACH = 16;
    private static final int REACH_PER_LEVEL = 2;
    /** How far a hole aimed at a wall is drawn back toward the caster, so its core sits in the open. */
    private static final double WALL_STANDOFF = 1.0;

    @Override
    public int defaultSoulCost() {
        return 300;
    }

    @Override
    public int defaultCastDuration() {
        return 60;
    }

    @Override
    public int defaultSpellCooldown() {
        // A minute: the hole outclasses the Quasar, which waits 30 seconds.
        return 1200;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.DURATION.get(), ModEnchantments.RANGE.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stat) {
        Vec3 at = placement(level, caster, PLACE_REACH + REACH_PER_LEVEL * stat.getRange());
        // Duration level 2 gives 160 + 80 = 240 ticks of hold. A hole opened near an older one
        // folds into it and extends that one instead (BlackHoleEntity).
        BlackHoleEntity hole = new BlackHoleEntity(ModEntityTypes.BLACK_HOLE.get(), level)
                .setOwner(caster)
                .setLifetime(LIFETIME + LIFETIME_PER_LEVEL * stat.getDuration());
        hole.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        level.m_7967_(hole);

        level.m_8767_(ParticleTypes.f_123747_, at.f_82479_, at.f_82480_, at.f_82481_, 1, 0, 0, 0, 0);
        // Speed is negative so the motes rush inward.
        level.m_8767_(AstralMoteOptions.VIOLET, at.f_82479_, at.f_82480_, at.f_82481_, 60, 2.0, 2.0, 2.0, -0.3);
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }

    /**
     * The aimed point within {@code reach}: the full reach through open air, otherwise the wall the
     * look meets, drawn back {@link #WALL_STANDOFF} toward the caster.
     */
    private static Vec3 placement(ServerLevel level, LivingEntity caster, int reach) {
        Vec3 eye = caster.m_146892_();
        Vec3 look = caster.m_20154_().m_82541_();
        Vec3 hit = StarlightSpell.clipToBlock(level, caster, eye, look, reach);
        // A point short of the full reach means a block stopped the look.
        boolean walled = hit.m_82557_(eye) < (double) reach * reach - 1.0e-3;
        return walled ? hit.m_82546_(look.m_82490_(WALL_STANDOFF)) : hit;
    }

    @Nullable
    @Override
    protected CelestialBody requiredSighting() {
        return CelestialBody.BLACK_HOLE;
    }
}
