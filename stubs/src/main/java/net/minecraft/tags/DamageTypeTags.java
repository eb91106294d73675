// Stand-in for Minecraft's DamageTypeTags: the vanilla damage type tags the mod tests. Their contents come
// with the game, so they are filled here for the vanilla types the stand-ins define; ids not known for
// certain are kept under the field's own name.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public interface DamageTypeTags {
    TagKey<DamageType> f_268738_ = tag("bypasses_invulnerability", "out_of_world", "generic_kill");
    TagKey<DamageType> f_268415_ = tag("is_explosion", "explosion", "player_explosion");
    TagKey<DamageType> f_268745_ = tag("is_fire");
    TagKey<DamageType> f_268731_ = tag("witch_resistant_to");
    TagKey<DamageType> f_268524_ = tag("is_projectile");
    TagKey<DamageType> f_268437_ = tag("f_268437_");
    TagKey<DamageType> f_268490_ = tag("f_268490_");

    private static TagKey<DamageType> tag(String name, String... vanillaMembers) {
        TagKey<DamageType> key = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(name));
        Tags.BUILTIN.put(key, Set.of(java.util.Arrays.stream(vanillaMembers).map(ResourceLocation::new).toArray(ResourceLocation[]::new)));
        return key;
    }
}
