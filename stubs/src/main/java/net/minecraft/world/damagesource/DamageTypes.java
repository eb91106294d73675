// Stand-in for Minecraft's DamageTypes: the keys of the vanilla damage types the game and the mod use.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    /** The vanilla damage types with their data, as the game's built-in data pack would give them. */
    Map<ResourceKey<DamageType>, DamageType> VANILLA = new LinkedHashMap<>();

    ResourceKey<DamageType> f_268724_ = vanilla("out_of_world", "outOfWorld", 0.0F);
    ResourceKey<DamageType> f_286979_ = vanilla("generic_kill", "genericKill", 0.0F);
    ResourceKey<DamageType> LIGHTNING_BOLT = vanilla("lightning_bolt", "lightningBolt", 0.1F);
    ResourceKey<DamageType> EXPLOSION = vanilla("explosion", "explosion", 0.1F);
    ResourceKey<DamageType> PLAYER_EXPLOSION = vanilla("player_explosion", "explosion.player", 0.1F);
    ResourceKey<DamageType> MOB_ATTACK = vanilla("mob_attack", "mob", 0.1F);
    ResourceKey<DamageType> PLAYER_ATTACK = vanilla("player_attack", "player", 0.1F);
    ResourceKey<DamageType> STARVE = vanilla("starve", "starve", 0.0F);
    ResourceKey<DamageType> FALL = vanilla("fall", "fall", 0.0F);

    private static ResourceKey<DamageType> vanilla(String name, String msgId, float exhaustion) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
        VANILLA.put(key, new DamageType(msgId, exhaustion));
        return key;
    }
}
