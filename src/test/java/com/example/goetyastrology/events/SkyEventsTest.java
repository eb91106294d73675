/*
 * Runs the mod's sky events on a booted dedicated server and checks their effects on players, mobs
 * and saved state: zodiac sightings, meteor nights, eclipses, the lunatic moon, the Night Beacon's
 * false sky, the moon harvest and queued omens. Shared helpers place players, set the level clock
 * and run server ticks one at a time. Most tests build a clock value as day * 24000 plus an offset
 * within that day, then tick so that the event's roll or end runs. told() searches a player's
 * shownMessages by key prefix. The eclipse and lunatic-moon tests wake celestial activity silently
 * before rolling and quiet it again afterwards. The last test round-trips each saved-data class
 * through its save and load methods.
 */
package com.example.goetyastrology.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.blocks.entities.NightBeaconBlockEntity;
import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.AstrologySightings;
import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.astrology.Constellations;
import com.example.goetyastrology.astrology.MeteorShower;
import com.example.goetyastrology.astrology.MoonBomber;
import com.example.goetyastrology.astrology.StarChart;
import com.example.goetyastrology.astrology.StarRemnant;
import com.example.goetyastrology.astrology.TempLightData;
import com.example.goetyastrology.astrology.ZodiacSign;
import com.example.goetyastrology.celestial.CelestialActivity;
import com.example.goetyastrology.celestial.CelestialActivityData;
import com.example.goetyastrology.celestial.CelestialOmen;
import com.example.goetyastrology.celestial.FalseSky;
import com.example.goetyastrology.celestial.FalseSkyData;
import com.example.goetyastrology.celestial.LunaticMoon;
import com.example.goetyastrology.celestial.LunaticMoonData;
import com.example.goetyastrology.celestial.MoonHarvest;
import com.example.goetyastrology.celestial.MoonHarvestData;
import com.example.goetyastrology.eclipse.Eclipse;
import com.example.goetyastrology.eclipse.EclipseData;
import com.example.goetyastrology.mixin.NightBeaconEternalNightMixin;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class SkyEventsTest {
    /**
     * Field initializers run in order, and level is read from server, so server must stay declared
     * first.
     */
    private final MinecraftServer server = Launcher.boot(Dist.DEDICATED_SERVER).server;
    private final ServerLevel level = server.m_129783_();

    /**
     * The player is added through the server's player list, so the ticks the test runs reach it.
     * Its y is fixed at 65 for every test in this class.
     */
    private ServerPlayer player(double x, double z) {
        ServerPlayer p = new ServerPlayer(level);
        p.m_6034_(x, 65, z);
        server.m_6846_().placeNewPlayer(p);
        return p;
    }

    /**
     * Callers pass an absolute value. For example, day 3 at offset 18000 gives 3 * 24000 + 18000 =
     * 90000.
     */
    private void setTime(long time) {
        level.m_8615_(time);
        level.m_46465_();
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) server.m_5705_();
    }

    /**
     * Prefix matching means a shown message still counts when its text carries more after the key.
     */
    private static boolean told(ServerPlayer p, String key) {
        return p.shownMessages.stream().anyMatch(c -> c.getString().startsWith(key));
    }

    /** Lays a stone floor 40 blocks square from the corner (or keeps it); the mobs standing on it. */
    private List<Mob> onFloor(int x0, int z0) {
        // The floor is rewritten on every call. A second call on the same corner therefore only
        // re-lays it and returns the mobs that have gathered since. The search box spans y 64 to
        // 66, just above the floor at y 63.
        for (int x = x0; x < x0 + 40; x++)
            for (int z = z0; z < z0 + 40; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        return level.m_45976_(Mob.class, new AABB(x0, 64, z0, x0 + 40, 66, z0 + 40));
    }

    /**
     * Only a MoonBomber or a StarRemnant whose isWild is true counts; any other mob gives false.
     */
    private static boolean wildServant(Mob m) {
        return m instanceof MoonBomber b && b.isWild() || m instanceof StarRemnant r && r.isWild();
    }

    /**
     * The sighting test uses this to aim the player at the constellation centre and at a meteor's
     * head before ticking.
     */
    private static void look(ServerPlayer p, Vec3 dir) {
        p.m_7618_(EntityAnchorArgument.Anchor.EYES, p.m_146892_().m_82549_(dir.m_82490_(100)));
    }

    @Test
    void theAstrologerJoinsRaids() throws ReflectiveOperationException {
        // orElseThrow fails the test if no enum constant carries the name
        // GOETYASTROLOGY_ASTROLOGER.
        Raid.RaiderType astrologer = Arrays.stream(Raid.RaiderType.values())
                .filter(t -> t.name().equals("GOETYASTROLOGY_ASTROLOGER")).findFirst().orElseThrow();
        var type = Raid.RaiderType.class.getDeclaredField("f_37813_");
        var waves = Raid.RaiderType.class.getDeclaredField("f_37814_");
        // setAccessible lets get read the fields whatever their access. A denied read throws
        // IllegalAccessException, which the throws clause covers.
        type.setAccessible(true);
        waves.setAccessible(true);
        assertEquals(ModEntityTypes.ASTROLOGER.get(), type.get(astrologer));
        // Arrays.equals compares element by element; assertEquals on two int arrays would compare
        // references. The eight numbers must match exactly and in order.
        assertTrue(Arrays.equals(new int[]{0, 1, 1, 2, 2, 2, 3, 3}, (int[]) waves.get(astrologer)));
    }

    @Test
    void zodiacBlessingNeedsTodaysSignSighted() {
        ServerPlayer seer = player(100, 100);
        ServerPlayer stranger = player(110, 100);
        // Only seer gets today's sign recorded, although both players stand 10 blocks apart. After
        // 40 ticks the blessing must show on seer and be absent on stranger.
        AstrologySightings.recordSign(seer, ZodiacSign.current(StarChart.day(level)));
        tick(40);
        assertFalse(seer.m_21220_().isEmpty());
        assertTrue(stranger.m_21220_().isEmpty());
    }

    @Test
    void watchingTodaysSignOrAMeteorThroughALensRecordsIt() {
        // Searches upward from day 0 for the first meteor night. The test relies on some day being
        // one.
        long day = 0;
        while (!MeteorShower.isMeteorNight(day)) day++;
        // Offset 18000 of the found day; for day 3 this is 90000.
        setTime(day * 24000L + 18000L);
        ServerPlayer p = player(200, 200);
        // The sign in season is read after the clock is set, so it belongs to the same day the
        // player looks at.
        ZodiacSign sign = Constellations.inSeason(level);
        look(p, Constellations.centre(StarChart.day(level)));
        tick(45); // naked eye: nothing
        assertFalse(AstrologySightings.hasSign(p, sign));
        // Puts a vanilla item in hand and starts using it, so the next 45 ticks count as viewing
        // through a lens. The sign must then be recorded and the recorded message shown.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_151059_));
        p.m_21205_().m_41682_(level, p, InteractionHand.MAIN_HAND);
        tick(45);
        assertTrue(AstrologySightings.hasSign(p, sign));
        assertTrue(told(p, "info.goety_astrology.constellation.recorded"));

        p.m_5810_();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ASTRAL_TELESCOPE_LENS.get()));
        p.m_6672_(InteractionHand.MAIN_HAND);
        // Runs at most 400 ticks. On each tick it aims at the head of the first meteor that
        // MeteorShower.active returns, if there is one, and it stops as soon as a METEOR sighting
        // exists.
        for (int i = 0; i < 400 && !AstrologySightings.has(p, CelestialBody.METEOR); i++) {
            List<MeteorShower.Meteor> falling = MeteorShower.active(level, 1.0F);
            if (!falling.isEmpty()) look(p, falling.get(0).head());
            tick(1);
        }
        assertTrue(AstrologySightings.has(p, CelestialBody.METEOR));
        // Four meteor nights in a row after the found day must not all hold, so isMeteorNight
        // cannot simply be true every day.
        assertFalse(MeteorShower.isMeteorNight(day + 1) && MeteorShower.isMeteorNight(day + 2)
                && MeteorShower.isMeteorNight(day + 3) && MeteorShower.isMeteorNight(day + 4));
    }

    @Test
    void eclipseRollsAtDawnPutsOutUndeadAndEndsAtDusk() {
        ServerPlayer p = player(300, 300);
        // Paired with quietSilently at the end of the test.
        CelestialActivity.awakenSilently(level);
        long day = 10;
        // Each pass sets the clock one tick before the dawn of day and ticks once so the dawn roll
        // runs. Day 10 starts at 239999. day++ still runs after the roll succeeds, so the eclipse
        // began on day - 1, kept as today.
        for (; day < 1000 && !Eclipse.isActive(level); day++) {
            setTime(day * 24000L - 1);
            tick(1);
        }
        assertTrue(Eclipse.isActive(level));
        assertTrue(told(p, "info.goety_astrology.eclipse.begin"));
        long today = day - 1;

        onFloor(360, 300); // beyond the eclipse's own top-up ring: only natural spawns land here, by day
        // 600 ticks give natural spawns time to reach the floor at x 360.
        tick(600);
        List<Mob> spawned = onFloor(360, 300);
        assertTrue(spawned.stream().anyMatch(SkyEventsTest::wildServant));
        // orElseThrow fails if no zombie or skeleton has spawned on the floor.
        Mob undead = spawned.stream().filter(m -> m instanceof Zombie || m instanceof Skeleton).findFirst().orElseThrow();
        // As the test name states, the eclipse must put out undead: after m_20254_(10) and a
        // single tick, m_20094_ must read 0.
        undead.m_20254_(10);
        tick(1);
        assertEquals(0, undead.m_20094_());

        // Offset 11999 of today, for example 251999 when today is 10. One tick later the eclipse
        // must have ended and sent its end message.
        setTime(today * 24000L + 11999L);
        tick(1);
        assertFalse(Eclipse.isActive(level));
        assertTrue(told(p, "info.goety_astrology.eclipse.end"));
        // A morning reached by sleeping: the clock jumps to dawn and runs a tick before the roll.
        for (day = today + 1; day < today + 1000 && !Eclipse.isActive(level); day++) {
            setTime(day * 24000L);
            tick(1);
        }
        assertTrue(Eclipse.isActive(level));
        // Leaves no eclipse running and activity quiet once the test is done.
        Eclipse.stop(level);
        CelestialActivity.quietSilently(level);
    }

    @Test
    void lunaticMoonRollsAtNightfallSpreadsMadnessAndEndsAtDawn() {
        ServerPlayer p = player(400, 400);
        // A plain zombie 10 blocks from the player; the madness check later reads its effects.
        Zombie mob = EntityType.f_20501_.m_20615_(level);
        mob.m_6034_(410, 65, 400);
        level.m_7967_(mob);
        CelestialActivity.awakenSilently(level);
        long day = 2000;
        // Each pass sets offset 12999 and ticks once to reach the nightfall roll. Day 2000 gives
        // 48012999. As in the eclipse loop, day is bumped once more after success.
        for (; day < 3000 && !LunaticMoon.isActive(level); day++) {
            setTime(day * 24000L + 12999L);
            tick(1);
        }
        assertTrue(LunaticMoon.isActive(level));
        assertTrue(told(p, "info.goety_astrology.lunatic_moon.begin"));
        onFloor(460, 400);
        tick(600);
        // After 600 ticks the zombie must carry LUNATICAL, and a wild servant must be standing on
        // the floor at x 460.
        assertTrue(mob.m_21023_(ModEffects.LUNATICAL.get()));
        assertTrue(onFloor(460, 400).stream().anyMatch(SkyEventsTest::wildServant));
        // day - 1 is the night the moon rolled. Offset 23999 plus one tick reaches the next dawn,
        // where the moon must end.
        setTime((day - 1) * 24000L + 23999L);
        tick(1);
        assertFalse(LunaticMoon.isActive(level));
        assertTrue(told(p, "info.goety_astrology.lunatic_moon.end"));
        CelestialActivity.quietSilently(level);
    }

    @Test
    void aNightBeaconFalsifiesTheSkyEndsTheMoonAndHoldsEventsBack() throws Exception {
        BlockPos pos = new BlockPos(500, 64, 500);
        level.m_46597_(pos, ModBlocks.NIGHT_BEACON.get().m_49966_());
        NightBeaconBlockEntity beacon = (NightBeaconBlockEntity) level.m_7702_(pos);
        // Looks up the mixin's handler by its exact parameter list. getDeclaredMethod throws if
        // the names or types differ.
        var stamp = NightBeaconEternalNightMixin.class.getDeclaredMethod("astrology$stampFalseSky",
                Level.class, BlockPos.class, BlockState.class, NightBeaconBlockEntity.class,
                org.spongepowered.asm.mixin.injection.callback.CallbackInfo.class);
        stamp.setAccessible(true);
        // Day 3100 at offset 15000 is 74415000. The lunatic moon is started directly here, so no
        // roll is involved.
        setTime(3100 * 24000L + 15000L);
        assertTrue(LunaticMoon.start(level));
        tick(1);
        NightBeaconBlockEntity.tick(level, pos, level.m_8055_(pos), beacon); // the beacon's tick, then its TAIL injection
        // The receiver is null, so the call works only for a static handler. The callback-info
        // argument is also null, so the handler must not use it.
        stamp.invoke(null, level, pos, level.m_8055_(pos), beacon, null);
        tick(1);
        // After one more tick the false sky is up, it has ended the lunatic moon, and events are
        // held back.
        assertTrue(FalseSky.isActive(level));
        assertFalse(LunaticMoon.isActive(level));
        assertTrue(FalseSky.suppressesEvents(level));
        // Five ticks later the false sky itself is over, but suppression stays on and the saved
        // wasActive flag is cleared.
        tick(5);
        assertFalse(FalseSky.isActive(level));
        assertTrue(FalseSky.suppressesEvents(level)); // held back for the rest of the day
        assertFalse(FalseSkyData.get(level).wasActive());
        // One whole day later, at the same offset, suppression is lifted. No server tick runs
        // between this clock change and the check.
        setTime(3101 * 24000L + 15000L);
        assertFalse(FalseSky.suppressesEvents(level));
    }

    @Test
    void theMoonTakenForADayComesBackTheNextAndOmensArriveLate() {
        ServerPlayer p = player(600, 600);
        // The moon is taken on day 4000 at offset 18000. At offset 100 of the next day, 40 ticks
        // later, it must be back and the taken flag cleared.
        setTime(4000 * 24000L + 18000L);
        MoonHarvest.take(level);
        assertTrue(MoonHarvest.isHidden(level));
        setTime(4001 * 24000L + 100L);
        tick(40);
        assertFalse(MoonHarvest.isHidden(level));
        assertFalse(MoonHarvestData.get(level).isTaken());

        // Unlike awakenSilently, awaken returns true and shows the player the key that
        // awakenMessage gives.
        assertTrue(CelestialActivity.awaken(level));
        assertTrue(told(p, CelestialActivity.awakenMessage()));
        assertTrue(CelestialActivity.isAwake(level));
        // Queued with 3: after two ticks the omen is still unsent and the third tick sends it, so
        // the count is in server ticks.
        CelestialOmen.queue(level, 3, "info.goety_astrology.omen.test");
        tick(2);
        assertFalse(told(p, "info.goety_astrology.omen.test"));
        tick(1);
        assertTrue(told(p, "info.goety_astrology.omen.test"));
        assertTrue(CelestialActivity.quiet(level));
        assertFalse(CelestialActivity.isAwake(level));
    }

    /**
     * Saves data into a fresh CompoundTag through m_7176_ and passes that tag to load. Only what
     * the save writes reaches the new instance.
     */
    private static <T extends SavedData> T reload(T data, Function<CompoundTag, T> load) {
        return load.apply(data.m_7176_(new CompoundTag()));
    }

    @Test
    void savedDataSurvivesSaveAndLoad() {
        CelestialActivityData awake = new CelestialActivityData();
        awake.setAwake(true);
        assertTrue(reload(awake, CelestialActivityData::load).isAwake());
        FalseSkyData sky = new FalseSkyData();
        sky.setActive(true);
        sky.setResumeAfterDay(7);
        FalseSkyData sky2 = reload(sky, FalseSkyData::load);
        assertTrue(sky2.wasActive());
        assertEquals(7, sky2.getResumeAfterDay());
        LunaticMoonData moon = new LunaticMoonData();
        // start(48000) sets the end time and markRolled(1) marks day 1. The reloaded copy must
        // therefore be active, end at 48000 and refuse a roll on day 1.
        moon.start(48000);
        moon.markRolled(1);
        LunaticMoonData moon2 = reload(moon, LunaticMoonData::load);
        assertTrue(moon2.isActive() && moon2.getEndDayTime() == 48000 && !moon2.canRoll(1));
        MoonHarvestData harvest = new MoonHarvestData();
        harvest.setTakenDay(9);
        assertEquals(9, reload(harvest, MoonHarvestData::load).getTakenDay());
        EclipseData eclipse = new EclipseData();
        // The same check as the lunar data, with end time 36000.
        eclipse.start(36000);
        eclipse.markRolled(1);
        EclipseData eclipse2 = reload(eclipse, EclipseData::load);
        assertTrue(eclipse2.isActive() && eclipse2.getEndDayTime() == 36000 && !eclipse2.canRoll(1));
        TempLightData lights = new TempLightData();
        lights.add(new BlockPos(1, 2, 3), 50);
        assertFalse(reload(lights, TempLightData::load).isEmpty());
        // Reads the level's current direction first, then reloads the level's own instance; the
        // direction must be the same afterwards.
        var direction = com.example.goetyastrology.taisui.TaisuiDirectionData.get(level).current(level);
        assertEquals(direction, reload(com.example.goetyastrology.taisui.TaisuiDirectionData.get(level),
                com.example.goetyastrology.taisui.TaisuiDirectionData::load).current(level));
    }
}
