package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.ModEntityTypes;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * <b>Cometfall</b>, a Starcalling spell. Launches a {@link CometProjectile} from just in front of
 * the caster's eyes along their gaze. Its damage grows with the spell's potency and with the
 * caster's astrology potency.
 */
public class CometSpell extends Spell {

    /** Base comet damage; potency stacks on top. */
    private static final float BASE_DAMAGE = 15.0f;

    /** Damage added per potency level, from the spell and from the caster's astrology stats. */
    private static final float DAMAGE_PER_POTENCY = 4.0f;

    /** Launch speed, blocks per tick. */
    private static final double COMET_SPEED = 1.8d;

    public int defaultSoulCost() {
        return 30;
    }

    /** Astrology stats discount the soul cost. */
    @Override
    public int soulCost(LivingEntity caster, ItemStack staff) {
        return AstrologyStats.discountedSoulCost(caster, super.soulCost(caster, staff));
    }

    public int defaultCastDuration() {
        return 0;
    }

    public int defaultSpellCooldown() {
        return 60;
    }

    /** The caster's astrology cast-speed multiplier scales the cast duration. */
    @Override
    public int castDuration(LivingEntity caster, ItemStack staff) {
        return Math.max(0,
                (int)(super.castDuration(caster, staff) * AstrologyStats.castSpeedMultiplier(caster)));
    }

    @Override
    public int spellCooldown(LivingEntity caster) {
        return Math.max(0,
                (int)(super.spellCooldown(caster) * AstrologyStats.cooldownMultiplier(caster)));
    }

    @Override
    public SpellType getSpellType() {
        return ModSpellTypes.STARCALLING;
    }

    public List<SpellType> getSpellTypes() {
        return List.of(ModSpellTypes.STARCALLING);
    }

    public void useParticle(Level world, LivingEntity caster, ItemStack staff) {
        AstrologyChargeParticles.emit(world, caster, staff);
    }

    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat soulStats) {
        float damage = BASE_DAMAGE
                + DAMAGE_PER_POTENCY * soulStats.getPotency()
                + DAMAGE_PER_POTENCY * (float) AstrologyStats.potency(caster);

        Vec3 eye = caster.m_146892_();
        Vec3 aim = caster.m_20154_().m_82541_();
        CometProjectile comet = new CometProjectile(ModEntityTypes.COMET.get(), level);
        comet.m_5602_(caster);
        comet.m_6034_(eye.f_82479_ + aim.f_82479_ * 0.6,
                eye.f_82480_ + aim.f_82480_ * 0.6 - 0.1,
                eye.f_82481_ + aim.f_82481_ * 0.6);
        comet.m_20256_(aim.m_82490_(COMET_SPEED));
        comet.setDamage(damage);
        level.m_7967_(comet);

        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }
}
