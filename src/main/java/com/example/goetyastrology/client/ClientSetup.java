/*
 * Wires the mod's client-only visuals into Forge during mod loading. Each static handler receives
 * one registration event and hands it renderers, models, layers, key mappings, particle providers
 * or screens. The annotation limits this class to the physical client, so none of these
 * registrations run on a dedicated server. Forge fires the events itself, so the handlers share no
 * state except the BOLT_TEXTURE constant. The layer definitions registered here are what the
 * entity and armor renderers later bake, and the halo layer is attached to player renderers after
 * those have been built.
 */
package com.example.goetyastrology.client;

import com.Polarice3.Goety.client.render.SummonCircleBossRenderer;
import com.example.goetyastrology.ModBlockEntities;
import com.example.goetyastrology.ModBlocks;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.ModMenus;
import com.example.goetyastrology.ModParticles;
import com.example.goetyastrology.astrology.MercuryFocusMenu;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/**
 * Subscribes to the mod event bus, which carries loading and registration events, not the game bus
 * that carries in-game events.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientSetup {

    /**
     * All work here is queued through enqueueWork, so it runs on the main thread after the
     * parallel loading stage rather than on a loading worker thread.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // Each Curios registration pairs an item with a supplier of its renderer, which draws
            // the item when it is worn in a curio slot. The two plush entries use the block items
            // held in ModBlocks.
            CuriosRendererRegistry.register(ModItems.STAR_ROBE.get(), StarRobeRenderer::new);
            CuriosRendererRegistry.register(ModItems.STARCALLING_HOOD.get(), StarcallingHoodRenderer::new);
            CuriosRendererRegistry.register(ModBlocks.LUNATIC_RING_PLUSH_ITEM.get(), LunaticRingPlushCurioRenderer::new);
            CuriosRendererRegistry.register(ModBlocks.WMCJ_PLUSH_ITEM.get(), WmcjPlushCurioRenderer::new);
            // The crop, moonflower and telescope blocks all get the render layer returned by
            // RenderType.m_110463_ instead of the default solid layer.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.STAR_CRYSTAL_CROP.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.MOONFLOWER.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ASTRAL_TELESCOPE.get(), RenderType.m_110463_());
            // Pairs the MERCURY_FOCUS menu type with a factory that builds a MercuryFocusScreen
            // from the menu, the player inventory and the title. The explicit cast fixes the
            // lambda's generic types.
            MenuScreens.m_96206_(ModMenus.MERCURY_FOCUS.get(),
                    (MenuScreens.ScreenConstructor<MercuryFocusMenu, MercuryFocusScreen>) (menu, inv, title) ->
                            new MercuryFocusScreen(menu, inv, title));
            // Aspect: 0 = none, 1 = eclipse, 2 = lunatic moon.
            net.minecraft.client.renderer.item.ItemProperties.register(ModItems.CONFUSER_FOCUS.get(),
                    new net.minecraft.resources.ResourceLocation("goety_astrology", "confuser_aspect"),
                    (stack, level, entity, seed) -> {
                        // The property callback can receive a null level, so it falls back to the
                        // ClientLevel field of the Minecraft instance.
                        net.minecraft.client.multiplayer.ClientLevel cl = level != null ? level
                                : net.minecraft.client.Minecraft.m_91087_().f_91073_;
                        // With no world loaded there is no level at all, and the property reads 0
                        // (none).
                        if (cl == null) return 0.0F;
                        // Eclipse is checked first, so when both events are active the value is 1,
                        // not 2. With the eclipse off and the lunatic moon on, the value is 2.
                        if (com.example.goetyastrology.eclipse.Eclipse.isActive(cl)) return 1.0F;
                        return com.example.goetyastrology.celestial.LunaticMoon.isActive(cl) ? 2.0F : 0.0F;
                    });
        });
    }

    /**
     * Registers extra model locations so they are loaded and baked even though no block state or
     * item definition refers to them. This lets the renderers named here look these models up.
     */
    @SubscribeEvent
    public static void onRegisterAdditionalModels(net.minecraftforge.client.event.ModelEvent.RegisterAdditional event) {
        event.register(StarlightStaffRenderer.BASE_MODEL);
        event.register(StarlightStaffRenderer.CORE_MODEL);
        event.register(StarlightStaffRenderer.GLOW_MODEL);
        event.register(SealedShardRenderer.GEO_MODEL);
        event.register(TyrEdgeRenderer.GEO_MODEL);
        event.register(TyrEdgeRenderer.GLOW_MODEL);
        event.register(TyrEdgeRenderer.CORE_MODEL);
        event.register(TyrEdgeRenderer.CORE_GLOW_MODEL);
        event.register(LunarGraceMoonRenderer.GEO_MODEL);
        event.register(AstralTelescopeRenderer.LENS_MODEL);
        event.register(AstralCompassRenderer.DIAL_MODEL);
        event.register(AstralCompassRenderer.NEEDLE_MODEL);
        event.register(TributeAltarRenderer.CORE_MODEL);
        event.register(TributeAltarRenderer.CROSS_MODEL);
        event.register(TributeAltarRenderer.RING_OUTER_MODEL);
        event.register(TributeAltarRenderer.RING_MIDDLE_MODEL);
        event.register(TributeAltarRenderer.RING_INNER_MODEL);
    }

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        // Registers the halo key mapping so it appears in the controls menu and its presses can be
        // read.
        event.register(ModKeybinds.ACTIVATE_HALO);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Block entity renderers are keyed by block entity type. Each constructor reference is
        // called with the renderer context when renderers are built.
        event.registerBlockEntityRenderer(ModBlockEntities.FOCUS_LENS.get(), FocusLensRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.ASTRAL_TELESCOPE.get(), AstralTelescopeRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.TRIBUTE_ALTAR.get(), TributeAltarRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.LUNATIC_RING_PLUSH.get(), LunaticRingPlushRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.WMCJ_PLUSH.get(), WmcjPlushRenderer::new);
        // Entity renderer factories take the renderer context. A lambda is used wherever the
        // constructor needs extra arguments.
        event.registerEntityRenderer(ModEntityTypes.MOON_BOMBER.get(), MoonBomberRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CELESTIAL_CONFUSER.get(), CelestialConfuserRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CELESTIAL_BEAM.get(), CelestialBeamRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ASTROLOGER.get(), AstrologerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PONTIFF_ASTROLOGER.get(), PontiffAstrologerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ASTRAL_PONTIFF.get(), AstralPontiffRenderer::new);
        // Reuses Goety's boss summon-circle renderer.
        event.registerEntityRenderer(ModEntityTypes.SUMMON_ASTRAL_PONTIFF.get(), SummonCircleBossRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PONTIFF_METEOR.get(), PontiffMeteorRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.FROST_REMNANT.get(), FrostRemnantRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.COMET.get(), CometRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SOLAR_BOLT.get(), SolarBoltRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ASTEROID.get(), AsteroidRenderer::new);
        // BlackHoleRenderer gets the shared bolt texture. BOLT_TEXTURE is initialised when the
        // class loads, before any handler runs, so declaring it further down still gives a
        // non-null value here.
        event.registerEntityRenderer(ModEntityTypes.BLACK_HOLE.get(),
                context -> new BlackHoleRenderer(context, BOLT_TEXTURE));
        event.registerEntityRenderer(ModEntityTypes.QUASAR.get(),
                QuasarRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.TAISUI_HAUL.get(), TaisuiHaulRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.TAISUI_DAGGER.get(), TaisuiDaggerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SWORD_WAVE.get(), SwordWaveRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SATURN_WHEEL.get(), SaturnWheelRenderer::new);
        // MERCURY_BOLT and MADNESS_BOLT share StarBoltRenderer and differ only in the three
        // constructor arguments passed to it.
        event.registerEntityRenderer(ModEntityTypes.MERCURY_BOLT.get(), context -> new StarBoltRenderer<>(context, 0xE8C48A, 0.6F, 18.0F));
        event.registerEntityRenderer(ModEntityTypes.NEPTUNE_SPOT.get(), NeptuneSpotRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SAND_WHIRL.get(), SandWhirlRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SAND_PELLET.get(), SandPelletRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.URANUS_SPIKE.get(), UranusSpikeRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.URANUS_DOMAIN.get(), UranusDomainRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SPACE_RIFT.get(), SpaceRiftRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.LUNATIC_GARGOYLE.get(), LunaticGargoyleRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.MADNESS_BOLT.get(), context -> new StarBoltRenderer<>(context, 0xC8202E, 0.55F, 14.0F));
        event.registerEntityRenderer(ModEntityTypes.STAR_REMNANT.get(), StarRemnantRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.STAR_REMNANT_BEAM.get(), StarRemnantBeamRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CONFUSER_NECROMANCER.get(), ConfuserNecromancerRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.STARLIGHT_BEAM.get(), StarlightBeamRenderer::new);
    }

    /**
     * This location resolves to assets/goety_astrology/textures/entity/bolt.png. It is used only
     * by the BlackHoleRenderer factory above.
     */
    private static final net.minecraft.resources.ResourceLocation BOLT_TEXTURE =
            new net.minecraft.resources.ResourceLocation("goety_astrology", "textures/entity/bolt.png");

    @SubscribeEvent
    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        // STARLIGHT_GLIMMER uses a sprite-set provider, which receives the sprites listed in the
        // particle's definition file. The other two use registerSpecial with ready-made provider
        // instances that get no sprite set.
        event.registerSpriteSet(ModParticles.STARLIGHT_GLIMMER.get(), StarlightGlimmerParticle.Provider::new);
        event.registerSpecial(ModParticles.ASTRAL_MOTE.get(), new AstralMoteParticle.Provider());
        event.registerSpecial(ModParticles.ASTRAL_SPARK.get(), new AstralSparkParticle.Provider());
    }

    @SubscribeEvent
    public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each layer location must be registered here with its mesh factory. A renderer or model
        // that bakes a location absent from this list fails when renderers are created.
        event.registerLayerDefinition(StarRobeRenderer.MODEL_LAYER, StarRobeRenderer::createLayer);
        event.registerLayerDefinition(MoonBomberModel.MODEL_LAYER, MoonBomberModel::createBodyLayer);
        event.registerLayerDefinition(StarcallingHoodRenderer.MODEL_LAYER, StarcallingHoodRenderer::createLayer);
        event.registerLayerDefinition(CelestialConfuserModel.MODEL_LAYER,
                CelestialConfuserModel::createBodyLayer);
        event.registerLayerDefinition(CelestialBeamModel.MODEL_LAYER,
                CelestialBeamModel::createBodyLayer);
        event.registerLayerDefinition(AstrologerModel.MODEL_LAYER,
                AstrologerModel::m_170689_);
        event.registerLayerDefinition(AstralPontiffModel.MODEL_LAYER,
                AstralPontiffModel::createBodyLayer);
        event.registerLayerDefinition(FrostRemnantModel.MODEL_LAYER,
                FrostRemnantModel::createBodyLayer);
        event.registerLayerDefinition(CometModel.MODEL_LAYER,
                CometModel::createBodyLayer);
        event.registerLayerDefinition(AsteroidModel.MODEL_LAYER,
                AsteroidModel::createBodyLayer);
        event.registerLayerDefinition(BoltModel.MODEL_LAYER,
                BoltModel::createBodyLayer);
        event.registerLayerDefinition(UranusSpikeModel.MODEL_LAYER,
                UranusSpikeModel::createBodyLayer);
        // The sand whirl bakes its layer from Goety's CycloneModel geometry rather than from a
        // model of this mod.
        event.registerLayerDefinition(SandWhirlRenderer.MODEL_LAYER,
                com.Polarice3.Goety.client.render.model.CycloneModel::createBodyLayer);
        event.registerLayerDefinition(StarRemnantModel.MODEL_LAYER,
                StarRemnantModel::createBodyLayer);
        event.registerLayerDefinition(ConfuserNecromancerModel.MODEL_LAYER,
                ConfuserNecromancerModel::createBodyLayer);
        event.registerLayerDefinition(LunaticGargoyleModel.MODEL_LAYER,
                LunaticGargoyleModel::createBodyLayer);
        // The four Taisui armor pieces each have their own layer, one per equipment slot.
        event.registerLayerDefinition(TaisuiArmorModel.HELMET_LAYER, TaisuiArmorModel::createHelmetLayer);
        event.registerLayerDefinition(TaisuiArmorModel.CHEST_LAYER, TaisuiArmorModel::createChestLayer);
        event.registerLayerDefinition(TaisuiArmorModel.LEGGINGS_LAYER, TaisuiArmorModel::createLeggingsLayer);
        event.registerLayerDefinition(TaisuiArmorModel.BOOTS_LAYER, TaisuiArmorModel::createBootsLayer);
        event.registerLayerDefinition(LunaticRingPlushModel.MODEL_LAYER,
                LunaticRingPlushModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // getSkins yields one renderer per player model variant, so each variant gets the halo
        // layer. The pattern check also skips a null or non-player renderer.
        for (String skin : event.getSkins()) {
            var renderer = event.getSkin(skin);
            if (renderer instanceof net.minecraft.client.renderer.entity.player.PlayerRenderer playerRenderer) {
                playerRenderer.m_115326_(new LunaticHaloLayer(playerRenderer));
            }
        }
    }
}
