// Stand-in for Minecraft's EntityType: a factory for one kind of entity with its size, category and
// registry id; the vanilla types the mod names are registered under "minecraft".
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.Tags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = vanilla("player", null, 0.6F, 1.8F);
    /**
     * No factory is given here, so creating a pig gives null, unlike Minecraft, which builds one.
     */
    public static final EntityType<?> f_20510_ = vanilla("pig", null, 0.9F, 0.9F);
    public static final EntityType<net.minecraft.world.entity.monster.Pillager> f_20513_ = vanilla("pillager", net.minecraft.world.entity.monster.Pillager::new, 0.6F, 1.95F);
    public static final EntityType<net.minecraft.world.entity.monster.Vindicator> f_20493_ = vanilla("vindicator", net.minecraft.world.entity.monster.Vindicator::new, 0.6F, 1.95F);
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = vanilla("item", net.minecraft.world.entity.item.ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<AreaEffectCloud> f_20476_ = vanilla("area_effect_cloud", AreaEffectCloud::new, 6.0F, 0.5F);
    public static final EntityType<ExperienceOrb> f_20570_ = vanilla("experience_orb", ExperienceOrb::new, 0.5F, 0.5F);
    public static final EntityType<net.minecraft.world.entity.boss.enderdragon.EnderDragon> f_20565_ = vanilla("ender_dragon", net.minecraft.world.entity.boss.enderdragon.EnderDragon::new, 16.0F, 8.0F);
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", LightningBolt::new, 0.0F, 0.0F);
    public static final EntityType<net.minecraft.world.entity.monster.Zombie> f_20501_ = vanilla("zombie", net.minecraft.world.entity.monster.Zombie::new, 0.6F, 1.95F);
    public static final EntityType<net.minecraft.world.entity.monster.Husk> f_20458_ = vanilla("husk", net.minecraft.world.entity.monster.Husk::new, 0.6F, 1.95F);
    public static final EntityType<net.minecraft.world.entity.monster.Skeleton> f_20524_ = vanilla("skeleton", net.minecraft.world.entity.monster.Skeleton::new, 0.6F, 1.99F);
    public static final EntityType<net.minecraft.world.entity.monster.Stray> f_20481_ = vanilla("stray", net.minecraft.world.entity.monster.Stray::new, 0.6F, 1.99F);

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float width, float height) {
        // Every vanilla type gets MobCategory.MISC here, while in Minecraft zombies, skeletons and
        // pillagers are MONSTER and pigs are CREATURE.
        EntityType<T> type = new EntityType<>(factory, MobCategory.MISC, width, height);
        ((ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES).register(new ResourceLocation(name), type);
        return type;
    }

    public static ResourceLocation m_20613_(EntityType<?> type) {
        return ForgeRegistries.ENTITY_TYPES.getKey(type);
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return Tags.contains(tag, m_20613_(this));
    }

    @Nullable
    public T m_20615_(Level level) {
        return factory == null ? null : factory.m_20721_(this, level);
    }

    /** Creates the entity at the block (one higher when asked), facing a random way, finalizes a mob's spawn and adds it
     * (unless a listener cancelled the spawn). */
    @Nullable
    public T m_20592_(net.minecraft.server.level.ServerLevel level, @Nullable net.minecraft.world.item.ItemStack stack, @Nullable Player player,
            net.minecraft.core.BlockPos pos, MobSpawnType reason, boolean offsetY, boolean offsetYMore) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        // Only both flags together lift the entity, and by a fixed block. Minecraft lifts it
        // whenever offsetY is set, by a height found from the collision shapes below, and applies
        // the stack's custom name and entity data. This stub ignores the stack and the player.
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + (offsetY && offsetYMore ? 1.0D : 0.0D), pos.m_123343_() + 0.5D,
                level.f_46441_.m_188501_() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.f_20885_ = mob.m_146908_();
            mob.f_20883_ = mob.m_146908_();
            net.minecraftforge.event.ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(pos), reason, null, null);
            if (mob.isSpawnCancelled()) return null;
        }
        level.m_47205_(entity);
        return entity;
    }

    public MobCategory m_20674_() {
        return category;
    }

    /** The box an entity of this type would fill standing at the position. */
    public net.minecraft.world.phys.AABB m_20585_(double x, double y, double z) {
        float half = width / 2.0F;
        return new net.minecraft.world.phys.AABB(x - half, y, z - half, x + half, y + height, z + half);
    }

    public EntityDimensions m_20680_() {
        return EntityDimensions.m_20395_(width, height);
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Tracking range in chunks; the stand-in tracks everything. */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        /** Update interval; every tick here. */
        public Builder<T> m_20717_(int interval) {
            return this;
        }

        /** Entities of this type are not written to the world. */
        public Builder<T> m_20698_() {
            return this;
        }

        public Builder<T> m_20719_() {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, width, height);
        }
    }
}
