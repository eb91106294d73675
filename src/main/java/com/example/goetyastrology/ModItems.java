/*
 * Declares the items of the goety_astrology namespace as lazily built entries in one Forge
 * DeferredRegister. Each item object is only constructed when the item registry event runs, after
 * ITEMS has been attached to the mod event bus. Each public RegistryObject field is the handle
 * other code uses to fetch its item, and calling get() on it before that event has run throws.
 * Most entries are plain Item or vanilla item types built from Item.Properties. Every focus except
 * the Mercury one wraps a new Goety-style spell in a MagicFocus, while the staff, armor, spawn
 * eggs and discs hand extra values to their own item classes. Entries that point at blocks, entity
 * types or sounds read them through RegistryObject handles from ModBlocks, ModEntityTypes and
 * ModSounds, so those registers must also be attached to the bus.
 */
package com.example.goetyastrology;

import com.Polarice3.Goety.common.items.magic.DarkWand;
import com.Polarice3.Goety.common.items.magic.MagicFocus;
import com.example.goetyastrology.astrology.AldebaranSpell;
import com.example.goetyastrology.astrology.AsteroidBeltSpell;
import com.example.goetyastrology.astrology.AstralCompassItem;
import com.example.goetyastrology.astrology.AstralSlamSpell;
import com.example.goetyastrology.astrology.AstralTelescopeItem;
import com.example.goetyastrology.astrology.AzhaSpell;
import com.example.goetyastrology.astrology.BlackHoleSpell;
import com.example.goetyastrology.astrology.CometSpell;
import com.example.goetyastrology.astrology.ConfuserSoulJarItem;
import com.example.goetyastrology.astrology.ConfuserSpell;
import com.example.goetyastrology.astrology.CrystalAegisSpell;
import com.example.goetyastrology.astrology.DenebSpell;
import com.example.goetyastrology.astrology.FomalhautSpell;
import com.example.goetyastrology.astrology.GravityWellSpell;
import com.example.goetyastrology.astrology.GreaterConfuserSpell;
import com.example.goetyastrology.astrology.HeldTelescopeItem;
import com.example.goetyastrology.astrology.JupiterSpell;
import com.example.goetyastrology.astrology.LunarGraceSpell;
import com.example.goetyastrology.astrology.MarsSpell;
import com.example.goetyastrology.astrology.MercuryFocusItem;
import com.example.goetyastrology.astrology.MeteorRideSpell;
import com.example.goetyastrology.astrology.ModSpellTypes;
import com.example.goetyastrology.astrology.MoonBomberSpell;
import com.example.goetyastrology.astrology.NeptuneSpell;
import com.example.goetyastrology.astrology.PleiadesSpell;
import com.example.goetyastrology.astrology.QuasarSpell;
import com.example.goetyastrology.astrology.RegulusMandateSpell;
import com.example.goetyastrology.astrology.SaturnSpell;
import com.example.goetyastrology.astrology.StarRobe;
import com.example.goetyastrology.astrology.StarVortexSpell;
import com.example.goetyastrology.astrology.StarcallingHood;
import com.example.goetyastrology.astrology.StarlightSpell;
import com.example.goetyastrology.astrology.SunFlareSpell;
import com.example.goetyastrology.astrology.TwinStarsSpell;
import com.example.goetyastrology.astrology.UranusSpell;
import com.example.goetyastrology.astrology.WhiteHoleSpell;
import com.example.goetyastrology.omen.RahuChainItem;
import com.example.goetyastrology.taisui.TaisuiArmorItem;
import com.example.goetyastrology.taisui.TaisuiFleshItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The string IDs below are registry paths under goety_astrology and must be unique within ITEMS,
 * because DeferredRegister rejects a second entry with the same name. Renaming an ID orphans that
 * item in saved worlds and in any model, lang or recipe file keyed by the old name.
 */
public class ModItems {

    /**
     * This namespace becomes the prefix of every item ID, so "mooncake" below is registered as
     * goety_astrology:mooncake; ModMenus uses the same string.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "goety_astrology");

    /**
     * Keeping construction inside a supplier means the vanilla Items field passed to the
     * properties is read at registration time, when vanilla items already exist, rather than when
     * this class is loaded.
     */
    public static final RegistryObject<Item> MOONFLOWER_NECTAR_BOTTLE = ITEMS.register("moonflower_nectar_bottle", () -> new Item(new Item.Properties().m_41487_(16).m_41495_(net.minecraft.world.item.Items.f_42590_)));
    /**
     * The fertilizer reuses vanilla BoneMealItem behaviour unchanged, with default properties.
     */
    public static final RegistryObject<Item> MOONFLOWER_FERTILIZER = ITEMS.register("moonflower_fertilizer", () -> new BoneMealItem(new Item.Properties()));
    public static final RegistryObject<Item> LUNACY = ITEMS.register("lunacy", () -> new Item(new Item.Properties()));
    /**
     * MOONCAKE and MOON share the same food builder chain and the 12.8F value; MOON differs by the
     * integer 35 instead of 5, the MooncakeItem argument 7 instead of 1, EPIC rarity and the extra
     * 1 passed to m_41487_.
     */
    public static final RegistryObject<Item> MOONCAKE = ITEMS.register("mooncake", () -> new MooncakeItem(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(5).m_38758_(12.8F).m_38765_().m_38767_()), 1));
    public static final RegistryObject<Item> MOON = ITEMS.register("moon", () -> new MooncakeItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41489_(new FoodProperties.Builder().m_38760_(35).m_38758_(12.8F).m_38765_().m_38767_()), 7));

    /**
     * Plain items like this have no behaviour beyond vanilla Item and default properties.
     */
    public static final RegistryObject<Item> ASTROLOGY_CORE = ITEMS.register("astrology_core", () -> new Item(new Item.Properties()));
    /**
     * Method references such as AstrologyScroll::new need a no-argument constructor, so these
     * classes choose their own properties internally.
     */
    public static final RegistryObject<Item> ASTROLOGY_SCROLL = ITEMS.register("astrology_scroll", AstrologyScroll::new);
    public static final RegistryObject<Item> CONCENTRATED_LUNATIGEM = ITEMS.register("concentrated_lunatigem", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LUNATIC_HALO = ITEMS.register("lunatic_halo", LunaticHaloItem::new);
    public static final RegistryObject<Item> MOONSTONE_RING = ITEMS.register("moonstone_ring", MoonstoneRing::new);
    public static final RegistryObject<Item> MOON_PHASE_DIAL = ITEMS.register("moon_phase_dial", MoonPhaseDial::new);

    /**
     * The telescope, compass and lens each build their item from their own class in the astrology
     * package rather than from properties set here.
     */
    public static final RegistryObject<Item> ASTRAL_TELESCOPE = ITEMS.register("astral_telescope",
            AstralTelescopeItem::new);
    public static final RegistryObject<Item> ASTRAL_COMPASS = ITEMS.register("astral_compass",
            AstralCompassItem::new);
    public static final RegistryObject<Item> ASTRAL_TELESCOPE_LENS = ITEMS.register("astral_telescope_lens",
            HeldTelescopeItem::new);
    public static final RegistryObject<Item> CELESTIAL_NECTAR = ITEMS.register("celestial_nectar", CelestialNectar::new);

    public static final RegistryObject<Item> LICH_SEVEN_CURSES = ITEMS.register("lich_seven_curses", LichSevenCursesItem::new);
    public static final RegistryObject<Item> LICH_SOUL_CRYSTAL = ITEMS.register("lich_soul_crystal", LichSoulCrystalItem::new);

    /**
     * The crop block is fetched inside the lambda, so ModBlocks.STAR_CRYSTAL_CROP must be
     * registered before this supplier runs; Forge registers blocks ahead of items, so the get()
     * call succeeds. ItemNameBlockItem places that crop block while keeping the item's own name.
     */
    public static final RegistryObject<Item> STAR_CRYSTAL = ITEMS.register("star_crystal",
            () -> new net.minecraft.world.item.ItemNameBlockItem(
                    ModBlocks.STAR_CRYSTAL_CROP.get(),
                    new Item.Properties()));

    // --- 占星法术道具 (使用 MagicFocus) ---
    public static final RegistryObject<Item> STARLIGHT_FOCUS = ITEMS.register("starlight_focus", () -> new MagicFocus(new StarlightSpell()));
    /**
     * Each focus supplier creates a new spell object, so every MagicFocus item holds its own spell
     * instance and no two foci share one.
     */
    public static final RegistryObject<Item> COMET_FOCUS = ITEMS.register("comet_focus", () -> new MagicFocus(new CometSpell()));
    public static final RegistryObject<Item> MOON_BOMBER_FOCUS = ITEMS.register("moon_bomber_focus", () -> new MagicFocus(new MoonBomberSpell()));
    public static final RegistryObject<Item> CONFUSER_FOCUS = ITEMS.register("confuser_focus", () -> new MagicFocus(new ConfuserSpell()));
    public static final RegistryObject<Item> GREATER_CONFUSER_FOCUS = ITEMS.register("greater_confuser_focus", () -> new MagicFocus(new GreaterConfuserSpell()));
    public static final RegistryObject<Item> SUN_FLARE_FOCUS = ITEMS.register("sun_flare_focus", () -> new MagicFocus(new SunFlareSpell()));

    /**
     * Adding a focus follows the same pattern: a unique ID, a MagicFocus, and a new spell instance
     * created inside the lambda.
     */
    public static final RegistryObject<Item> METEOR_RIDE_FOCUS = ITEMS.register("meteor_ride_focus", () -> new MagicFocus(new MeteorRideSpell()));
    public static final RegistryObject<Item> ASTRAL_SLAM_FOCUS = ITEMS.register("astral_slam_focus", () -> new MagicFocus(new AstralSlamSpell()));
    public static final RegistryObject<Item> ASTEROID_BELT_FOCUS = ITEMS.register("asteroid_belt_focus", () -> new MagicFocus(new AsteroidBeltSpell()));

    public static final RegistryObject<Item> FOMALHAUT_FOCUS = ITEMS.register("fomalhaut_focus",
            () -> new MagicFocus(new FomalhautSpell()));
    public static final RegistryObject<Item> WHITE_HOLE_FOCUS = ITEMS.register("white_hole_focus",
            () -> new MagicFocus(new WhiteHoleSpell()));
    public static final RegistryObject<Item> BLACK_HOLE_FOCUS = ITEMS.register("black_hole_focus",
            () -> new MagicFocus(new BlackHoleSpell()));
    public static final RegistryObject<Item> QUASAR_FOCUS = ITEMS.register("quasar_focus",
            () -> new MagicFocus(new QuasarSpell()));
    public static final RegistryObject<Item> LUNAR_GRACE_FOCUS = ITEMS.register("lunar_grace_focus",
            () -> new MagicFocus(new LunarGraceSpell()));
    public static final RegistryObject<Item> GRAVITY_WELL_FOCUS = ITEMS.register("gravity_well_focus",
            () -> new MagicFocus(new GravityWellSpell()));

    /**
     * The field name REGULUS_FOCUS and the ID regulus_focus differ from the spell class name
     * RegulusMandateSpell; code that looks up the item uses the ID, not the class.
     */
    public static final RegistryObject<Item> REGULUS_FOCUS = ITEMS.register("regulus_focus",
            () -> new MagicFocus(new RegulusMandateSpell()));
    public static final RegistryObject<Item> ALDEBARAN_FOCUS = ITEMS.register("aldebaran_focus",
            () -> new MagicFocus(new AldebaranSpell()));
    public static final RegistryObject<Item> PLEIADES_FOCUS = ITEMS.register("pleiades_focus",
            () -> new MagicFocus(new PleiadesSpell()));
    public static final RegistryObject<Item> AZHA_FOCUS = ITEMS.register("azha_focus",
            () -> new MagicFocus(new AzhaSpell()));
    public static final RegistryObject<Item> STAR_VORTEX_FOCUS = ITEMS.register("star_vortex_focus",
            () -> new MagicFocus(new StarVortexSpell()));
    public static final RegistryObject<Item> CRYSTAL_AEGIS_FOCUS = ITEMS.register("crystal_aegis_focus",
            () -> new MagicFocus(new CrystalAegisSpell()));
    public static final RegistryObject<Item> DENEB_FOCUS = ITEMS.register("deneb_focus",
            () -> new MagicFocus(new DenebSpell()));

    public static final RegistryObject<Item> TWIN_STARS_FOCUS = ITEMS.register("twin_stars_focus",
            () -> new MagicFocus(new TwinStarsSpell()));
    public static final RegistryObject<Item> JUPITER_FOCUS = ITEMS.register("jupiter_focus",
            () -> new MagicFocus(new JupiterSpell()));
    public static final RegistryObject<Item> SATURN_FOCUS = ITEMS.register("saturn_focus",
            () -> new MagicFocus(new SaturnSpell()));
    public static final RegistryObject<Item> URANUS_FOCUS = ITEMS.register("uranus_focus",
            () -> new MagicFocus(new UranusSpell()));
    /**
     * Mercury is the only focus here that is not a MagicFocus built inline. It uses
     * MercuryFocusItem's no-argument constructor, and its ID matches the mercury_focus menu type
     * registered in ModMenus.
     */
    public static final RegistryObject<Item> MERCURY_FOCUS = ITEMS.register("mercury_focus",
            MercuryFocusItem::new);
    public static final RegistryObject<Item> NEPTUNE_FOCUS = ITEMS.register("neptune_focus",
            () -> new MagicFocus(new NeptuneSpell()));
    /**
     * The staff after this entry takes its properties from DarkWand.wandProperties() instead of a
     * fresh Item.Properties, and also receives the two doubles and ModSpellTypes.STARCALLING.
     */
    public static final RegistryObject<Item> MARS_FOCUS = ITEMS.register("mars_focus",
            () -> new MagicFocus(new MarsSpell()));
    // 星之杖
    public static final RegistryObject<Item> STARCALLER_STAFF = ITEMS.register("starcaller_staff",
            () -> new StarlightStaffItem(DarkWand.wandProperties(), 4.0D, -2.4D, ModSpellTypes.STARCALLING));

    // --- 装备 ---
    public static final RegistryObject<Item> STAR_ROBE = ITEMS.register("star_robe", StarRobe::new);
    /**
     * The robe and hood are built by their own no-argument constructors, so any armor material or
     * slot settings live in those classes.
     */
    public static final RegistryObject<Item> STARCALLING_HOOD = ITEMS.register("starcalling_hood", StarcallingHood::new);

    // --- 星界素材 ---
    public static final RegistryObject<Item> CELESTIAL_ECTOPLASM = ITEMS.register("celestial_ectoplasm", CelestialEctoplasm::new);
    /**
     * These materials have no behaviour of their own and exist as plain Item entries with default
     * properties.
     */
    public static final RegistryObject<Item> FALLING_STAR_SHARD = ITEMS.register("falling_star_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> STARBOUND_INGOT = ITEMS.register("starbound_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ANTIMATTER_INGOT = ITEMS.register("antimatter_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PERTURBED_CORE = ITEMS.register("perturbed_core", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COSMIC_MATTER = ITEMS.register("cosmic_matter", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ASTRAL_FABRIC = ITEMS.register("astral_fabric", () -> new Item(new Item.Properties()));
    // --- Tai Sui ---
    public static final RegistryObject<Item> TAISUI_FLESH = ITEMS.register("taisui_flesh",
            () -> new TaisuiFleshItem(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(5).m_38758_(0.4F).m_38765_().m_38767_())));

    /**
     * Sealed shard, Tyr edge and the disturbance telescope each pass a prepared Item.Properties
     * into their own class, so the properties set here are combined with whatever those
     * constructors add.
     */
    public static final RegistryObject<Item> SEALED_SHARD = ITEMS.register("sealed_shard",
            () -> new SealedShardItem(new Item.Properties().m_41487_(1)));
    /**
     * TyrEdgeItem is given the vanilla NETHERITE tier and EPIC rarity.
     */
    public static final RegistryObject<Item> TYR_EDGE = ITEMS.register("tyr_edge",
            () -> new TyrEdgeItem(Tiers.NETHERITE, new Item.Properties().m_41497_(Rarity.EPIC)));
    /**
     * The telescope is marked EPIC and given the same m_41487_(1) call as the sealed shard.
     */
    public static final RegistryObject<Item> DISTURBANCE_TELESCOPE = ITEMS.register("disturbance_telescope",
            () -> new DisturbanceTelescopeItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    // --- 生成蛋 ---
    public static final RegistryObject<Item> MOON_BOMBER_SPAWN_EGG = ITEMS.register("moon_bomber_spawn_egg",
            () -> new StarServantSpawnEgg(ModEntityTypes.MOON_BOMBER, false, 0xD42A2A, 0x6E0F14, new Item.Properties()));

    // --- 野生刷怪蛋 ---
    public static final RegistryObject<Item> WILD_MOON_BOMBER_SPAWN_EGG = ITEMS.register("wild_moon_bomber_spawn_egg",
            () -> new StarServantSpawnEgg(ModEntityTypes.MOON_BOMBER, true, 0x6E0F14, 0xD42A2A, new Item.Properties()));
    /**
     * Each base and wild_ egg pair targets the same entity type with its two colours swapped; for
     * example, confuser uses 0x2A2340 then 0x96DCFF, and the wild confuser uses 0x96DCFF then
     * 0x2A2340. The boolean is false for the base egg and true for every wild_ egg.
     */
    public static final RegistryObject<Item> CELESTIAL_CONFUSER_SPAWN_EGG = ITEMS.register("celestial_confuser_spawn_egg",
            () -> new StarServantSpawnEgg(ModEntityTypes.CELESTIAL_CONFUSER, false, 0x2A2340, 0x96DCFF, new Item.Properties()));
    public static final RegistryObject<Item> WILD_CELESTIAL_CONFUSER_SPAWN_EGG = ITEMS.register("wild_celestial_confuser_spawn_egg",
            () -> new StarServantSpawnEgg(ModEntityTypes.CELESTIAL_CONFUSER, true, 0x96DCFF, 0x2A2340, new Item.Properties()));
    public static final RegistryObject<Item> STAR_REMNANT_SPAWN_EGG = ITEMS.register("star_remnant_spawn_egg",
            () -> new StarServantSpawnEgg(ModEntityTypes.STAR_REMNANT, false, 0xE6E2EE, 0xA07FD9, new Item.Properties()));
    public static final RegistryObject<Item> WILD_STAR_REMNANT_SPAWN_EGG = ITEMS.register("wild_star_remnant_spawn_egg",
            () -> new StarServantSpawnEgg(ModEntityTypes.STAR_REMNANT, true, 0xA07FD9, 0xE6E2EE, new Item.Properties()));
    /**
     * ForgeSpawnEggItem takes the entity type as a RegistryObject supplier and resolves it lazily.
     * This is needed because entity types are not guaranteed to exist yet when items are built.
     */
    public static final RegistryObject<Item> ASTROLOGER_SPAWN_EGG = ITEMS.register("astrologer_spawn_egg",
            () -> new net.minecraftforge.common.ForgeSpawnEggItem(ModEntityTypes.ASTROLOGER, 0x2B3A52, 0xB79BE8, new Item.Properties()));

    // --- Confuser Necromancer ---
    public static final RegistryObject<Item> CONFUSER_NECROMANCER_SPAWN_EGG = ITEMS.register("confuser_necromancer_spawn_egg",
            () -> new StarServantSpawnEgg(ModEntityTypes.CONFUSER_NECROMANCER, false, 0x14102A, 0x9F6BFF, new Item.Properties()));
    /**
     * Entity types such as CONFUSER_NECROMANCER are passed as RegistryObject handles, so
     * ModEntityTypes must be attached to the bus before any egg is used.
     */
    public static final RegistryObject<Item> WILD_CONFUSER_NECROMANCER_SPAWN_EGG = ITEMS.register("wild_confuser_necromancer_spawn_egg",
            () -> new StarServantSpawnEgg(ModEntityTypes.CONFUSER_NECROMANCER, true, 0x9F6BFF, 0x14102A, new Item.Properties()));
    // 混乱灵魂罐
    public static final RegistryObject<Item> CONFUSER_SOUL_JAR = ITEMS.register("confuser_soul_jar", () -> new ConfuserSoulJarItem(new Item.Properties()));

    /**
     * Unlike the StarServantSpawnEgg entries, the astrologer and astral pontiff eggs use Forge's
     * egg directly and have no wild_ counterpart or boolean flag.
     */
    public static final RegistryObject<Item> ASTRAL_PONTIFF_SPAWN_EGG = ITEMS.register("astral_pontiff_spawn_egg",
            () -> new net.minecraftforge.common.ForgeSpawnEggItem(ModEntityTypes.ASTRAL_PONTIFF, 0x17142A, 0xC7A4FF, new Item.Properties()));

    // --- Tai Sui armor ---
    public static final RegistryObject<Item> TAISUI_HELMET = ITEMS.register("taisui_helmet",
            () -> new TaisuiArmorItem(ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * Each of the four Tai Sui pieces differs only in the ArmorItem.Type slot it passes, so a new
     * piece needs a distinct type and ID.
     */
    public static final RegistryObject<Item> TAISUI_CHESTPLATE = ITEMS.register("taisui_chestplate",
            () -> new TaisuiArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> TAISUI_LEGGINGS = ITEMS.register("taisui_leggings",
            () -> new TaisuiArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> TAISUI_BOOTS = ITEMS.register("taisui_boots",
            () -> new TaisuiArmorItem(ArmorItem.Type.BOOTS, new Item.Properties()));

    // --- Rahu chain ---
    public static final RegistryObject<Item> RAHU_CHAIN = ITEMS.register("rahu_chain", RahuChainItem::new);

    // --- 星之唱片 ---
    public static final RegistryObject<Item> MUSIC_DISC_MOONLIGHT_1 = ITEMS.register("music_disc_moonlight_1",
            () -> new net.minecraft.world.item.RecordItem(14, ModSounds.MUSIC_DISC_MOONLIGHT_1,
                    new Item.Properties().m_41487_(1).m_41497_(net.minecraft.world.item.Rarity.RARE), 6540));

    /**
     * RecordItem takes a jukebox comparator signal, a sound supplier, properties and a length in
     * ticks. The four discs use signals 12 to 15. Lengths convert at 20 ticks per second: 6540 is
     * 327 seconds, 7580 is 379 seconds, 4060 is 203 seconds and 4080 is 204 seconds. Each sound
     * comes from a ModSounds RegistryObject, so ModSounds must also be attached to the bus.
     */
    public static final RegistryObject<Item> MUSIC_DISC_MOONLIGHT_3 = ITEMS.register("music_disc_moonlight_3",
            () -> new net.minecraft.world.item.RecordItem(15, ModSounds.MUSIC_DISC_MOONLIGHT_3,
                    new Item.Properties().m_41487_(1).m_41497_(net.minecraft.world.item.Rarity.RARE), 7580));

    // Gnossienne No. 1 (Satie)
    public static final RegistryObject<Item> MUSIC_DISC_GNOSSIENNE_1 = ITEMS.register("music_disc_gnossienne_1",
            () -> new net.minecraft.world.item.RecordItem(13, ModSounds.MUSIC_DISC_GNOSSIENNE_1,
                    new Item.Properties().m_41487_(1).m_41497_(net.minecraft.world.item.Rarity.RARE), 4060));

    // Gymnopédie No. 1 (Satie)
    public static final RegistryObject<Item> MUSIC_DISC_GYMNOPEDIE = ITEMS.register("music_disc_gymnopedie",
            () -> new net.minecraft.world.item.RecordItem(12, ModSounds.MUSIC_DISC_GYMNOPEDIE,
                    new Item.Properties().m_41487_(1).m_41497_(net.minecraft.world.item.Rarity.RARE), 4080));
}
