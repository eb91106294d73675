// Stand-in for Forge's EntityAttributeModificationEvent: posted on the MOD bus after creation so mods
// add attributes to existing entity types.
package net.minecraftforge.event.entity;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
        // Each call builds a new supplier and writes it to DefaultAttributes at once, unlike
        // Forge, which gathers builders during the event and applies them after it.
        DefaultAttributes.put(type, new AttributeSupplier.Builder(DefaultAttributes.m_22297_(type)).m_22268_(attribute, value).m_22265_());
    }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) {
        add(type, attribute, attribute.m_22082_());
    }

    @SuppressWarnings("unchecked")
    public List<EntityType<? extends LivingEntity>> getTypes() {
        List<EntityType<? extends LivingEntity>> out = new java.util.ArrayList<>();
        for (EntityType<?> t : DefaultAttributes.all().keySet()) out.add((EntityType<? extends LivingEntity>) t);
        return out;
    }
}
