// Stand-in for Minecraft's BlockTags: the block tags the mod and the plant stand-ins read, with their vanilla contents.
package net.minecraft.tags;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13033_ = create("anvil", "anvil", "chipped_anvil", "damaged_anvil");
    public static final TagKey<Block> f_13076_ = create("fire", "fire", "soul_fire");
    public static final TagKey<Block> f_144274_ = create("dirt", "dirt", "grass_block", "podzol", "coarse_dirt", "mycelium", "rooted_dirt", "moss_block", "mud", "muddy_mangrove_roots");

    private BlockTags() {
    }

    /**
     * Also records fixed contents for the tag, unlike Minecraft, where tag contents come from data
     * packs loaded with the game.
     */
    private static TagKey<Block> create(String name, String... builtin) {
        TagKey<Block> tag = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation(name));
        Tags.BUILTIN.put(tag, Arrays.stream(builtin).map(ResourceLocation::new).collect(Collectors.toSet()));
        return tag;
    }
}
