/*
 * Tests the astrology event handlers on a dedicated server that each test instance boots through
 * Launcher.boot. Each test works at its own coordinates, from 100 up to 700, places players and
 * pillagers there, applies effects, items or damage, and then checks health, effects, souls or
 * blocks. The hit helper measures every damage rule: it returns the health one m_6469_ call
 * removed, so each modifier appears as a single number. Calls to server.m_5705_ are what the
 * expiry, aura and sweep checks wait on.
 */
package com.example.goetyastrology.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.utils.SEHelper;
import com.example.goetyastrology.ModBlocks;
import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.AsteroidEntity;
import com.example.goetyastrology.astrology.AstralPontiff;
import com.example.goetyastrology.astrology.AstrologyEvents;
import com.example.goetyastrology.astrology.ModDamageTypes;
import com.example.goetyastrology.astrology.MoonBomber;
import com.example.goetyastrology.astrology.StarCrystalCropBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class AstrologyEventsTest {
    private final MinecraftServer server = Launcher.boot(Dist.DEDICATED_SERVER).server;
    private final ServerLevel level = server.m_129783_();

    /**
     * Passes x, 65 and z to m_6034_ and then hands the player to the server's placeNewPlayer
     * before returning it.
     */
    private ServerPlayer player(double x, double z) {
        ServerPlayer p = new ServerPlayer(level);
        p.m_6034_(x, 65, z);
        server.m_6846_().placeNewPlayer(p);
        return p;
    }

    /**
     * Same placement for any living mob, which is then added to the level through m_7967_. The mob
     * is returned so calls can chain.
     */
    private <T extends LivingEntity> T spawn(T mob, double x, double z) {
        mob.m_6034_(x, 65, z);
        level.m_7967_(mob);
        return mob;
    }

    private Pillager pillager(double x, double z) {
        return spawn(new Pillager(EntityType.f_20513_, level), x, z);
    }

    /**
     * Sets f_19802_ to 0 before the call, so back-to-back hits on one victim are each measured
     * alone. The result is the m_21223_ value before minus the value after. For example, a 10
     * going in and 13 coming out means a 30% boost, and 0 means the blow was fully absorbed.
     */
    private static float hit(LivingEntity victim, net.minecraft.world.damagesource.DamageSource source, float amount) {
        victim.f_19802_ = 0;
        float before = victim.m_21223_();
        victim.m_6469_(source, amount);
        return before - victim.m_21223_();
    }

    @Test
    void deathsGrowNearbyStarCrystalsAndTheCrystalClaimsTheKillersSouls() {
        ServerPlayer p = player(100, 100);
        BlockPos crop = new BlockPos(103, 64, 100);
        level.m_46597_(crop, ModBlocks.STAR_CRYSTAL_CROP.get().m_49966_());
        // The pillager dies at x 101, two blocks from the crop at x 103. The crop's AGE must rise
        // from its start to 1.
        pillager(101, 100).m_6469_(level.m_269111_().m_269075_(p), 1000.0F);
        assertEquals(1, level.m_8055_(crop).m_61143_(StarCrystalCropBlock.AGE));
        assertEquals(0, SEHelper.getSoulAmount(p)); // the crystal took the souls Goety gives for the kill
        pillager(130, 100).m_6469_(level.m_269111_().m_269075_(p), 1000.0F); // no crystal near: no claim
        assertEquals(SEHelper.SOULS_PER_KILL, SEHelper.getSoulAmount(p));
    }

    @Test
    void ruinAegisAzhaAndAldebaranShapeTheHurt() {
        ServerPlayer p = player(200, 200);
        Pillager ruined = pillager(202, 200);
        ruined.m_7292_(new MobEffectInstance(ModEffects.RUIN.get(), 200));
        // Ruin turns 10 starlight damage into 13. The pillager at 204 without Ruin takes the plain
        // 10, so the extra 3 comes from the effect, not from the source.
        assertEquals(13.0F, hit(ruined, ModDamageTypes.starlight(level, p), 10.0F), 1e-3);
        assertEquals(10.0F, hit(pillager(204, 200), ModDamageTypes.starlight(level, p), 10.0F), 1e-3);

        Pillager warded = pillager(206, 200);
        // The warded pillager is first set to half of its m_21233_ value. With the aegis on, a hit
        // of 4 must then cost only 3.
        warded.m_21153_(warded.m_21233_() / 2);
        warded.m_7292_(new MobEffectInstance(ModEffects.CRYSTAL_AEGIS.get(), 200));
        assertEquals(3.0F, hit(warded, level.m_269111_().m_269075_(p), 4.0F), 1e-3);

        Pillager quarry = pillager(208, 200);
        // The quarry mark is a persistent-data entry under GoetyAstrologyQuarryUntil, set to
        // m_46467_ plus 100. With ALDEBARAN_MARK on the attacker, a hit of 1.0 on this quarry must
        // cost 1.3.
        quarry.getPersistentData().m_128356_("GoetyAstrologyQuarryUntil", level.m_46467_() + 100);
        p.m_7292_(new MobEffectInstance(ModEffects.ALDEBARAN_MARK.get(), 200, 0));
        assertEquals(1.3F, hit(quarry, level.m_269111_().m_269075_(p), 1.0F), 1e-3);
        // The mark is removed before the Azha case, so it cannot affect the hits measured there.
        p.m_21195_(ModEffects.ALDEBARAN_MARK.get());

        MoonBomber ally = spawn(new MoonBomber(ModEntityTypes.MOON_BOMBER.get(), level), 200, 203);
        ally.setTrueOwner(p);
        p.m_7292_(new MobEffectInstance(ModEffects.AZHA_ENTHRONED.get(), 200, 0));
        Pillager foe = pillager(220, 200);
        // With AZHA_ENTHRONED, a 10 hit from a mob costs the player 7.5. The owned ally three
        // blocks away loses the other 2.5, so a quarter of the blow moves to the servant.
        assertEquals(7.5F, hit(p, level.m_269111_().m_269333_(foe), 10.0F), 1e-3);
        assertEquals(ally.m_21233_() - 2.5F, ally.m_21223_(), 1e-3);
    }

    @Test
    void thePontiffTakesAQuarterOfStarcallingAndOpensItsWindow() {
        ServerPlayer p = player(300, 300);
        AstralPontiff pontiff = spawn(new AstralPontiff(ModEntityTypes.ASTRAL_PONTIFF.get(), level), 305, 300);
        // A plain player hit of 20 costs the pontiff 10, and a starlight hit of 20 costs only 5.
        // After the starlight hit the starcalling window must be open, and the same plain 20 then
        // costs 15.
        assertEquals(10.0F, hit(pontiff, level.m_269111_().m_269075_(p), 20.0F), 1e-3);
        assertEquals(5.0F, hit(pontiff, ModDamageTypes.starlight(level, p), 20.0F), 1e-3);
        assertTrue(pontiff.isStarcallingOpen());
        assertEquals(15.0F, hit(pontiff, level.m_269111_().m_269075_(p), 20.0F), 1e-3);
    }

    @Test
    void anAsteroidOfTheBeltTakesTheBlow() {
        ServerPlayer p = player(400, 400);
        p.m_7292_(new MobEffectInstance(ModEffects.ASTEROID_BELT.get(), 200));
        AsteroidEntity rock = new AsteroidEntity(ModEntityTypes.ASTEROID.get(), level);
        // The rock is configured for p and flagged as a guard-belt member before it is added. It
        // absorbs the first 5 in full. Once that last rock is spent, the second 5 lands on the
        // player unchanged.
        rock.configure(p, 0.0F, 4.0F, 200);
        rock.setGuardBelt(true);
        level.m_7967_(rock);
        Pillager foe = pillager(402, 400);
        assertEquals(0.0F, hit(p, level.m_269111_().m_269333_(foe), 5.0F), 1e-3);
        assertFalse(p.m_21023_(ModEffects.ASTEROID_BELT.get())); // the last rock of the belt is spent
        assertEquals(5.0F, hit(p, level.m_269111_().m_269333_(foe), 5.0F), 1e-3);
    }

    @Test
    void noFallDamageWhileRidingAMeteorOrSlammingAndUntrackedLoopsEnd() {
        ServerPlayer p = player(500, 500);
        p.m_7292_(new MobEffectInstance(ModEffects.METEOR_RIDE.get(), 200));
        // With METEOR_RIDE active, m_142535_ returns false for a fall of 20 and health stays at
        // its maximum.
        assertFalse(p.m_142535_(20.0F, 1.0F, level.m_269111_().m_269064_()));
        assertEquals(p.m_21233_(), p.m_21223_());
        server.m_5705_(); // a ride no spell began is dropped
        assertFalse(p.m_21023_(ModEffects.METEOR_RIDE.get()));
        // ASTRAL_SLAM behaves the same way: no fall damage while it lasts, and it is removed after
        // one server tick because no spell began it. After that, the same fall of 20 returns true.
        p.m_7292_(new MobEffectInstance(ModEffects.ASTRAL_SLAM.get(), 200));
        assertFalse(p.m_142535_(20.0F, 1.0F, level.m_269111_().m_269064_()));
        server.m_5705_();
        assertFalse(p.m_21023_(ModEffects.ASTRAL_SLAM.get()));
        assertTrue(p.m_142535_(20.0F, 1.0F, level.m_269111_().m_269064_()));
    }

    @Test
    void regalSurgeLunarGraceAndTheHoodReachTheServants() {
        ServerPlayer p = player(600, 600);
        MoonBomber servant = spawn(new MoonBomber(ModEntityTypes.MOON_BOMBER.get(), level), 603, 600);
        servant.setTrueOwner(p);
        // The servant gets a limited life of 30, while 80 server ticks pass with REGULUS_MANDATE,
        // LUNAR_GRACE and the hood all active. At the end, m_19564_ must read 2 for REGAL_SURGE on
        // both servant and player, and 4 for INSIGHT on the servant.
        servant.setLimitedLife(30);
        p.m_7292_(new MobEffectInstance(ModEffects.REGULUS_MANDATE.get(), 400, 0));
        p.m_7292_(new MobEffectInstance(ModEffects.LUNAR_GRACE.get(), 400, 0));
        CuriosApi.getCuriosInventory(p).get().setEquippedCurio("head", 0, new ItemStack(ModItems.STARCALLING_HOOD.get()));
        for (int i = 0; i < 80; i++) server.m_5705_();
        assertEquals(2, servant.m_21124_(ModEffects.REGAL_SURGE.get()).m_19564_());
        assertEquals(2, p.m_21124_(ModEffects.REGAL_SURGE.get()).m_19564_());
        assertEquals(4, servant.m_21124_(GoetyEffects.INSIGHT.get()).m_19564_());
        assertEquals(servant.m_21233_(), servant.m_21223_()); // the hood kept its life from running out
        // Clearing the head slot with ItemStack.f_41583_ and resetting the life to 30 repeats the
        // run without the hood. This time the servant must end below full, so the earlier full
        // health came from the hood.
        CuriosApi.getCuriosInventory(p).get().setEquippedCurio("head", 0, ItemStack.f_41583_);
        servant.setLimitedLife(30);
        for (int i = 0; i < 80; i++) server.m_5705_();
        assertTrue(servant.m_21223_() < servant.m_21233_());
    }

    @Test
    void temporaryLightsAreSweptWhenTheyExpire() {
        BlockPos pos = new BlockPos(700, 70, 700);
        // placeTempLight with a lifetime of 5 must put Blocks.f_152480_ at the position at once.
        // After 6 server ticks, one more than its life, the position must report m_60795_.
        AstrologyEvents.placeTempLight(level, pos, 5);
        assertTrue(level.m_8055_(pos).m_60713_(Blocks.f_152480_));
        for (int i = 0; i < 6; i++) server.m_5705_();
        assertTrue(level.m_8055_(pos).m_60795_());
    }
}
