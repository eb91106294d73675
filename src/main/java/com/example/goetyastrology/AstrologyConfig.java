/*
 * Builds a Forge config spec for the black hole focus under a "black_hole" section and exposes its
 * four values through static accessors. The two list values become sets lazily on first read and
 * are kept in volatile fields. The loading and reloading events null those fields and clear
 * BossBreaker's cache, so the next read rebuilds from the new values. The two numeric values are
 * read straight from the spec on every call.
 */
package com.example.goetyastrology;

import com.example.goetyastrology.astrology.BossBreaker;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Config for the black hole focus: which mods' damage types it uses, the ceiling on any one
 * hit, and which bosses it breaks outright.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class AstrologyConfig {

    /** The mods whose damage types the barrage uses by default. */
    private static final List<String> DEFAULT_NAMESPACES = List.of(
            "minecraft", "goety", "goety_astrology", "goety_revelation", "revelationfix", "irons_spellbooks", "twilightforest", "tetra", "malum", "botania", "ars_nouveau", "wizards_reborn", "apotheosis", "celestial_artifacts", "enigmaticlegacy", "moonstone", "fantasyending"
    );

    /** The bosses the black hole breaks outright, matched by id (exact) or by fragment. */
    private static final List<String> DEFAULT_BOSS_TARGETS = List.of(
            "goety_revelation:summon_apollyon",
            "goetyawaken:nameless_one"
    );

    /**
     * Built once in the static block; every ConfigValue below belongs to this spec.
     */
    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLACK_HOLE_NAMESPACES;
    private static final ForgeConfigSpec.DoubleValue BLACK_HOLE_HIT_CAP;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLACK_HOLE_BOSS_TARGETS;
    private static final ForgeConfigSpec.DoubleValue BLACK_HOLE_BOSS_EXECUTE;

    static {
        // Builder order matters: each comment applies to the next define, push opens the section,
        // and pop closes it before build.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        b.comment("Black Hole Focus (黑洞聚晶)").push("black_hole");
        // The validator only checks that each element is a String, so unknown or misspelt mod ids
        // are accepted.
        BLACK_HOLE_NAMESPACES = b
                .comment(
                        "Mod ids whose damage types the black hole grinds with.",
                        "Every damage type used is a full damage event, so anything listed here has its",
                        "on-hit handlers, damage counters and procs run ten times a second per victim.",
                        "Only add mods you are willing to have the hole drive that hard.",
                        "A mod that is not listed contributes nothing; a name that matches no installed",
                        "mod is simply ignored, so a wrong entry costs nothing but the type it meant."
                )
                .defineList("damageTypeNamespaces", DEFAULT_NAMESPACES, o -> o instanceof String);
        // Defaults to 999 and is bounded to the range 0 to 1,000,000.
        BLACK_HOLE_HIT_CAP = b
                .comment(
                        "Ceiling on a single hit of the barrage, before armour and resistances.",
                        "One barrage deals one hit per damage type, each worth 3, so this is a backstop",
                        "rather than a throttle: nothing normally comes near it. It is here so no future",
                        "scaling, and nothing another mod does to the figure, can put out an unbounded hit.",
                        "0 disables it."
                )
                .defineInRange("perHitDamageCap", 999.0, 0.0, 1_000_000.0);
        // Entries are stored as typed; lower-casing and skipping blanks happen later in
        // blackHoleBossTargets.
        BLACK_HOLE_BOSS_TARGETS = b
                .comment(
                        "Bosses the black hole breaks outright.",
                        "An entry with a colon is a full entity id (namespace:path), matched exactly; an",
                        "entry without one is a fragment matched as a lower-cased substring of the id.",
                        "A matched mob has every hit cooldown and phase timer it keeps cleared -- its own",
                        "mod's fields included, which the ordinary grind leaves alone -- takes damage even",
                        "through an isInvulnerableTo override, and is executed once its health reaches the",
                        "fraction below. Ships with goety_revelation:summon_apollyon (巫法启示录's Nether",
                        "Abaddon) and goetyawaken:nameless_one (Goety:Awaken's Nameless One); the latter",
                        "matches nothing until that mod is added. Anything matched here is ground past all",
                        "of its defences and then finished, so keep fragments specific."
                )
                .defineList("bossTargets", DEFAULT_BOSS_TARGETS, o -> o instanceof String);
        // Bounded to 0 to 1 with a default of 0.05; for example, 0.05 of a 400 maximum health is
        // 20.
        BLACK_HOLE_BOSS_EXECUTE = b
                .comment(
                        "Health fraction at or below which a targeted boss is executed outright.",
                        "This is the 'final phase' the instant-kill triggers on: 0.05 finishes a boss the",
                        "moment it drops to a twentieth of its maximum health. 0 disables the execute,",
                        "leaving the boss to be ground down the rest of the way like anything else."
                )
                .defineInRange("bossExecuteHealthFraction", 0.05, 0.0, 1.0);
        // Closes the black_hole section opened by push; build must come after it so that SPEC
        // covers all four values.
        b.pop();

        SPEC = b.build();
    }

    private AstrologyConfig() {
    }

    // --- Accessors ---------------------------------------------------------

    // Cached sets built from the config lists; cleared whenever the config loads or reloads.
    private static volatile Set<String> namespaceCache;
    /**
     * Volatile so a cleared or rebuilt set is visible to other threads. Two threads that find the
     * field null may each build an equal set, and the last write wins.
     */
    private static volatile Set<String> bossTargetCache;

    /** The mod ids whose damage types the barrage grinds with. */
    public static Set<String> blackHoleNamespaces() {
        // Reads the field once into a local, so the null test and the return use the same
        // reference even if onLoad clears the field in between.
        Set<String> c = namespaceCache;
        if (c == null) {
            // Copying into a HashSet gives fast contains checks and collapses duplicate ids.
            c = new HashSet<>(BLACK_HOLE_NAMESPACES.get());
            namespaceCache = c;
        }
        return c;
    }

    /** Ceiling on one hit of the barrage; 0 disables it. */
    public static double blackHolePerHitCap() {
        // Not cached; read from the spec on each call.
        return BLACK_HOLE_HIT_CAP.get();
    }

    /** The bosses the black hole executes, as lower-cased fragments. */
    public static Set<String> blackHoleBossTargets() {
        // Same single-read pattern as blackHoleNamespaces.
        Set<String> c = bossTargetCache;
        if (c == null) {
            // Lower-cased once here; blank entries are skipped.
            c = new HashSet<>();
            for (String s : BLACK_HOLE_BOSS_TARGETS.get()) {
                // Null and blank entries are skipped, and the rest are lower-cased with
                // Locale.ROOT. For example, "Goety:Foo" becomes "goety:foo" whatever the system
                // locale, and entries differing only in case collapse to one.
                if (s != null && !s.isBlank()) c.add(s.toLowerCase(Locale.ROOT));
            }
            bossTargetCache = c;
        }
        return c;
    }

    /** Health fraction at or below which a targeted boss is executed; 0 disables it. */
    public static double blackHoleBossExecuteFraction() {
        return BLACK_HOLE_BOSS_EXECUTE.get();
    }

    /** Drops the cached sets so they are rebuilt from the new values. */
    @SubscribeEvent
    public static void onLoad(ModConfigEvent.Loading event) {
        // Resets both local caches and drops BossBreaker's cache at the same moment, so all three
        // are rebuilt from the freshly loaded values.
        namespaceCache = null;
        bossTargetCache = null;
        BossBreaker.clearCache();
    }

    @SubscribeEvent
    public static void onReload(ModConfigEvent.Reloading event) {
        // Same reset as onLoad, for a config that changes while the game is running.
        namespaceCache = null;
        bossTargetCache = null;
        BossBreaker.clearCache();
    }
}
