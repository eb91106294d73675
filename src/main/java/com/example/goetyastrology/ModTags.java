package com.example.goetyastrology;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;

/** Entity type and damage type tags. */
public final class ModTags {
    /**
     * Holds constant tag keys only and is never instantiated.
     */
    private ModTags() {
    }

    /** Entity types that count as star servants. */
    public static final TagKey<EntityType<?>> STAR_SERVANT = TagKey.m_203882_(
            Registries.f_256939_, new ResourceLocation("goety_astrology", "star_servant"));

    /** Damage types that count as starcalling. */
    public static final TagKey<DamageType> IS_STARCALLING = TagKey.m_203882_(
            Registries.f_268580_, new ResourceLocation("goety_astrology", "is_starcalling"));
    /** Forge's common magic damage type tag. */
    public static final TagKey<DamageType> IS_MAGIC = TagKey.m_203882_(
            Registries.f_268580_, new ResourceLocation("forge", "is_magic"));
}
