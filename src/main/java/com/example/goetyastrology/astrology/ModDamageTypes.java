/*
 * Builds damage sources for six damage types in the goety_astrology namespace. Every helper goes
 * through source, which looks the key up in the level's registry access on each call. The
 * starlight and trueCut helpers pass one entity as both direct and causing source, while the
 * others take the two apart.
 */
package com.example.goetyastrology.astrology;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * The mod's damage sources. Each type is data (data/goety_astrology/damage_type), and its tags
 * (goety_astrology:is_starcalling, forge:is_magic) decide which rules apply to it.
 */
public final class ModDamageTypes {
    /**
     * These keys only name the types; each is resolved against the level's damage type registry
     * whenever a source is built.
     */
    public static final ResourceKey<DamageType> STARLIGHT = key("starlight");
    public static final ResourceKey<DamageType> STELLAR_IMPACT = key("stellar_impact");
    public static final ResourceKey<DamageType> LUNACY = key("lunacy");
    public static final ResourceKey<DamageType> SOLAR_FLARE = key("solar_flare");
    public static final ResourceKey<DamageType> SWORD_WAVE = key("sword_wave");
    public static final ResourceKey<DamageType> TRUE_CUT = key("true_cut");

    private ModDamageTypes() {
    }

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("goety_astrology", name));
    }

    /** A source of the given type from the level's damage type registry. */
    public static DamageSource source(Level level, ResourceKey<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) {
        // The type is looked up again on every call, so it always matches the registry of the
        // level passed in.
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(type), direct, causing);
    }

    /**
     * One entity fills both the direct and the causing role; a null attacker leaves both empty.
     */
    public static DamageSource starlight(Level level, @Nullable Entity attacker) {
        return source(level, STARLIGHT, attacker, attacker);
    }

    public static DamageSource stellarImpact(Level level, @Nullable Entity direct, @Nullable Entity causing) {
        return source(level, STELLAR_IMPACT, direct, causing);
    }

    /**
     * Direct and causing may differ: MadnessBoltEntity passes the bolt as direct and its owner, or
     * the bolt itself, as causing.
     */
    public static DamageSource lunacy(Level level, @Nullable Entity direct, @Nullable Entity causing) {
        return source(level, LUNACY, direct, causing);
    }

    public static DamageSource solarFlare(Level level, @Nullable Entity direct, @Nullable Entity causing) {
        return source(level, SOLAR_FLARE, direct, causing);
    }

    public static DamageSource swordWave(Level level, @Nullable Entity direct, @Nullable Entity causing) {
        return source(level, SWORD_WAVE, direct, causing);
    }

    public static DamageSource trueCut(Level level, @Nullable Entity attacker) {
        return source(level, TRUE_CUT, attacker, attacker);
    }

    /** One source of every registered damage type, of any mod, in registry order. */
    public static List<DamageSource> everyType(Level level, @Nullable Entity direct, @Nullable Entity causing) {
        // One source for each holder in the registry, so the list grows with every type any mod
        // registers; all share the same direct and causing entity.
        return level.m_9598_().m_175515_(Registries.f_268580_).m_214159_()
                .map(type -> new DamageSource(type, direct, causing))
                .toList();
    }
}
