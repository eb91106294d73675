// Stand-in for Goety's ReviveServantItem: an item that keeps a servant (its saved NBT under
// "EntityInJar") to bring it back later.
package com.Polarice3.Goety.common.items.revive;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ReviveServantItem extends Item {
    public ReviveServantItem(Item.Properties properties) {
        super(properties);
    }

    public static void setSummon(Entity servant, ItemStack stack) {
        CompoundTag saved = servant.m_20240_(new CompoundTag());
        saved.m_128359_("id", String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(servant.m_6095_())));
        stack.m_41784_().m_128365_("EntityInJar", saved);
    }

    /** A new entity made from what the stack keeps (a living one at full health), not yet in the level; null when it keeps none. */
    @Nullable
    public static Entity getSummon(ItemStack stack, ServerLevel level) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("EntityInJar")) return null;
        CompoundTag saved = tag.m_128469_("EntityInJar");
        ResourceLocation id = new ResourceLocation(saved.m_128461_("id"));
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.containsKey(id) ? ForgeRegistries.ENTITY_TYPES.getValue(id) : null;
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity != null) entity.m_20258_(saved);
        if (entity instanceof LivingEntity living) living.m_21153_(living.m_21233_());
        return entity;
    }

    /** Records whose servant the stack keeps (the owner's UUID under "Owner"). */
    public static void setOwnerName(@Nullable LivingEntity owner, ItemStack stack) {
        if (owner != null) stack.m_41784_().m_128362_("Owner", owner.m_20148_());
    }
}
