package com.example.goetyastrology;

import java.util.List;

import com.Polarice3.Goety.api.ritual.IRitualType;
import com.Polarice3.Goety.api.ritual.RitualType;
import com.example.goetyastrology.astrology.ModAttributes;
import com.example.goetyastrology.structure.ModStructures;
import com.example.goetyastrology.taisui.TaisuiRitualType;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: attaches every registry to the mod bus, registers the config and the
 * network messages, and gives Goety the mod's ritual types.
 */
@Mod("goety_astrology")
public class GoetyAstrology {

    public GoetyAstrology() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Blocks first: ModBlocks adds its block items to ModItems.ITEMS as it loads.
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModEntityTypes.ENTITY_TYPES.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModMenus.MENUS.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);
        ModStructures.STRUCTURE_TYPES.register(modBus);
        ModStructures.STRUCTURE_PIECES.register(modBus);
        ModParticles.PARTICLE_TYPES.register(modBus);
        ModEffects.MOB_EFFECTS.register(modBus);
        ModSounds.SOUND_EVENTS.register(modBus);
        ModAttributes.ATTRIBUTES.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, AstrologyConfig.SPEC);
        ModNetwork.register();

        // Each type under its own name; the awakening takes Goety's magic ritual type's name, so it stands in for that type.
        for (IRitualType type : List.of(new AstralRitualType(), new AstralForgeRitualType(), new BeckoningRitualType(),
                new TaisuiRitualType(), new CelestialAwakeningRitualType())) {
            RitualType.addRitualType(type.getName(), type);
        }
    }
}
