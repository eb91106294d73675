/*
 * Tests the mod's mobs on the base class's floor. The tick override holds pinned entities in place
 * before each server tick. seen gathers every entity of a type that appears over a run of ticks,
 * which counts short-lived beams and projectiles. Other helpers build stone walls and spawn mobs
 * through their finalize-spawn step with a given reason. The tests count projectiles, read
 * aspects, actions and poses, and check damage with lost. Many reload a mob midway, and some start
 * an eclipse or an awake sky and put the level back afterwards.
 */
package com.example.goetyastrology.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.AsteroidEntity;
import com.example.goetyastrology.astrology.AstralPontiff;
import com.example.goetyastrology.astrology.Astrologer;
import com.example.goetyastrology.astrology.CelestialBeamEntity;
import com.example.goetyastrology.astrology.CelestialConfuser;
import com.example.goetyastrology.astrology.CometProjectile;
import com.example.goetyastrology.astrology.ConfuserNecromancer;
import com.example.goetyastrology.astrology.FrostRemnant;
import com.example.goetyastrology.astrology.LunaticGargoyle;
import com.example.goetyastrology.astrology.MadnessBoltEntity;
import com.example.goetyastrology.astrology.ModDamageTypes;
import com.example.goetyastrology.astrology.MoonBomber;
import com.example.goetyastrology.astrology.PontiffAstrologer;
import com.example.goetyastrology.astrology.PontiffMeteorEntity;
import com.example.goetyastrology.astrology.StarRemnant;
import com.example.goetyastrology.astrology.StarRemnantBeam;
import com.example.goetyastrology.celestial.CelestialActivity;
import com.example.goetyastrology.eclipse.Eclipse;
import com.example.goetyastrology.mixin.PatrolSpawnerMixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.CuriosApi;

class MobJobsTest extends EntityTestBase {
    final AABB all = new AABB(-64, 0, -64, 64, 128, 64);
    /** Entities held in place: a knocked-back player would otherwise drift on for ever (null while the base ticks in its constructor). */
    final Map<Entity, Vec3> pinned = new HashMap<>();

    /**
     * Before every single server tick, each pinned entity is moved back to its recorded spot and
     * its motion is set to Vec3.f_82478_. The null check is needed because the base constructor
     * ticks before this class's fields are set.
     */
    @Override
    void tick(int n) {
        for (int i = 0; i < n; i++) {
            if (pinned != null) pinned.forEach((e, at) -> { e.m_146884_(at); e.m_20256_(Vec3.f_82478_); });
            super.tick(1);
        }
    }

    <T extends Entity> T pin(T e) {
        // Records where the entity is now. Tests can also put a chosen spot straight into pinned
        // to move an entity and hold it there.
        pinned.put(e, e.m_20182_());
        return e;
    }

    /** Ticks one at a time and gathers every entity of the type seen on the way. */
    <T extends Entity> Set<T> seen(Class<T> type, int ticks) {
        // The set starts with the entities already present, so a count covers those too. The
        // HashSet counts each entity once, however many ticks it lasts.
        Set<T> found = new HashSet<>(level.m_45976_(type, all));
        for (int i = 0; i < ticks; i++) {
            tick(1);
            found.addAll(level.m_45976_(type, all));
        }
        return found;
    }

    /** A wall 5 wide and 4 high along z, from the given block up; air takes it down again. */
    void wall(BlockPos at, net.minecraft.world.level.block.Block block) {
        // Fills x of at, y from at up three more blocks, and z from -2 to 2 around at.
        for (int y = 0; y < 4; y++)
            for (int z = -2; z <= 2; z++) level.m_46597_(at.m_7918_(0, y, z), block.m_49966_());
    }

    <T extends net.minecraft.world.entity.Mob> T finalized(EntityType<T> type, double x, double z, MobSpawnType reason) {
        // Spawns the mob at y 64 and runs its finalize-spawn call with the given reason, so tests
        // can compare MOB_SUMMONED with NATURAL.
        T mob = spawn(type, x, 64, z);
        mob.m_6518_(level, level.m_6436_(mob.m_20183_()), reason, null, null);
        return mob;
    }

    @Test
    void celestialConfuserFiresItsAspectsVolleyAndTeleportsToAFoeOutOfSight() {
        ServerPlayer owner = player(0, -20, 20);
        // A pinned foe with 10000 health outlasts every volley and stays at x = 10.
        ServerPlayer foe = pin(player(10, 0, 10000));
        level.m_8615_(1000L);
        // An eclipse started at time 1000 is running when this confuser spawns. It must take the
        // ECLIPSE aspect and keep it through a reload after the eclipse stops; then all confusers
        // are cleared away.
        assertTrue(Eclipse.start(level));
        CelestialConfuser eclipsed = finalized(ModEntityTypes.CELESTIAL_CONFUSER.get(), 0, 4, MobSpawnType.MOB_SUMMONED);
        Eclipse.stop(level);
        assertEquals(CelestialConfuser.Aspect.ECLIPSE, reload(eclipsed).getAspect());
        level.m_45976_(CelestialConfuser.class, all).forEach(Entity::m_146870_);

        CelestialConfuser confuser = finalized(ModEntityTypes.CELESTIAL_CONFUSER.get(), 0, 0, MobSpawnType.MOB_SUMMONED);
        assertEquals(CelestialConfuser.Aspect.STARLIGHT, confuser.getAspect());
        confuser.setTrueOwner(owner);
        confuser.m_6710_(foe);
        // Beam counts per aspect: 1 beam in 60 ticks for STARLIGHT, 4 in 120 for ECLIPSE, and 8 in
        // 45 for LUNATIC_MOON once fireCooldown is set to 0.
        assertEquals(1, seen(CelestialBeamEntity.class, 60).size());
        confuser.setAspect(CelestialConfuser.Aspect.ECLIPSE);
        assertEquals(4, seen(CelestialBeamEntity.class, 120).size());
        assertTrue(foe.m_21023_(MobEffects.f_19610_));
        confuser.setAspect(CelestialConfuser.Aspect.LUNATIC_MOON);
        confuser.fireCooldown = 0;
        assertEquals(8, seen(CelestialBeamEntity.class, 45).size());
        assertEquals(0, lost(owner));

        // The wall stands 4 blocks along +x from the confuser, and the foe is held 8 blocks along
        // +x, behind it. The confuser must teleport within 60 ticks and land between 3.9 and 10.5
        // blocks from the foe.
        BlockPos wall = confuser.m_20183_().m_7918_(4, 0, 0);
        wall(wall, Blocks.f_50069_);
        pinned.put(foe, confuser.m_20182_().m_82520_(8, 0, 0));
        boolean teleported = false;
        for (int i = 0; i < 60 && !teleported; i++) {
            tick(1);
            teleported = confuser.isPostTeleporting();
        }
        assertTrue(teleported);
        assertTrue(confuser.m_20270_(foe) >= 3.9 && confuser.m_20270_(foe) <= 10.5, () -> "at " + confuser.m_20270_(foe));
        wall(wall, Blocks.f_50016_);

        // A foe in sight at hand is left by a teleport once one is ready.
        tick(25);
        // The confuser is pinned, and the foe is held 2 blocks from it, in plain sight with the
        // wall gone. A teleport must still start within 160 ticks.
        pinned.put(foe, pin(confuser).m_20182_().m_82520_(2, 0, 0));
        teleported = false;
        for (int i = 0; i < 160 && !teleported; i++) {
            tick(1);
            teleported = confuser.isPostTeleporting();
        }
        assertTrue(teleported);
    }

    @Test
    void astrologerCastsItsFocusRepelsFoesAtHandAndJoinsSomePatrols() throws Exception {
        ServerPlayer foe = pin(player(10, 0, 10000));
        // The COMET focus is set on one astrologer and read back from its reloaded copy, which the
        // rest of the test uses.
        Astrologer saved = spawn(ModEntityTypes.ASTROLOGER.get(), 0, 64, 0);
        saved.setFocus(Astrologer.Focus.COMET);
        Astrologer astrologer = reload(saved);
        assertEquals(Astrologer.Focus.COMET, astrologer.getFocus());
        astrologer.m_6710_(foe);
        assertEquals(1, seen(CometProjectile.class, 60).size());
        tick(10);
        assertTrue(lost(foe) > 0);

        ServerPlayer near = player(2, 0, 100);
        tick(8);
        // A player put 2 blocks away must be more than 2.5 blocks away 8 ticks later.
        assertTrue(astrologer.m_20270_(near) > 2.5, () -> "at " + astrologer.m_20270_(near));

        // Calls the private mixin handler directly through reflection.
        Method join = PatrolSpawnerMixin.class.getDeclaredMethod("astrology$joinPatrol", ServerLevel.class, BlockPos.class,
                RandomSource.class, boolean.class, CallbackInfoReturnable.class);
        join.setAccessible(true);
        // The two loops find the first seed whose first float is below 0.25 (lucky) and the first
        // whose first float is 0.25 or more (unlucky).
        long lucky = 0, unlucky = 0;
        while (RandomSource.m_216335_(lucky).m_188501_() >= 0.25F) lucky++;
        while (RandomSource.m_216335_(unlucky).m_188501_() < 0.25F) unlucky++;
        BlockPos at = new BlockPos(-10, 64, -10);
        int before = level.m_45976_(Astrologer.class, all).size();
        // None of the first three calls adds an astrologer: lucky with false, unlucky with true,
        // and lucky with true but a callback built with false. Only lucky with true and a callback
        // built with true adds one.
        join.invoke(new PatrolSpawnerMixin(), level, at, RandomSource.m_216335_(lucky), false, new CallbackInfoReturnable<>("spawnPatrolMember", false, true));
        join.invoke(new PatrolSpawnerMixin(), level, at, RandomSource.m_216335_(unlucky), true, new CallbackInfoReturnable<>("spawnPatrolMember", false, true));
        join.invoke(new PatrolSpawnerMixin(), level, at, RandomSource.m_216335_(lucky), true, new CallbackInfoReturnable<>("spawnPatrolMember", false, false));
        assertEquals(before, level.m_45976_(Astrologer.class, all).size());
        join.invoke(new PatrolSpawnerMixin(), level, at, RandomSource.m_216335_(lucky), true, new CallbackInfoReturnable<>("spawnPatrolMember", false, true));
        assertEquals(before + 1, level.m_45976_(Astrologer.class, all).size());
    }

    @Test
    void pontiffAstrologerHealsItsPontiffTakesUpItsRetaliationAndLeavesWithoutIt() {
        AstralPontiff pontiff = spawn(ModEntityTypes.ASTRAL_PONTIFF.get(), 0, 64, 0);
        // Health is set to 150, and after 145 ticks with the healer it must read 152.
        pontiff.m_21153_(150);
        PontiffAstrologer healer = spawn(ModEntityTypes.PONTIFF_ASTROLOGER.get(), 3, 64, 0);
        healer.setPontiff(pontiff);
        healer.setHealer(true);
        PontiffAstrologer guard = spawn(ModEntityTypes.PONTIFF_ASTROLOGER.get(), -3, 64, 0);
        guard.setPontiff(pontiff);
        healer = reload(healer);
        assertTrue(healer.belongsTo(pontiff) && healer.isHealer());
        tick(145);
        assertEquals(152, pontiff.m_21223_(), 1e-4);

        Pillager raider = spawn(EntityType.f_20513_, 8, 64, 0);
        // One hit from the raider on the guard must make the raider the target of both the guard
        // and the pontiff.
        guard.m_6469_(raider.m_269291_().m_269333_(raider), 1);
        assertSame(raider, pontiff.m_5448_());
        assertSame(raider, guard.m_5448_());
        assertTrue(pontiff.canRetaliateAgainst(raider));

        // The pontiff is discarded. Its astrologers are still there after 100 ticks and gone
        // within two more.
        pontiff.m_146870_();
        tick(100);
        assertFalse(guard.m_213877_());
        tick(2);
        assertTrue(guard.m_213877_() && healer.m_213877_());
    }

    @Test
    void pontiffGuardsFireAtItsFoePastThePontiffAndEachOther() {
        ServerPlayer foe = player(8, 0, 10000);
        AstralPontiff pontiff = spawn(ModEntityTypes.ASTRAL_PONTIFF.get(), 0, 64, 0);
        PontiffAstrologer guard = spawn(ModEntityTypes.PONTIFF_ASTROLOGER.get(), -4, 64, 0);
        // Guard, second guard, pontiff and foe stand in a line along x at -4, -2, 0 and 8. The foe
        // must be hurt while the pontiff and the guard in between lose nothing.
        PontiffAstrologer inTheWay = spawn(ModEntityTypes.PONTIFF_ASTROLOGER.get(), -2, 64, 0);
        guard.setPontiff(pontiff);
        inTheWay.setPontiff(pontiff);
        guard.setFocus(Astrologer.Focus.SUN_FLARE);
        inTheWay.setFocus(Astrologer.Focus.SUN_FLARE);
        pontiff.m_6710_(foe);
        tick(40);
        assertTrue(lost(foe) > 0);
        assertEquals(0, lost(pontiff));
        assertEquals(0, lost(inTheWay));
    }

    @Test
    void wildConfuserNecromancerShowsItsBarFillsItsGuardToTheCapAndAlternatesItsSpells() throws Exception {
        ServerPlayer foe = pin(player(10, 0, 10000));
        ConfuserNecromancer necro = pin(spawn(ModEntityTypes.CONFUSER_NECROMANCER.get(), 0, 64, 0));
        necro.m_6457_(foe);
        tick(5);
        // The boss bar field is read by reflection, and the foe must be among its players.
        var bar = ConfuserNecromancer.class.getDeclaredField("bossInfo");
        bar.setAccessible(true);
        assertTrue(((net.minecraft.server.level.ServerBossEvent) bar.get(necro)).m_8324_().contains(foe));
        // Five confusers are given to the necromancer first. After 37 ticks there must be 7, so
        // two were summoned: one ECLIPSE and one LUNATIC_MOON.
        for (int i = 0; i < 5; i++) {
            CelestialConfuser c = spawn(ModEntityTypes.CELESTIAL_CONFUSER.get(), -6, 64, i);
            c.setTrueOwner(necro);
        }
        necro.m_6710_(foe);
        tick(37);
        List<CelestialConfuser> guard = level.m_45976_(CelestialConfuser.class, all);
        assertEquals(7, guard.size());
        assertEquals(1, guard.stream().filter(c -> c.getAspect() == CelestialConfuser.Aspect.ECLIPSE).count());
        assertEquals(1, guard.stream().filter(c -> c.getAspect() == CelestialConfuser.Aspect.LUNATIC_MOON).count());

        // Waits up to 10 ticks for ACTION_SPELL, then unpins the foe at x = 3. Six ticks later its
        // x motion must exceed 1, away from the necromancer at x = 0.
        for (int i = 0; i < 10 && necro.getAction() != ConfuserNecromancer.ACTION_SPELL; i++) tick(1);
        assertEquals(ConfuserNecromancer.ACTION_SPELL, necro.getAction());
        pinned.remove(foe);
        foe.m_6034_(3, 64, 0);
        tick(6);
        assertTrue(foe.m_20184_().f_82479_ > 1, () -> "pushed " + foe.m_20184_());
        foe.m_6034_(10, 64, 0);
        pin(foe);
        tick(60);
        assertTrue(lost(foe) > 0);

        // The reloaded necromancer is used from here on. Its ACTION_SPELL2 must give the foe at x
        // = 3 negative x motion, toward the necromancer.
        ConfuserNecromancer back = pin(reload(necro));
        back.m_6710_(foe);
        for (int i = 0; i < 200 && back.getAction() != ConfuserNecromancer.ACTION_SPELL2; i++) tick(1);
        assertEquals(ConfuserNecromancer.ACTION_SPELL2, back.getAction());
        pinned.remove(back);
        pinned.remove(foe);
        foe.m_6034_(3, 64, 0);
        tick(6);
        assertTrue(foe.m_20184_().f_82479_ < 0, () -> "pulled " + foe.m_20184_());
    }

    @Test
    void confuserNecromancerSummonsNoMoreThanItsFreeSeatsWhateverAspectsItLacks() {
        ServerPlayer owner = player(0, -4, 20);
        ConfuserNecromancer necro = spawn(ModEntityTypes.CONFUSER_NECROMANCER.get(), 0, 64, 0);
        necro.setTrueOwner(owner);
        // Six confusers are already owned. After the order and 40 ticks there must be 7, one more.
        for (int i = 0; i < 6; i++) spawn(ModEntityTypes.CELESTIAL_CONFUSER.get(), -6, 64, i).setTrueOwner(necro);
        necro.m_6071_(owner, InteractionHand.MAIN_HAND);
        tick(40);
        assertEquals(7, level.m_45976_(CelestialConfuser.class, all).size());
    }

    @Test
    void ownedConfuserNecromancerSummonsOnOrderUpgradesFillsASoulJarAndTakesItsGuardAlongInDeath() {
        ServerPlayer owner = player(0, -4, 20);
        ServerPlayer stranger = player(0, 4, 20);
        ConfuserNecromancer necro = spawn(ModEntityTypes.CONFUSER_NECROMANCER.get(), 0, 64, 0);
        necro.setTrueOwner(owner);
        // The owner's interaction must switch the action to ACTION_SUMMON, and with no guard yet
        // the summon brings 3 confusers.
        necro.m_6071_(owner, InteractionHand.MAIN_HAND);
        assertEquals(ConfuserNecromancer.ACTION_SUMMON, necro.getAction());
        tick(40);
        assertEquals(3, level.m_45976_(CelestialConfuser.class, all).size());
        assertEquals(0, lost(owner));

        // A stranger's upgrade is refused, the owner's first two are accepted and a third is
        // refused. A copy loaded from the save must read 550 afterwards.
        assertFalse(necro.acceptUpgrade(level, stranger));
        assertTrue(necro.acceptUpgrade(level, owner));
        assertTrue(necro.acceptUpgrade(level, owner));
        assertFalse(necro.acceptUpgrade(level, owner));
        ConfuserNecromancer copy = ModEntityTypes.CONFUSER_NECROMANCER.get().m_20615_(level);
        copy.m_20258_(necro.m_20240_(new net.minecraft.nbt.CompoundTag()));
        assertEquals(550, copy.m_21233_(), 1e-4);

        Item emptyJar = com.Polarice3.Goety.common.items.ModItems.EMPTY_SOUL_JAR.get();
        // The owner holds two empty jars and the stranger one, so the test can see which jar gets
        // filled.
        owner.m_150109_().m_36054_(new ItemStack(emptyJar, 2));
        stranger.m_150109_().m_36054_(new ItemStack(emptyJar));
        // A 10000-point hit kills the necromancer. Within 25 ticks all its confusers are gone too,
        // and the owner's inventory lists one empty jar followed by one confuser soul jar.
        necro.m_6469_(necro.m_269291_().m_269064_(), 10000);
        tick(25);
        assertTrue(level.m_45976_(CelestialConfuser.class, all).isEmpty());
        // Its death, and its body taken away after it, fill one of the two jars, once.
        assertEquals(List.of(emptyJar, ModItems.CONFUSER_SOUL_JAR.get()), items(owner));
        // A necromancer no player owns, and an owner without an empty jar, fill none.
        ConfuserNecromancer wild = spawn(ModEntityTypes.CONFUSER_NECROMANCER.get(), 0, 64, 0);
        wild.m_6469_(wild.m_269291_().m_269064_(), 10000);
        ServerPlayer jarlessOwner = player(0, 8, 20);
        ConfuserNecromancer jarless = spawn(ModEntityTypes.CONFUSER_NECROMANCER.get(), 0, 64, 0);
        jarless.setTrueOwner(jarlessOwner);
        jarless.m_6469_(jarless.m_269291_().m_269064_(), 10000);
        tick(25);
        // The wild and the jarless necromancers also die here. The jarless owner's inventory stays
        // empty and the stranger's jar stays unfilled.
        assertEquals(List.of(), items(jarlessOwner));
        assertEquals(List.of(emptyJar), items(stranger));
    }

    @Test
    void aConfuserNecromancerSlainByAPlayerDropsItsLootAndExperience() {
        ServerPlayer slayer = player(0, 4, 20);
        ConfuserNecromancer necro = spawn(ModEntityTypes.CONFUSER_NECROMANCER.get(), 0, 64, 0);
        // Killed by the slayer's hit of 1000: exactly one item entity, CONFUSER_FOCUS, and
        // experience orbs worth 40 in total.
        necro.m_6469_(necro.m_269291_().m_269075_(slayer), 1000);
        assertEquals(List.of(ModItems.CONFUSER_FOCUS.get()), level.m_45976_(ItemEntity.class, all).stream().map(i -> i.m_32055_().m_41720_()).toList());
        assertEquals(40, level.m_45976_(ExperienceOrb.class, all).stream().mapToInt(ExperienceOrb::m_20801_).sum());
    }

    @Test
    void lunaticGargoyleWakesMaddensWhoStandsCloseThenSlamsSpitsAndClaws() {
        // Both sides have health far above any hit, so neither dies during the long fight that
        // follows.
        ServerPlayer foe = player(2, 0, 100000);
        LunaticGargoyle gargoyle = spawn(ModEntityTypes.LUNATIC_GARGOYLE.get(), 0, 64, 0);
        gargoyle.m_21051_(Attributes.f_22276_).m_22100_(100000);
        gargoyle.m_21153_(100000);
        tick(60);
        // After 60 ticks, a hit of 5 returns false and the foe is not yet LUNATICAL. Three ticks
        // later it is, and it has been pushed past x = 2.5. It has stopped waking 20 ticks later
        // and still has not after a reload.
        assertFalse(gargoyle.m_6469_(foe.m_269291_().m_269075_(foe), 5));
        assertFalse(foe.m_21023_(ModEffects.LUNATICAL.get()));
        tick(3);
        assertTrue(foe.m_21023_(ModEffects.LUNATICAL.get()));
        assertTrue(foe.m_20185_() > 2.5, () -> "at " + foe.m_20185_());
        tick(20);
        assertFalse(gargoyle.isWaking());
        gargoyle = reload(gargoyle);
        assertFalse(gargoyle.isWaking());

        gargoyle.m_6710_(foe);
        foe.m_6034_(2, 64, 0);
        pin(foe);
        Set<Integer> poses = new HashSet<>();
        Set<MadnessBoltEntity> bolts = new HashSet<>();
        // Each round ticks once through seen and records the pose, for up to 1200 ticks or until 7
        // poses are seen. It must see slam, spit and claw, at least 8 bolts, and a loss of at
        // least 29.
        for (int i = 0; i < 1200 && poses.size() < 7; i++) {
            bolts.addAll(seen(MadnessBoltEntity.class, 1));
            poses.add(gargoyle.getGargoylePose());
        }
        assertTrue(poses.containsAll(Set.of(LunaticGargoyle.POSE_SLAM, LunaticGargoyle.POSE_SPIT, LunaticGargoyle.POSE_CLAW)), poses::toString);
        assertTrue(bolts.size() >= 8);
        assertTrue(lost(foe) >= 20 + 9);
    }

    @Test
    void starRemnantFiresItsBeamSummonedOrWildAndSpawnsOnlyWhileTheSkyIsAwake() {
        ServerPlayer owner = player(0, -20, 20);
        ServerPlayer foe = pin(player(12, 0, 1000));
        // A NATURAL spawn is wild even after a reload; a MOB_SUMMONED spawn is not.
        StarRemnant wild = finalized(ModEntityTypes.STAR_REMNANT.get(), 0, 0, MobSpawnType.NATURAL);
        assertTrue(reload(wild).isWild());
        level.m_45976_(StarRemnant.class, all).forEach(Entity::m_146870_);
        StarRemnant summoned = finalized(ModEntityTypes.STAR_REMNANT.get(), 0, 0, MobSpawnType.MOB_SUMMONED);
        assertFalse(summoned.isWild());
        summoned.setTrueOwner(owner);
        summoned.setBeamBonus(4);
        summoned = reload(summoned);
        summoned.m_6710_(foe);
        assertEquals(1, seen(StarRemnantBeam.class, 45).size());
        // With a beam bonus of 4, the one beam fired in 45 ticks costs the foe 14, and the owner
        // nothing.
        assertEquals(14, lost(foe), 1e-4);
        assertEquals(0, lost(owner));

        BlockPos at = new BlockPos(5, 64, 5);
        // Stone goes three blocks above the spot, and the time is set to 18000. A natural spawn
        // there is refused until the sky is awakened, then allowed. The sky is quieted and the
        // time set back to 1000 afterwards.
        level.m_46597_(at.m_6630_(3), Blocks.f_50069_.m_49966_());
        level.m_8615_(18000L);
        assertFalse(SpawnPlacements.m_217074_(ModEntityTypes.STAR_REMNANT.get(), level, MobSpawnType.NATURAL, at, level.f_46441_));
        CelestialActivity.awakenSilently(level);
        assertTrue(SpawnPlacements.m_217074_(ModEntityTypes.STAR_REMNANT.get(), level, MobSpawnType.NATURAL, at, level.f_46441_));
        CelestialActivity.quietSilently(level);
        level.m_8615_(1000L);
    }

    @Test
    void frostRemnantFreezesFoesCloseByOnly() {
        ServerPlayer close = pin(player(3, 0, 1000));
        ServerPlayer far = pin(player(-8, 0, 1000));
        // The close player stands 3 blocks away and the far one 8. After 40 ticks only the close
        // one must read above 0.
        FrostRemnant remnant = pin(spawn(ModEntityTypes.FROST_REMNANT.get(), 0, 64, 0));
        remnant.setWild(true);
        tick(40);
        assertTrue(close.m_146888_() > 0);
        assertEquals(0, far.m_146888_());
    }

    @Test
    void pontiffMeteorHangsAboveItsMarkFollowsARetargetAndBurnsOut() {
        PontiffMeteorEntity meteor = spawn(ModEntityTypes.PONTIFF_METEOR.get(), 0, 64, 0);
        // The meteor goes to the mark's x and z at y 88, and a retarget to y 70 still leaves it at
        // y 88, so its height does not follow the mark. It lasts 24 ticks and is removed on the
        // 25th.
        meteor.configure(new Vec3(4, 64, 4));
        assertEquals(new Vec3(4, 88, 4), meteor.m_20182_());
        meteor.retarget(new Vec3(-2, 70, 3));
        assertEquals(new Vec3(-2, 88, 3), meteor.m_20182_());
        tick(24);
        assertFalse(meteor.m_213877_());
        tick(1);
        assertTrue(meteor.m_213877_());
    }

    @Test
    void astralPontiffRaisesItsBeltLoosesCometsCallsMeteorsAndOpensToStarcalling() {
        ServerPlayer foe = pin(player(12, 0, 100000));
        AstralPontiff pontiff = pin(spawn(ModEntityTypes.ASTRAL_PONTIFF.get(), 0, 64, 0));
        pontiff.m_6710_(foe);
        // After 110 ticks there are 4 astrologers, and 6 asteroids owned by the pontiff appear
        // over the next 104 ticks.
        tick(110);
        assertEquals(4, level.m_45976_(PontiffAstrologer.class, all).size());
        assertEquals(6, seen(AsteroidEntity.class, 104).stream().filter(a -> a.isOwnedBy(pontiff)).count());
        Set<CometProjectile> comets = new HashSet<>();
        Set<PontiffMeteorEntity> meteors = new HashSet<>();
        for (int i = 0; i < 220; i++) {
            // seen with 0 ticks only takes a snapshot; the meteor call does the one tick, so each
            // round advances one tick. Comets fired must be a positive multiple of 5, and exactly
            // one meteor must come.
            comets.addAll(seen(CometProjectile.class, 0));
            meteors.addAll(seen(PontiffMeteorEntity.class, 1));
        }
        long fired = comets.stream().filter(c -> c.m_19749_() == pontiff).count();
        assertTrue(fired >= 5 && fired % 5 == 0, () -> fired + " comets");
        assertEquals(1, meteors.size());
        assertTrue(lost(foe) >= 18);

        // Removes the guards and the foe, sets day and removes RUIN. f_19802_ is set to 0 before
        // each of the two hits.
        level.m_45976_(PontiffAstrologer.class, all).forEach(Entity::m_146870_);
        foe.m_146870_();
        level.m_8615_(1000L);
        pontiff.m_21195_(ModEffects.RUIN.get());
        pontiff.f_19802_ = 0;
        float before = pontiff.m_21223_();
        pontiff.m_6469_(ModDamageTypes.starlight(level, null), 20);
        // A starlight hit of 20 costs 5 and opens starcalling; a following generic hit of 20 costs
        // 15. After 100 ticks starcalling is closed again.
        assertEquals(5, before - pontiff.m_21223_(), 1e-3);
        assertTrue(pontiff.isStarcallingOpen());
        pontiff.f_19802_ = 0;
        before = pontiff.m_21223_();
        pontiff.m_6469_(pontiff.m_269291_().m_269064_(), 20);
        assertEquals(15, before - pontiff.m_21223_(), 1e-3);
        tick(100);
        assertFalse(pontiff.isStarcallingOpen());
    }

    @Test
    void moonBomberRunsFasterForAnOwnerInTheStarRobe() {
        ServerPlayer owner = player(0, -4, 20);
        MoonBomber bomber = servant(owner, 0, 0);
        tick(1);
        double base = bomber.m_21133_(Attributes.f_22279_);
        // Equipping the robe in the owner's body slot must raise the bomber's Attributes.f_22279_
        // value by exactly 0.1 on the next tick, and an empty stack must restore the base value.
        CuriosApi.getCuriosInventory(owner).orElseThrow().setEquippedCurio("body", 0, new ItemStack(ModItems.STAR_ROBE.get()));
        tick(1);
        assertEquals(base + 0.1, bomber.m_21133_(Attributes.f_22279_), 1e-6);
        CuriosApi.getCuriosInventory(owner).orElseThrow().setEquippedCurio("body", 0, ItemStack.f_41583_);
        tick(1);
        assertEquals(base, bomber.m_21133_(Attributes.f_22279_), 1e-6);
    }

    private static List<Item> items(ServerPlayer player) {
        // Lists the item of every non-empty stack in f_35974_, in slot order, so tests can compare
        // inventories as plain lists.
        return player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).map(ItemStack::m_41720_).toList();
    }
}
