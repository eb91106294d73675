// Stand-in for Minecraft's SpawnEggItem (with Forge's getDefaultType): used on a block, spawns its
// entity type there (the one named under "EntityTag" if the stack has one).
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.registries.ForgeRegistries;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;

    public SpawnEggItem(@Nullable EntityType<?> defaultType, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = defaultType;
    }

    protected EntityType<?> getDefaultType() {
        return defaultType;
    }

    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        if (tag != null && tag.m_128425_("EntityTag", 10) && tag.m_128469_("EntityTag").m_128425_("id", 8)) {
            ResourceLocation id = new ResourceLocation(tag.m_128469_("EntityTag").m_128461_("id"));
            if (ForgeRegistries.ENTITY_TYPES.containsKey(id)) return ForgeRegistries.ENTITY_TYPES.getValue(id);
        }
        return getDefaultType();
    }

    /** Spawns in the clicked block if it is air, else beside it; uses up the egg unless creative. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (!(context.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        BlockPos clicked = context.m_8083_();
        Direction face = context.m_43719_();
        BlockPos at = level.m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(face);
        ItemStack stack = context.m_43722_();
        Player player = context.m_43723_();
        if (m_43228_(stack.m_41783_()).m_20592_(level, stack, player, at, MobSpawnType.SPAWN_EGG, true, !clicked.equals(at) && face == Direction.UP) != null
                && (player == null || !player.m_150110_().f_35937_)) stack.m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
