package com.example.goetyastrology;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for the mod's effects. Most are markers: what they do is worked out by the events and
 * spells that look for them.
 */
public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "goety_astrology");

    /** Lunacy: damage taken and dealt grow with the rank (ModEvents). */
    public static final RegistryObject<MobEffect> LUNATICAL = marker("lunatical", MobEffectCategory.HARMFUL, 0x7A5CC8);
    public static final RegistryObject<MobEffect> HALLUCINATION_ADDICTION = marker("hallucination_addiction", MobEffectCategory.HARMFUL, 0xB05FD6);
    public static final RegistryObject<MobEffect> LUNAR_GRACE = marker("lunar_grace", MobEffectCategory.BENEFICIAL, 0xD2E6FF);
    public static final RegistryObject<MobEffect> ASTEROID_BELT = marker("asteroid_belt", MobEffectCategory.BENEFICIAL, 0x8C7A66);
    public static final RegistryObject<MobEffect> ASTRAL_SLAM = marker("astral_slam", MobEffectCategory.NEUTRAL, 0x6F8CFF);
    /** On the hunter; its amplifier sets the damage bonus against the quarry. */
    public static final RegistryObject<MobEffect> ALDEBARAN_MARK = marker("aldebaran_mark", MobEffectCategory.BENEFICIAL, 0xFF8A4C);
    public static final RegistryObject<MobEffect> AZHA_ENTHRONED = marker("azha_enthroned", MobEffectCategory.BENEFICIAL, 0xE8C48A);
    public static final RegistryObject<MobEffect> CRYSTAL_AEGIS = marker("crystal_aegis", MobEffectCategory.BENEFICIAL, 0x9FE8FF);
    public static final RegistryObject<MobEffect> METEOR_RIDE = marker("meteor_ride", MobEffectCategory.NEUTRAL, 0xFF6A2A);
    /** Per level: +3% movement speed and +6% attack speed, the rates Tyr's Edge gives per body. */
    public static final RegistryObject<MobEffect> PLEIADES = MOB_EFFECTS.register("pleiades",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x9FC4FF) {}
                    .m_19472_(Attributes.f_22279_, "5c0e3a91-8d4f-4b6a-9e21-3f7a0c5d8b12", 0.03D,
                            AttributeModifier.Operation.MULTIPLY_TOTAL)
                    .m_19472_(Attributes.f_22283_, "c7b2d4e6-1a3f-4e59-8b7c-2d9e0f1a6c34", 0.06D,
                            AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final RegistryObject<MobEffect> REGAL_SURGE = marker("regal_surge", MobEffectCategory.BENEFICIAL, 0xFFD36B);
    public static final RegistryObject<MobEffect> REGULUS_MANDATE = marker("regulus_mandate", MobEffectCategory.BENEFICIAL, 0xF2B84B);
    /** Magic damage against the bearer is raised (AstrologyEvents). */
    public static final RegistryObject<MobEffect> RUIN = marker("ruin", MobEffectCategory.HARMFUL, 0x8A2E1F);
    /** The Sun Flare's tell, shown as a halo. */
    public static final RegistryObject<MobEffect> SUN_HALO = marker("sun_halo", MobEffectCategory.NEUTRAL, 0xFFC94A);
    public static final RegistryObject<MobEffect> TAISUI_BACKLASH = marker("taisui_backlash", MobEffectCategory.HARMFUL, 0x5A1E14);
    public static final RegistryObject<MobEffect> TAISUI_HIDE = marker("taisui_hide", MobEffectCategory.BENEFICIAL, 0x7D5A3C);
    public static final RegistryObject<MobEffect> TAISUI_VIGOR = marker("taisui_vigor", MobEffectCategory.BENEFICIAL, 0xC23B22);

    private static RegistryObject<MobEffect> marker(String name, MobEffectCategory category, int color) {
        return MOB_EFFECTS.register(name, () -> new MobEffect(category, color) {});
    }
}
