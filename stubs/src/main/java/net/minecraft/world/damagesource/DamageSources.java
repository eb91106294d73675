// Stand-in for Minecraft's DamageSources: a level's ready-made damage sources of vanilla types.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess access) {
        this.damageTypes = access.m_175515_(Registries.f_268580_);
    }

    private DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(damageTypes.m_246971_(key), direct, causing);
    }

    public DamageSource m_269548_() {
        return source(DamageTypes.LIGHTNING_BOLT, null, null);
    }

    /** An explosion; one a player caused counts as a player explosion. */
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) {
        // Minecraft picks the player explosion type whenever both entities are non-null; here it
        // does so only when the causing entity is a player.
        return source(causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
    }

    public DamageSource m_269075_(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player, player);
    }

    public DamageSource m_269333_(net.minecraft.world.entity.LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource m_269064_() {
        return source(DamageTypes.STARVE, null, null);
    }

    public DamageSource m_268989_() {
        return source(DamageTypes.FALL, null, null);
    }
}
