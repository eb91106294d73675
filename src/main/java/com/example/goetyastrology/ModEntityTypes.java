/*
 * Declares every entity type of the goety_astrology namespace through one Forge DeferredRegister
 * and then hooks the MONSTER-category types into two later mod-bus events. Each RegistryObject
 * field holds a supplier that runs its EntityType.Builder chain only when the entity-type registry
 * is being filled, so no builder code runs when the class is loaded. The nested Setup class reads
 * those fields through get() to attach an attribute set to each MONSTER type and to give
 * STAR_REMNANT its natural spawn placement. Setup therefore relies on its events firing after the
 * register has been filled.
 */
package com.example.goetyastrology;

import com.example.goetyastrology.astrology.AsteroidEntity;
import com.example.goetyastrology.astrology.AstralPontiff;
import com.example.goetyastrology.astrology.Astrologer;
import com.example.goetyastrology.astrology.BlackHoleEntity;
import com.example.goetyastrology.astrology.CelestialBeamEntity;
import com.example.goetyastrology.astrology.CelestialConfuser;
import com.example.goetyastrology.astrology.CometProjectile;
import com.example.goetyastrology.astrology.ConfuserNecromancer;
import com.example.goetyastrology.astrology.FrostRemnant;
import com.example.goetyastrology.astrology.LunaticGargoyle;
import com.example.goetyastrology.astrology.MadnessBoltEntity;
import com.example.goetyastrology.astrology.MercuryBoltEntity;
import com.example.goetyastrology.astrology.MoonBomber;
import com.example.goetyastrology.astrology.NeptuneSpotEntity;
import com.example.goetyastrology.astrology.PontiffAstrologer;
import com.example.goetyastrology.astrology.PontiffMeteorEntity;
import com.example.goetyastrology.astrology.QuasarEntity;
import com.example.goetyastrology.astrology.SandPelletEntity;
import com.example.goetyastrology.astrology.SandWhirlEntity;
import com.example.goetyastrology.astrology.SaturnWheelEntity;
import com.example.goetyastrology.astrology.SolarBoltEntity;
import com.example.goetyastrology.astrology.SpaceRiftEntity;
import com.example.goetyastrology.astrology.StarRemnant;
import com.example.goetyastrology.astrology.StarRemnantBeam;
import com.example.goetyastrology.astrology.StarlightBeamEntity;
import com.example.goetyastrology.astrology.SummonAstralPontiff;
import com.example.goetyastrology.astrology.SwordWaveEntity;
import com.example.goetyastrology.astrology.UranusDomainEntity;
import com.example.goetyastrology.astrology.UranusSpikeEntity;
import com.example.goetyastrology.taisui.TaisuiDaggerEntity;
import com.example.goetyastrology.taisui.TaisuiHaulEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state: the register and one RegistryObject per entity, 31 in all, with nine in
 * MobCategory.MONSTER and the other 22 in MobCategory.MISC.
 */
public class ModEntityTypes {
    /**
     * The namespace string here equals the prefix of every m_20712_ id below and the modid on
     * Setup. The DeferredRegister adds its entries to ForgeRegistries.ENTITY_TYPES only once its
     * register method is given the mod event bus, and until then any RegistryObject.get() on these
     * fields fails.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "goety_astrology");

    /**
     * Every entry follows this pattern: the register path, here moon_bomber, reappears as
     * goety_astrology:moon_bomber in the final m_20712_ call. The supplier must return
     * EntityType<MoonBomber>, so only that last call can close the chain. MONSTER puts the type
     * under the hostile mob cap for natural spawning, and it gets a matching put in Setup.
     */
    public static final RegistryObject<EntityType<MoonBomber>> MOON_BOMBER =
            ENTITY_TYPES.register("moon_bomber", () -> EntityType.Builder.<MoonBomber>m_20704_(MoonBomber::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20712_("goety_astrology:moon_bomber"));

    /**
     * Uses the same chain as MOON_BOMBER, but its m_20699_ floats are 0.9F and 2.0F instead of
     * 0.6F and 1.95F, and it adds the argument-less m_20719_ call.
     */
    public static final RegistryObject<EntityType<CelestialConfuser>> CELESTIAL_CONFUSER =
            ENTITY_TYPES.register("celestial_confuser", () -> EntityType.Builder.<CelestialConfuser>m_20704_(CelestialConfuser::new, MobCategory.MONSTER)
                    .m_20699_(0.9F, 2.0F)
                    .m_20702_(8)
                    .m_20719_()
                    .m_20712_("goety_astrology:celestial_confuser"));

    /**
     * First MISC entry; like most MISC types below, it calls both m_20719_ and m_20698_ and sets
     * m_20717_, here to 1. MISC keeps it outside every mob cap, and it gets no put in the
     * attribute event.
     */
    public static final RegistryObject<EntityType<CelestialBeamEntity>> CELESTIAL_BEAM =
            ENTITY_TYPES.register("celestial_beam", () -> EntityType.Builder.<CelestialBeamEntity>m_20704_(CelestialBeamEntity::new, MobCategory.MISC)
                    .m_20699_(0.35F, 0.35F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:celestial_beam"));

    /**
     * Matches MOON_BOMBER value for value (0.6F, 1.95F, 8) and differs only in its constructor and
     * id.
     */
    public static final RegistryObject<EntityType<Astrologer>> ASTROLOGER =
            ENTITY_TYPES.register("astrologer", () -> EntityType.Builder.<Astrologer>m_20704_(Astrologer::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20712_("goety_astrology:astrologer"));

    /**
     * Uses ASTROLOGER's values but adds m_20698_, which makes it the only MONSTER-category entry
     * with that call.
     */
    public static final RegistryObject<EntityType<PontiffAstrologer>> PONTIFF_ASTROLOGER =
            ENTITY_TYPES.register("pontiff_astrologer", () -> EntityType.Builder.<PontiffAstrologer>m_20704_(PontiffAstrologer::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20698_()
                    .m_20712_("goety_astrology:pontiff_astrologer"));

    /**
     * Its 3.5F second float is the largest among the MONSTER types, and its 12 for m_20702_ is the
     * file's highest value, shared only with PONTIFF_METEOR and LUNATIC_GARGOYLE.
     */
    public static final RegistryObject<EntityType<AstralPontiff>> ASTRAL_PONTIFF =
            ENTITY_TYPES.register("astral_pontiff", () -> EntityType.Builder.<AstralPontiff>m_20704_(AstralPontiff::new, MobCategory.MONSTER)
                    .m_20699_(1.0F, 3.5F)
                    .m_20702_(12)
                    .m_20719_()
                    .m_20712_("goety_astrology:astral_pontiff"));

    /**
     * Calls m_20719_ and m_20698_ before m_20702_ and m_20717_. Every Builder call returns the
     * Builder for the next one, so this order changes nothing; only m_20712_ has to stay last.
     */
    public static final RegistryObject<EntityType<SummonAstralPontiff>> SUMMON_ASTRAL_PONTIFF =
            ENTITY_TYPES.register("summon_astral_pontiff", () -> EntityType.Builder.<SummonAstralPontiff>m_20704_(SummonAstralPontiff::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20719_()
                    .m_20698_()
                    .m_20702_(10)
                    .m_20717_(3)
                    .m_20712_("goety_astrology:summon_astral_pontiff"));

    /**
     * Its 4.0F pair is the largest in the file; it pairs 12 for m_20702_ with 1 for m_20717_.
     */
    public static final RegistryObject<EntityType<PontiffMeteorEntity>> PONTIFF_METEOR =
            ENTITY_TYPES.register("pontiff_meteor", () -> EntityType.Builder.<PontiffMeteorEntity>m_20704_(PontiffMeteorEntity::new, MobCategory.MISC)
                    .m_20699_(4.0F, 4.0F)
                    .m_20702_(12)
                    .m_20717_(1)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:pontiff_meteor"));

    /**
     * Its 0.7F by 2.6F floats sit between the humanoid values and ASTRAL_PONTIFF's. It keeps
     * m_20719_, which four of the nine MONSTER types skip.
     */
    public static final RegistryObject<EntityType<FrostRemnant>> FROST_REMNANT =
            ENTITY_TYPES.register("frost_remnant", () -> EntityType.Builder.<FrostRemnant>m_20704_(FrostRemnant::new, MobCategory.MONSTER)
                    .m_20699_(0.7F, 2.6F)
                    .m_20702_(10)
                    .m_20719_()
                    .m_20712_("goety_astrology:frost_remnant"));

    /**
     * First of four MISC types that leave out m_20698_, with SOLAR_BOLT, ASTEROID and BLACK_HOLE;
     * every other MISC entry calls it.
     */
    public static final RegistryObject<EntityType<CometProjectile>> COMET =
            ENTITY_TYPES.register("comet", () -> EntityType.Builder.<CometProjectile>m_20704_(CometProjectile::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20719_()
                    .m_20712_("goety_astrology:comet"));

    /**
     * One of five entries that pair 4 for m_20702_ with 10 for m_20717_, along with COMET,
     * MADNESS_BOLT, MERCURY_BOLT and SAND_PELLET. No other entry uses either value, and the five
     * differ only in their floats, 0.4F here.
     */
    public static final RegistryObject<EntityType<SolarBoltEntity>> SOLAR_BOLT =
            ENTITY_TYPES.register("solar_bolt", () -> EntityType.Builder.<SolarBoltEntity>m_20704_(SolarBoltEntity::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20719_()
                    .m_20712_("goety_astrology:solar_bolt"));

    /**
     * Passes 6 to m_20702_ and 2 to m_20717_, between the small bolts and the larger area types,
     * and like COMET it omits m_20698_.
     */
    public static final RegistryObject<EntityType<AsteroidEntity>> ASTEROID =
            ENTITY_TYPES.register("asteroid", () -> EntityType.Builder.<AsteroidEntity>m_20704_(AsteroidEntity::new, MobCategory.MISC)
                    .m_20699_(0.7F, 0.7F)
                    .m_20702_(6)
                    .m_20717_(2)
                    .m_20719_()
                    .m_20712_("goety_astrology:asteroid"));

    /**
     * Last of the four entries without m_20698_. Its 1.0F pair and its m_20717_ of 4 recur in
     * QUASAR, which passes 10 to m_20702_ instead of 8.
     */
    public static final RegistryObject<EntityType<BlackHoleEntity>> BLACK_HOLE =
            ENTITY_TYPES.register("black_hole", () -> EntityType.Builder.<BlackHoleEntity>m_20704_(BlackHoleEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(4)
                    .m_20719_()
                    .m_20712_("goety_astrology:black_hole"));

    /**
     * The field is QUASAR, but the register path and id are quasar_light, so anything that
     * resolves this type by id must use quasar_light rather than the field name.
     */
    public static final RegistryObject<EntityType<QuasarEntity>> QUASAR =
            ENTITY_TYPES.register("quasar_light", () -> EntityType.Builder.<QuasarEntity>m_20704_(QuasarEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F)
                    .m_20702_(10)
                    .m_20717_(4)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:quasar_light"));

    /**
     * Comes from the taisui package but shares this namespace and register. It is one of three
     * entries, with URANUS_DOMAIN and STARLIGHT_BEAM, that pass 20 to m_20717_, the largest value
     * that call takes here.
     */
    public static final RegistryObject<EntityType<TaisuiHaulEntity>> TAISUI_HAUL =
            ENTITY_TYPES.register("taisui_haul", () -> EntityType.Builder.<TaisuiHaulEntity>m_20704_(TaisuiHaulEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(6)
                    .m_20717_(20)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:taisui_haul"));

    /**
     * Keeps the 0.4F pair of the small bolts but pairs 6 for m_20702_ with 1 for m_20717_ and
     * calls both argument-less methods.
     */
    public static final RegistryObject<EntityType<TaisuiDaggerEntity>> TAISUI_DAGGER =
            ENTITY_TYPES.register("taisui_dagger", () -> EntityType.Builder.<TaisuiDaggerEntity>m_20704_(TaisuiDaggerEntity::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F)
                    .m_20702_(6)
                    .m_20717_(1)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:taisui_dagger"));

    /**
     * Has the same shape as CELESTIAL_BEAM and STAR_REMNANT_BEAM (8 and 1, both argument-less
     * calls), but with a 0.6F pair instead of 0.35F.
     */
    public static final RegistryObject<EntityType<SwordWaveEntity>> SWORD_WAVE =
            ENTITY_TYPES.register("sword_wave", () -> EntityType.Builder.<SwordWaveEntity>m_20704_(SwordWaveEntity::new, MobCategory.MISC)
                    .m_20699_(0.6F, 0.6F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:sword_wave"));

    /**
     * Its 2.2F first float is the widest among the MONSTER types, and it is among the three
     * entries that pass 12 to m_20702_.
     */
    public static final RegistryObject<EntityType<LunaticGargoyle>> LUNATIC_GARGOYLE =
            ENTITY_TYPES.register("lunatic_gargoyle", () -> EntityType.Builder.<LunaticGargoyle>m_20704_(LunaticGargoyle::new, MobCategory.MONSTER)
                    .m_20699_(2.2F, 3.4F)
                    .m_20702_(12)
                    .m_20719_()
                    .m_20712_("goety_astrology:lunatic_gargoyle"));

    /**
     * Matches MERCURY_BOLT's chain apart from its 0.4F pair, where MERCURY_BOLT uses 0.5F.
     */
    public static final RegistryObject<EntityType<MadnessBoltEntity>> MADNESS_BOLT =
            ENTITY_TYPES.register("madness_bolt", () -> EntityType.Builder.<MadnessBoltEntity>m_20704_(MadnessBoltEntity::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:madness_bolt"));

    /**
     * With NEPTUNE_SPOT, one of only two entries whose first float is larger than its second, here
     * 0.5F against 0.1F.
     */
    public static final RegistryObject<EntityType<SaturnWheelEntity>> SATURN_WHEEL =
            ENTITY_TYPES.register("saturn_wheel", () -> EntityType.Builder.<SaturnWheelEntity>m_20704_(SaturnWheelEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.1F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:saturn_wheel"));

    /**
     * Same four values as MADNESS_BOLT apart from the 0.5F pair; both call m_20698_, which COMET
     * and SOLAR_BOLT do not.
     */
    public static final RegistryObject<EntityType<MercuryBoltEntity>> MERCURY_BOLT =
            ENTITY_TYPES.register("mercury_bolt", () -> EntityType.Builder.<MercuryBoltEntity>m_20704_(MercuryBoltEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:mercury_bolt"));

    /**
     * Shares SATURN_WHEEL's 0.1F second float, with 2.0F as the first and 4 for m_20717_ instead
     * of 1.
     */
    public static final RegistryObject<EntityType<NeptuneSpotEntity>> NEPTUNE_SPOT =
            ENTITY_TYPES.register("neptune_spot", () -> EntityType.Builder.<NeptuneSpotEntity>m_20704_(NeptuneSpotEntity::new, MobCategory.MISC)
                    .m_20699_(2.0F, 0.1F)
                    .m_20702_(8)
                    .m_20717_(4)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:neptune_spot"));

    /**
     * SAND_WHIRL and SAND_PELLET are registered one after the other yet differ in every number:
     * 1.2F by 1.6F, 8 and 2 here against 0.25F, 4 and 10 for the pellet.
     */
    public static final RegistryObject<EntityType<SandWhirlEntity>> SAND_WHIRL =
            ENTITY_TYPES.register("sand_whirl", () -> EntityType.Builder.<SandWhirlEntity>m_20704_(SandWhirlEntity::new, MobCategory.MISC)
                    .m_20699_(1.2F, 1.6F)
                    .m_20702_(8)
                    .m_20717_(2)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:sand_whirl"));

    /**
     * Its 0.25F is the smallest first float in the file, and it keeps the five-entry pairing of 4
     * for m_20702_ with 10 for m_20717_.
     */
    public static final RegistryObject<EntityType<SandPelletEntity>> SAND_PELLET =
            ENTITY_TYPES.register("sand_pellet", () -> EntityType.Builder.<SandPelletEntity>m_20704_(SandPelletEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:sand_pellet"));

    /**
     * URANUS_SPIKE and URANUS_DOMAIN are the only MISC entries without m_20719_; both still call
     * m_20698_.
     */
    public static final RegistryObject<EntityType<UranusSpikeEntity>> URANUS_SPIKE =
            ENTITY_TYPES.register("uranus_spike", () -> EntityType.Builder.<UranusSpikeEntity>m_20704_(UranusSpikeEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 1.6F)
                    .m_20702_(6)
                    .m_20717_(4)
                    .m_20698_()
                    .m_20712_("goety_astrology:uranus_spike"));

    /**
     * Like TAISUI_HAUL and STARLIGHT_BEAM, it passes 20 to m_20717_, but it omits m_20719_ as
     * URANUS_SPIKE does.
     */
    public static final RegistryObject<EntityType<UranusDomainEntity>> URANUS_DOMAIN =
            ENTITY_TYPES.register("uranus_domain", () -> EntityType.Builder.<UranusDomainEntity>m_20704_(UranusDomainEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(10)
                    .m_20717_(20)
                    .m_20698_()
                    .m_20712_("goety_astrology:uranus_domain"));

    /**
     * One of three MISC entries, with SAND_WHIRL and URANUS_SPIKE, whose second float exceeds the
     * first, here 1.0F by 3.2F.
     */
    public static final RegistryObject<EntityType<SpaceRiftEntity>> SPACE_RIFT =
            ENTITY_TYPES.register("space_rift", () -> EntityType.Builder.<SpaceRiftEntity>m_20704_(SpaceRiftEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 3.2F)
                    .m_20702_(10)
                    .m_20717_(4)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:space_rift"));

    /**
     * The only type given a spawn placement in Setup. Its chain is the humanoid one with a 1.99F
     * second float instead of 1.95F, and it has no m_20719_.
     */
    public static final RegistryObject<EntityType<StarRemnant>> STAR_REMNANT =
            ENTITY_TYPES.register("star_remnant", () -> EntityType.Builder.<StarRemnant>m_20704_(StarRemnant::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.99F)
                    .m_20702_(8)
                    .m_20712_("goety_astrology:star_remnant"));

    /**
     * Copies CELESTIAL_BEAM's values exactly: 0.35F, 8 and 1, with both argument-less calls.
     */
    public static final RegistryObject<EntityType<StarRemnantBeam>> STAR_REMNANT_BEAM =
            ENTITY_TYPES.register("star_remnant_beam", () -> EntityType.Builder.<StarRemnantBeam>m_20704_(StarRemnantBeam::new, MobCategory.MISC)
                    .m_20699_(0.35F, 0.35F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:star_remnant_beam"));

    /**
     * Last MONSTER entry; its 3.0F second float falls between FROST_REMNANT's 2.6F and
     * ASTRAL_PONTIFF's 3.5F, and it passes 10 to m_20702_.
     */
    public static final RegistryObject<EntityType<ConfuserNecromancer>> CONFUSER_NECROMANCER =
            ENTITY_TYPES.register("confuser_necromancer", () -> EntityType.Builder.<ConfuserNecromancer>m_20704_(ConfuserNecromancer::new, MobCategory.MONSTER)
                    .m_20699_(0.84F, 3.0F)
                    .m_20702_(10)
                    .m_20719_()
                    .m_20712_("goety_astrology:confuser_necromancer"));

    /**
     * Final entry and the third to pass 20 to m_20717_. Each existing MONSTER entry above has a
     * matching put in onEntityAttributeCreation, so a new MONSTER entry needs its own line there
     * too.
     */
    public static final RegistryObject<EntityType<StarlightBeamEntity>> STARLIGHT_BEAM =
            ENTITY_TYPES.register("starlight_beam", () -> EntityType.Builder.<StarlightBeamEntity>m_20704_(StarlightBeamEntity::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F)
                    .m_20702_(8)
                    .m_20717_(20)
                    .m_20719_()
                    .m_20698_()
                    .m_20712_("goety_astrology:starlight_beam"));

    @Mod.EventBusSubscriber(modid = "goety_astrology", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Setup {
        /**
         * Puts one attribute set for each of the nine MONSTER types and none for any MISC type.
         * Each put calls get() on a field, which works because the event fires after the register
         * has been filled.
         */
        @SubscribeEvent
        public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // Each line pairs a registered type with the attribute set built by the same class,
            // passed through m_22265_. Pairing a type with another class's set would give it that
            // mob's values.
            event.put(ModEntityTypes.MOON_BOMBER.get(), MoonBomber.setCustomAttributes().m_22265_());
            event.put(ModEntityTypes.CELESTIAL_CONFUSER.get(), CelestialConfuser.setCustomAttributes().m_22265_());
            event.put(ModEntityTypes.ASTROLOGER.get(), Astrologer.setCustomAttributes().m_22265_());
            // The pontiff astrologer builds on Astrologer's set with its own longer follow range.
            event.put(ModEntityTypes.PONTIFF_ASTROLOGER.get(), PontiffAstrologer.setCustomAttributes().m_22265_());
            // SUMMON_ASTRAL_PONTIFF shares the name but is MISC, so only ASTRAL_PONTIFF appears
            // here.
            event.put(ModEntityTypes.ASTRAL_PONTIFF.get(), AstralPontiff.setCustomAttributes().m_22265_());
            event.put(ModEntityTypes.FROST_REMNANT.get(), FrostRemnant.setCustomAttributes().m_22265_());
            event.put(ModEntityTypes.LUNATIC_GARGOYLE.get(), LunaticGargoyle.setCustomAttributes().m_22265_());
            event.put(ModEntityTypes.STAR_REMNANT.get(), StarRemnant.setCustomAttributes().m_22265_());
            // The puts follow the field declaration order, so CONFUSER_NECROMANCER, the last
            // MONSTER field, comes last.
            event.put(ModEntityTypes.CONFUSER_NECROMANCER.get(), ConfuserNecromancer.setCustomAttributes().m_22265_());
        }

        /** Natural star remnants keep to the dark ground and only while the celestial bodies are awake. */
        @SubscribeEvent
        public static void onSpawnPlacementRegister(SpawnPlacementRegisterEvent event) {
            // REPLACE overwrites any placement already set for STAR_REMNANT instead of combining
            // with it by AND or OR. ON_GROUND with MOTION_BLOCKING_NO_LEAVES picks a spot on the
            // surface given by that heightmap, which ignores leaves, and the method reference then
            // accepts or rejects each spawn attempt.
            event.register(ModEntityTypes.STAR_REMNANT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    StarRemnant::checkStarRemnantSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
    }
}
