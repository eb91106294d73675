/*
 * Checks the sky-reading items on a dedicated server. The Astral Compass charts what is up, cycles
 * through targets and forecasts meteor nights, and the telescope lens records the season's
 * constellation while raised. Time is set with m_8615_ as whole days of 24000 plus 18000. Results
 * are read as translation keys in the player's shownMessages, which said joins from a given index
 * so that each check sees only its own messages.
 */
package com.example.goetyastrology.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.AstralCompassItem;
import com.example.goetyastrology.astrology.AstrologySightings;
import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.astrology.Constellations;
import com.example.goetyastrology.astrology.MeteorShower;
import com.example.goetyastrology.astrology.StarChart;
import com.example.goetyastrology.celestial.FalseSky;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class SkyItemsTest {
    private final Launcher l = Launcher.boot(Dist.DEDICATED_SERVER);
    private final ServerLevel level = l.server.m_129783_();

    private ServerPlayer player(double x, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 64, z);
        l.server.m_6846_().placeNewPlayer(player);
        return player;
    }

    /**
     * The stack goes into the main hand before it is used, so the compass target is kept on that
     * same stack and AstralCompassItem.target reads it back from there.
     */
    private void use(ServerPlayer player, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.f_8941_.m_6261_(player, level, stack, InteractionHand.MAIN_HAND);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) l.server.m_5705_();
    }

    /**
     * Joins the messages from index from to the end into one list string, so two keys give "[a,
     * b]" and from equal to the size gives "[]".
     */
    private static String said(ServerPlayer player, int from) {
        return player.shownMessages.subList(from, player.shownMessages.size()).stream().map(c -> c.getString()).toList().toString();
    }

    @Test
    void astralCompassChartsTheSkyCyclesItsTargetAndNeedsOpenSky() {
        ServerPlayer player = player(0.5, 0.5);
        level.m_8615_(18000L);
        // A block 6 above the player's y of 64 closes the sky, so the first use reports only
        // no_sky.
        BlockPos roof = new BlockPos(0, 70, 0);
        level.m_46597_(roof, Blocks.f_50069_.m_49966_());
        ItemStack compass = new ItemStack(ModItems.ASTRAL_COMPASS.get());
        use(player, compass);
        assertEquals("[info.goety_astrology.astral_compass.no_sky]", said(player, 0));

        level.m_46597_(roof, Blocks.f_50016_.m_49966_());
        // The second use comes right after the roof is removed and adds no message, so the count
        // stays at 1; after 20 ticks the next use charts the sky.
        use(player, compass);
        assertEquals(1, player.shownMessages.size());
        tick(20);
        use(player, compass);
        // The first body inSky returns becomes the target on the first charting use, and the next
        // use 20 ticks later moves to the second, which is why more than one body must be up.
        List<CelestialBody> up = AstralCompassItem.inSky(level);
        assertTrue(up.size() > 1);
        assertEquals(up.get(0), AstralCompassItem.target(compass));
        String chart = said(player, 1);
        assertTrue(chart.contains("info.goety_astrology.astral_compass.header"), chart);
        assertTrue(chart.contains(up.get(0).nameKey()), chart);
        assertTrue(chart.contains("info.goety_astrology.astral_compass.zodiac_unseen"), chart);
        assertTrue(chart.contains("info.goety_astrology.astral_compass.meteor_"), chart);
        tick(20);
        use(player, compass);
        assertEquals(up.get(1), AstralCompassItem.target(compass));
    }

    @Test
    void heldTelescopeRecordsTodaysConstellationOnlyWhileRaised() {
        ServerPlayer player = player(50.5, 50.5);
        // Sets day 3 plus 18000, and the player looks from its eyes 50 blocks out toward that
        // day's constellation centre.
        level.m_8615_(24000L * 3 + 18000L);
        player.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_146892_().m_82549_(Constellations.centre(StarChart.day(level)).m_82490_(50)));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ASTRAL_TELESCOPE_LENS.get()));
        // Holding the lens for 60 ticks records nothing; only after use and 45 more ticks, with
        // use still running, is the season's sign recorded.
        tick(60);
        assertFalse(AstrologySightings.hasSign(player, Constellations.inSeason(level)));
        use(player, player.m_21205_());
        tick(45);
        assertTrue(player.m_6117_());
        assertTrue(AstrologySightings.hasSign(player, Constellations.inSeason(level)));
    }

    @Test
    void astralCompassForecastsMeteorNightsAndIsBlindUnderAFalseSky() {
        ServerPlayer player = player(100.5, 100.5);
        ItemStack compass = new ItemStack(ModItems.ASTRAL_COMPASS.get());
        // Searches from day 10 for the last night in a run of meteor nights, one whose next night
        // is not a meteor night; if 12 and 13 are meteor nights and 14 is not, shower ends at 13.
        long shower = 10;
        while (!MeteorShower.isMeteorNight(shower) || MeteorShower.isMeteorNight(shower + 1)) shower++;
        level.m_8615_(shower * 24000L + 18000L);
        use(player, compass);
        assertTrue(said(player, 0).endsWith("info.goety_astrology.astral_compass.meteor_tonight]"), said(player, 0));

        // The following night is not a meteor night, so the forecast gives a positive count from
        // nightsUntilNext, such as meteor_soon(3).
        level.m_8615_((shower + 1) * 24000L + 18000L);
        int from = player.shownMessages.size();
        tick(20);
        use(player, compass);
        int nights = MeteorShower.nightsUntilNext(StarChart.day(level));
        assertTrue(nights > 0);
        assertTrue(said(player, from).endsWith("info.goety_astrology.astral_compass.meteor_soon(" + nights + ")]"), said(player, from));

        CelestialBody target = AstralCompassItem.target(compass);
        from = player.shownMessages.size();
        tick(20);
        // Under a false sky the compass only reports false_sky; it keeps its target, and its item
        // is still reported by m_36335_.
        FalseSky.markBeacon(level);
        use(player, compass);
        assertEquals("[info.goety_astrology.false_sky]", said(player, from));
        assertEquals(target, AstralCompassItem.target(compass));
        assertTrue(player.m_36335_().m_41519_(compass.m_41720_()));
        tick(4); // the beacon's stamp fades
        assertFalse(FalseSky.isActive(level));
    }
}
