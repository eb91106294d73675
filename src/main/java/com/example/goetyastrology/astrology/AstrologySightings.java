package com.example.goetyastrology.astrology;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * The player's sighting logs — one for celestial bodies, one for zodiac signs —
 * plus a mooncake tally, all kept in the mod's room inside the player's
 * persisted NBT.
 */
public final class AstrologySightings {
    private static final String ROOT_KEY = "GoetyAstrology";
    private static final String LOG_KEY = "Observed";
    private static final String SIGNS_KEY = "ObservedSigns";
    private static final String MOONCAKES_KEY = "MooncakesEaten";
    private static final String REFUSAL_KEY = "spell.goety_astrology.unobserved";

    private AstrologySightings() {
    }

    /** Logs {@code body} as observed. Returns {@code true} only for a first sighting. */
    public static boolean record(Player player, CelestialBody body) {
        CompoundTag room = room(player);
        // Type 8 is the NBT string tag, so only string entries are read.
        ListTag log = room.m_128437_(LOG_KEY, 8);
        for (int i = 0; i < log.size(); i++) {
            // A linear scan keeps each id at most once in the log.
            if (log.m_128778_(i).equals(body.id())) {
                return false;
            }
        }
        log.add(StringTag.m_129297_(body.id()));
        // Writes the list back, so it is stored even when the key was missing and the list is new.
        room.m_128365_(LOG_KEY, log);
        return true;
    }

    public static boolean has(Player player, CelestialBody body) {
        ListTag log = room(player).m_128437_(LOG_KEY, 8);
        for (int i = 0; i < log.size(); i++) {
            if (log.m_128778_(i).equals(body.id())) {
                return true;
            }
        }
        return false;
    }

    /** Every body in the player's log, in the order first observed. */
    public static List<CelestialBody> all(Player player) {
        List<CelestialBody> bodies = new ArrayList<>();
        ListTag log = room(player).m_128437_(LOG_KEY, 8);
        for (int i = 0; i < log.size(); i++) {
            // Ids that no longer map to a body are skipped, not failed on, so old saves still
            // load.
            CelestialBody body = CelestialBody.byId(log.m_128778_(i));
            if (body != null) {
                bodies.add(body);
            }
        }
        return bodies;
    }

    /**
     * Guards a sighting-gated spell: true for a player caster who has logged
     * the body (otherwise they get a refusal message), always true for
     * non-player casters.
     */
    public static boolean allows(LivingEntity caster, CelestialBody body) {
        // Sighting gating applies only to players; mobs casting the spell are never refused.
        if (!(caster instanceof Player player)) {
            return true;
        }
        if (has(player, body)) {
            return true;
        }
        // The refusal names the missing body in aqua, inside a light-purple message.
        player.m_5661_(Component.m_237110_(REFUSAL_KEY,
                Component.m_237115_(body.nameKey()).m_130940_(ChatFormatting.AQUA))
                .m_130940_(ChatFormatting.LIGHT_PURPLE), true);
        return false;
    }

    // ===== Zodiac signs =====
    //
    // Kept in a separate log from the celestial bodies.

    /** Logs {@code sign} as observed. Returns {@code true} only for a first sighting. */
    public static boolean recordSign(Player player, ZodiacSign sign) {
        CompoundTag room = room(player);
        // Signs use their own key, so a body and a sign sharing an id never collide.
        ListTag log = room.m_128437_(SIGNS_KEY, 8);
        for (int i = 0; i < log.size(); i++) {
            if (log.m_128778_(i).equals(sign.id())) {
                return false;
            }
        }
        log.add(StringTag.m_129297_(sign.id()));
        room.m_128365_(SIGNS_KEY, log);
        return true;
    }

    public static boolean hasSign(Player player, ZodiacSign sign) {
        ListTag log = room(player).m_128437_(SIGNS_KEY, 8);
        for (int i = 0; i < log.size(); i++) {
            if (log.m_128778_(i).equals(sign.id())) {
                return true;
            }
        }
        return false;
    }

    /** Every sign in the player's log, in the order first observed. */
    public static List<ZodiacSign> allSigns(Player player) {
        List<ZodiacSign> signs = new ArrayList<>();
        ListTag log = room(player).m_128437_(SIGNS_KEY, 8);
        for (int i = 0; i < log.size(); i++) {
            // Unknown sign ids are dropped, as with bodies.
            ZodiacSign sign = ZodiacSign.byId(log.m_128778_(i));
            if (sign != null) {
                signs.add(sign);
            }
        }
        return signs;
    }

    /** The running tally of mooncakes eaten. */
    public static int mooncakesEaten(Player player) {
        return room(player).m_128451_(MOONCAKES_KEY);
    }

    /** Adds {@code count} to the mooncake tally, returning the new total. */
    public static int addMooncakesEaten(Player player, int count) {
        // A negative count lowers the tally.
        int total = mooncakesEaten(player) + count;
        room(player).m_128405_(MOONCAKES_KEY, total);
        return total;
    }

    /** Logs every body and every sign at once, returning how many were new. */
    public static int fill(Player player) {
        int added = 0;
        for (CelestialBody body : CelestialBody.values()) {
            if (record(player, body)) {
                added++;
            }
        }
        for (ZodiacSign sign : ZodiacSign.values()) {
            if (recordSign(player, sign)) {
                added++;
            }
        }
        return added;
    }

    /** Wipes both logs. */
    public static void clear(Player player) {
        // Only the two logs are reset; the mooncake tally is left as it is.
        room(player).m_128365_(LOG_KEY, new ListTag());
        room(player).m_128365_(SIGNS_KEY, new ListTag());
    }

    private static CompoundTag room(Player player) {
        // Kept under PlayerPersisted, the compound Forge carries over when the player respawns.
        CompoundTag persisted = player.getPersistentData().m_128469_("PlayerPersisted");
        // The compound is attached only when missing, so later writes to it are stored rather than
        // lost on a detached copy.
        if (!player.getPersistentData().m_128441_("PlayerPersisted")) {
            player.getPersistentData().m_128365_("PlayerPersisted", persisted);
        }
        // The mod's own compound is created and attached the same way.
        CompoundTag room = persisted.m_128469_(ROOT_KEY);
        if (!persisted.m_128441_(ROOT_KEY)) {
            persisted.m_128365_(ROOT_KEY, room);
        }
        return room;
    }
}
