package com.example.goetyastrology;

import com.Polarice3.Goety.common.ritual.RitualTypes;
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

        RitualTypes.register(new AstralRitualType());
        RitualTypes.register(new AstralForgeRitualType());
        RitualTypes.register(new BeckoningRitualType());
        RitualTypes.register(new TaisuiRitualType());
        // Takes Goety's magic ritual type's name, so it stands in for that type.
        RitualTypes.register(new CelestialAwakeningRitualType());
    }
}
