// Stand-in for Goety's ModAttributes: the soul discount (a 0-1 share taken off soul costs), registered
// as goety:soul_discount when this class loads and given to players by its attribute listener (bound on
// the MOD bus as Goety loads).
package com.Polarice3.Goety.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "goety", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "goety");
    public static final RegistryObject<Attribute> SOUL_DISCOUNT = ATTRIBUTES.register("soul_discount",
            () -> new RangedAttribute("attribute.name.goety.soul_discount", 0.0D, 0.0D, 1.0D));

    static {
        ATTRIBUTES.addEntries(new RegisterEvent((ForgeRegistry<?>) ForgeRegistries.ATTRIBUTES));
    }

    @SubscribeEvent
    public static void onAttributeModification(EntityAttributeModificationEvent event) {
        event.add(EntityType.f_20532_, SOUL_DISCOUNT.get());
    }
}
