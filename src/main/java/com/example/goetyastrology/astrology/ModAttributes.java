package com.example.goetyastrology.astrology;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The Starcalling attributes, given to every player. {@link AstrologyStats} turns them into
 * spell modifiers and caps the percentages.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES =
            DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "goety_astrology");

    /** Flat bonus to Starcalling damage. */
    public static final RegistryObject<Attribute> STARCALLING_POTENCY = register("starcalling_potency");
    /** Percent off a Starcalling spell's soul cost. */
    public static final RegistryObject<Attribute> STARCALLING_DISCOUNT = register("starcalling_discount");
    /** Percent off a Starcalling spell's cast time. */
    public static final RegistryObject<Attribute> STARCALLING_CAST_SPEED = register("starcalling_cast_speed");
    /** Percent off a Starcalling spell's cooldown. */
    public static final RegistryObject<Attribute> STARCALLING_COOLDOWN = register("starcalling_cooldown");

    private ModAttributes() {
    }

    private static RegistryObject<Attribute> register(String name) {
        return ATTRIBUTES.register(name,
                () -> new RangedAttribute("attribute.name.goety_astrology." + name, 0.0D, 0.0D, 1024.0D));
    }

    @SubscribeEvent
    public static void addToPlayers(EntityAttributeModificationEvent event) {
        for (RegistryObject<Attribute> attribute : ATTRIBUTES.getEntries()) {
            event.add(EntityType.f_20532_, attribute.get());
        }
    }
}
