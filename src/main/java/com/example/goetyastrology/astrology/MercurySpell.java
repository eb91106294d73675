/*
 * Spell that fires one Mercury bolt from the caster's eyes along the look direction. It reads the
 * focus's selected effects from the staff, scales damage through scaledDamage, sets owner,
 * position, velocity, damage and effects on the bolt, adds it to the level and plays the cast
 * sound. It requires a Mercury sighting.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.ModEntityTypes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;

/** Quicksilver — fires a bolt carrying whatever the focus has learned and currently selects.
 *  Potency sharpens the hit. */
public class MercurySpell extends AstrologySpell {
    private static final float BASE_DAMAGE = 9.0F;
    /**
     * Passed with the base to scaledDamage; only Potency is accepted, so speed stays fixed.
     */
    private static final float DAMAGE_PER_POTENCY = 1.5F;
    private static final double SPEED = 1.6;

    @Override
    public int defaultSoulCost() {
        return 30;
    }

    @Override
    public int defaultCastDuration() {
        return 14;
    }

    @Override
    public int defaultSpellCooldown() {
        return 60;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stats) {
        // Already copies, capped at MAX_SELECTED; setEffects copies them again.
        List<MobEffectInstance> effects = MercuryLibrary.selected(IWand.getFocus(staff));
        float damage = scaledDamage(caster, stats, BASE_DAMAGE, DAMAGE_PER_POTENCY);

        Vec3 eye = caster.m_146892_();
        // Normalised so the 0.6 offset and the 1.6 speed are exact lengths.
        Vec3 look = caster.m_20154_().m_82541_();
        MercuryBoltEntity bolt = new MercuryBoltEntity(ModEntityTypes.MERCURY_BOLT.get(), level);
        // Set before spawning so the bolt's foe filter and damage attribution use the caster.
        bolt.m_5602_(caster);
        // Starting 0.6 ahead of the eyes.
        bolt.m_146884_(eye.m_82549_(look.m_82490_(0.6)));
        bolt.m_20256_(look.m_82490_(SPEED));
        bolt.setDamage(damage);
        bolt.setEffects(effects);
        level.m_7967_(bolt);

        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }

    @Nullable
    @Override
    protected CelestialBody requiredSighting() {
        return CelestialBody.MERCURY;
    }
}
