package com.example.goetyastrology.astrology;

import com.example.goetyastrology.OpenSky;
import com.example.goetyastrology.celestial.FalseSky;
import com.example.goetyastrology.client.AstralCompassRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

/**
 * The Astral Compass: right-click cycles through whatever the player can currently see in the sky.
 */
public class AstralCompassItem extends Item {
    /**
     * Key of the stored target's id in the stack's tag; target() reads it and setTarget() writes
     * it, so both must use the same key.
     */
    private static final String TARGET_KEY = "Target";

    /** Brass colour for the item name and the list header. */
    private static final Style BRASS = Style.f_131099_.m_131148_(TextColor.m_131266_(0xC8A24A));

    /**
     * Ticks of cooldown, applied on every server-side use, including uses that only report a
     * hidden or empty sky.
     */
    private static final int COOLDOWN = 20;

    /** How many bodies are listed before the rest are summarised; the chosen one is always listed. */
    private static final int LISTED = 8;

    public AstralCompassItem() {
        super(new Item.Properties().m_41487_(1));
    }

    // ---------------------------------------------------------------------
    // What is in the sky, and which of those is being pointed at
    // ---------------------------------------------------------------------

    /** The body this compass is pointing at, or {@code null} if none is stored. */
    @Nullable
    public static CelestialBody target(ItemStack stack) {
        // A stack with no tag, or with no string entry under the key, gives null.
        CompoundTag tag = stack.m_41783_();
        // 8: string tag
        return tag != null && tag.m_128425_(TARGET_KEY, 8)
                ? CelestialBody.byId(tag.m_128461_(TARGET_KEY))
                : null;
    }

    private static void setTarget(ItemStack stack, @Nullable CelestialBody body) {
        // Clearing only removes the key from a tag that already exists, so clearing never creates
        // a tag on a bare stack.
        if (body == null) {
            CompoundTag tag = stack.m_41783_();
            if (tag != null) {
                tag.m_128473_(TARGET_KEY);
            }
        } else {
            stack.m_41784_().m_128359_(TARGET_KEY, body.id());
        }
    }

    /**
     * Everything up there that this compass can be pointed at, in a stable order.
     * Charted bodies only.
     */
    public static List<CelestialBody> inSky(Level level) {
        // A fresh list on every call. It is empty both when the sky cannot be read and when
        // nothing is up, so callers need nothing() or skyIsReadable to tell these apart.
        List<CelestialBody> up = new ArrayList<>();
        if (!StarChart.skyIsReadable(level)) {
            return up;
        }
        for (CelestialBody body : CelestialBody.values()) {
            // The order follows CelestialBody.values(), so next() cycles through bodies in the
            // same order on every use.
            if (body.charted() && StarChart.direction(level, body, 0) != null) {
                up.add(body);
            }
        }
        return up;
    }

    /**
     * Why there is nothing up there: no sky in this dimension, rain, daylight, or simply nothing.
     */
    public static MutableComponent nothing(Level level) {
        // The reasons are checked in a fixed order: a dimension without sky, then rain, then an
        // unreadable sky, then a truly empty one. Reordering the checks changes which reason a
        // player sees.
        if (!level.m_6042_().f_223549_()) {
            return Component.m_237115_("info.goety_astrology.astral_compass.no_heaven");
        }
        if (level.m_46471_()) {
            return Component.m_237115_("info.goety_astrology.astral_compass.overcast");
        }
        if (!StarChart.skyIsReadable(level)) {
            return Component.m_237115_("info.goety_astrology.astral_compass.daylight");
        }
        return Component.m_237115_("info.goety_astrology.astral_compass.none");
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The client only reports success. Cooldown, target and messages are all handled on the
        // server side.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(stack, true);
        }

        // The cooldown is set before any check, so a failed reading also costs the cooldown.
        player.m_36335_().m_41524_(this, COOLDOWN);

        // A false sky hides everything.
        if (FalseSky.isActive(level)) {
            say(player, Component.m_237115_("info.goety_astrology.false_sky").m_130940_(ChatFormatting.DARK_PURPLE));
            // The stored target is kept while a false sky is active.
            return InteractionResultHolder.m_19090_(stack);
        }

        // The player needs open sky above them.
        if (!OpenSky.above(level, player.m_20183_())) {
            say(player, Component.m_237115_("info.goety_astrology.astral_compass.no_sky")
                    .m_130940_(ChatFormatting.DARK_GRAY));
            return InteractionResultHolder.m_19090_(stack);
        }

        List<CelestialBody> up = inSky(level);
        if (up.isEmpty()) {
            // Only forget the target when the sky is readable and really empty.
            if (StarChart.skyIsReadable(level)) {
                setTarget(stack, null);
            }

            say(player, nothing(level).m_130940_(ChatFormatting.GRAY));
            say(player, zodiac(player, level));
            say(player, forecast(level));
            return InteractionResultHolder.m_19090_(stack);
        }

        // If the stored target is not up now, next() restarts from the first body.
        CelestialBody chosen = next(up, target(stack));
        setTarget(stack, chosen);

        say(player, Component.m_237110_("info.goety_astrology.astral_compass.header", up.size()).m_130948_(BRASS));
        // The chosen body is always printed, even past LISTED, so up to LISTED + 1 lines appear.
        // With 12 bodies and the 11th chosen, 9 lines are printed and "more" reports 3.
        int said = 0;
        for (CelestialBody body : up) {
            boolean isChosen = body == chosen;
            if (said >= LISTED && !isChosen) {
                continue;
            }
            say(player, entry(level, body, isChosen));
            said++;
        }
        if (up.size() > said) {
            say(player, Component.m_237110_("info.goety_astrology.astral_compass.more", up.size() - said)
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }

        say(player, zodiac(player, level));
        say(player, forecast(level));
        return InteractionResultHolder.m_19090_(stack);
    }

    /** The current zodiac sign, highlighted once the player has observed it. */
    private static MutableComponent zodiac(Player player, Level level) {
        ZodiacSign sign = ZodiacSign.current(StarChart.day(level));
        MutableComponent name = Component.m_237115_(sign.nameKey());

        boolean observed = AstrologySightings.hasSign(player, sign);
        if (observed) {
            return Component.m_237110_("info.goety_astrology.astral_compass.zodiac_blessed",
                    name.m_130940_(ChatFormatting.LIGHT_PURPLE)).m_130940_(ChatFormatting.LIGHT_PURPLE);
        }
        return Component.m_237110_("info.goety_astrology.astral_compass.zodiac_unseen",
                name.m_130940_(ChatFormatting.GRAY)).m_130940_(ChatFormatting.DARK_GRAY);
    }

    /** Whether a meteor shower is tonight, and otherwise how many nights until the next one. */
    private static MutableComponent forecast(Level level) {
        long day = StarChart.day(level);
        if (MeteorShower.isMeteorNight(day)) {
            return Component.m_237115_("info.goety_astrology.astral_compass.meteor_tonight")
                    .m_130940_(ChatFormatting.GOLD);
        }
        int nights = MeteorShower.nightsUntilNext(day);
        if (nights < 0) {
            return Component.m_237115_("info.goety_astrology.astral_compass.meteor_none")
                    .m_130940_(ChatFormatting.DARK_GRAY);
        }
        return Component.m_237110_("info.goety_astrology.astral_compass.meteor_soon", nights)
                .m_130940_(ChatFormatting.YELLOW);
    }

    /** The body after {@code current} in the cycle, wrapping. An unset compass starts at the first. */
    private static CelestialBody next(List<CelestialBody> up, @Nullable CelestialBody current) {
        // A current body that is missing or not up gives -1, which selects index 0. With 3 bodies
        // and current at index 2, (2 + 1) % 3 = 0 wraps to the first body.
        int at = current == null ? -1 : up.indexOf(current);
        return up.get((at + 1) % up.size());
    }

    // ---------------------------------------------------------------------
    // Naming the body and pointing at it
    // ---------------------------------------------------------------------

    /**
     * One body on one line: name, tier if it needs a lens, and where to look as azimuth, quarter
     * and altitude.
     */
    private static MutableComponent entry(Level level, CelestialBody body, boolean chosen) {
        // Recomputed here, so it can be null if the body has dropped since inSky; that case is
        // handled below.
        Vec3 direction = StarChart.direction(level, body, 0);

        MutableComponent line = Component.m_237113_(chosen ? " \u27a4 " : "   ")
                .m_130940_(chosen ? ChatFormatting.YELLOW : ChatFormatting.DARK_GRAY);
        line.m_7220_(Component.m_237115_(body.nameKey())
                .m_130940_(chosen ? ChatFormatting.YELLOW : ChatFormatting.AQUA));

        if (body.needsLens()) {
            line.m_7220_(Component.m_237113_(" "))
                    .m_7220_(Component.m_237115_("command.goety_astrology.sky.tier." + body.tier().name().toLowerCase(Locale.ROOT))
                            .m_130940_(ChatFormatting.DARK_AQUA));
        }

        if (direction == null) {
            return line.m_7220_(Component.m_237113_(" ")
                    .m_7220_(Component.m_237115_("command.goety_astrology.sky.below").m_130940_(ChatFormatting.DARK_GRAY)));
        }

        // Clockwise from north (-Z) toward east (+X); adding 360 and taking % 360 keeps the value
        // in 0..360. (1,0,0) gives 90, east; (0,0,1) gives 180, south. Rounding can give 360 for
        // headings just under it, and quarterOf still maps 360 to north.
        long azimuth = Math.round((Math.toDegrees(Math.atan2(direction.f_82479_, -direction.f_82481_)) + 360D) % 360D);
        // y is taken as the sine of the altitude, so a unit vector is expected: y = 0.5 gives 30
        // degrees, and the range is -90..90.
        long altitude = Math.round(Math.toDegrees(Math.asin(direction.f_82480_)));
        Component quarter = Component.m_237115_("command.goety_astrology.direction." + quarterOf(azimuth).m_7912_());

        return line.m_7220_(Component.m_237113_(" ").m_7220_(
                Component.m_237110_("info.goety_astrology.astral_compass.entry", azimuth, quarter, altitude)
                        .m_130940_(ChatFormatting.GRAY)));
    }

    /**
     * Azimuth 0 (north) becomes yaw 180, which faces north. Azimuth 90 (east) becomes yaw 270,
     * which faces east.
     */
    private static Direction quarterOf(long azimuth) {
        // Azimuth counts from north; the game's yaw counts from south.
        return Direction.m_122364_(azimuth + 180.0);
    }

    /** Sent to the caster only. */
    private static void say(Player player, Component message) {
        // false sends the message to chat rather than the action bar, so every line of a reading
        // stays visible.
        player.m_5661_(message, false);
    }

    // ---------------------------------------------------------------------
    // Presentation
    // ---------------------------------------------------------------------

    @Override
    public Component m_7626_(ItemStack stack) {
        // The name is always drawn in brass, whatever else would style it.
        return Component.m_237115_(m_5524_()).m_130948_(BRASS);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on first request and reused by this extensions instance
                // after that.
                if (renderer == null) {
                    renderer = new AstralCompassRenderer();
                }
                return renderer;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("info.goety_astrology.astral_compass.use").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("info.goety_astrology.astral_compass.cycle").m_130940_(ChatFormatting.DARK_GRAY));

        // Shows the stored target even when it is not currently in the sky.
        CelestialBody body = target(stack);
        if (body != null) {
            tooltip.add(Component.m_237110_("info.goety_astrology.astral_compass.pointing",
                    Component.m_237115_(body.nameKey()).m_130940_(ChatFormatting.AQUA)).m_130940_(ChatFormatting.GRAY));
        }
    }
}
