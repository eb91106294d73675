package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.init.ModSounds;
import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEffects;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Wraps the caster in the {@link ModEffects#CRYSTAL_AEGIS Crystal Aegis}: a ward that grows with the
 * health the caster is missing (see AstrologyEvents). Potency raises its level, duration lengthens it.
 * <p>
 * When the ward is removed or runs out, {@link #onAegisRemoved} and {@link #onAegisExpired} hand back
 * the absorption pool the caster held before it.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public class CrystalAegisSpell extends AstrologySpell {
    private static final int BASE_DURATION = 400;
    private static final int DURATION_PER_LEVEL = 100;
    /** The highest amplifier potency can reach: 10 × 4 = 40 absorption at full missing health. */
    private static final int MAX_AMPLIFIER = 3;

    @Override
    public int defaultSoulCost() {
        return 30;
    }

    @Override
    public int defaultCastDuration() {
        return 20;
    }

    @Override
    public int defaultSpellCooldown() {
        return 400;
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.DURATION.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        // Duration level 2 gives 400 + 200 = 600 ticks.
        int duration = BASE_DURATION + DURATION_PER_LEVEL * spellStat.getDuration();
        int amplifier = Math.min(MAX_AMPLIFIER, Math.max(0, spellStat.getPotency()));
        caster.m_7292_(new MobEffectInstance(ModEffects.CRYSTAL_AEGIS.get(), duration, amplifier, false, true, true));
        level.m_8767_(AstralMoteOptions.COLD, caster.m_20185_(), caster.m_20186_() + caster.m_20206_() * 0.5,
                caster.m_20189_(), 36, 0.5, 0.7, 0.5, 0.04);
        playSound(level, caster, ModSounds.CAST_SPELL.get());
    }

    // ===== End of the ward =====
    //
    // The effect is a plain marker, so the absorption baseline AstrologyEvents captured is restored
    // here, whichever way the ward ends.

    @SubscribeEvent
    public static void onAegisRemoved(MobEffectEvent.Remove event) {
        if (event.getEffect() == ModEffects.CRYSTAL_AEGIS.get() && !event.getEntity().m_9236_().f_46443_) {
            AstrologyEvents.endCrystalAegis(event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onAegisExpired(MobEffectEvent.Expired event) {
        MobEffectInstance expired = event.getEffectInstance();
        if (expired != null && expired.m_19544_() == ModEffects.CRYSTAL_AEGIS.get()
                && !event.getEntity().m_9236_().f_46443_) {
            AstrologyEvents.endCrystalAegis(event.getEntity());
        }
    }
}
