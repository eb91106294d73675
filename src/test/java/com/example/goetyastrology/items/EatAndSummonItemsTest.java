/*
 * Uses the mod's food, telescope, spawn-egg and soul-jar items through the server's item-use and
 * entity-interaction calls. It then checks the resulting effects, spawned mobs, owners and stack
 * counts. use() sends an item use from the main hand and returns whatever is in that hand
 * afterwards, so a consumed item shows as an empty stack or a lower count. Each test takes its own
 * area of the level and removes the mobs it checks once it has finished with them.
 */
package com.example.goetyastrology.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.AstrologySightings;
import com.example.goetyastrology.astrology.CelestialConfuser;
import com.example.goetyastrology.astrology.ConfuserNecromancer;
import com.example.goetyastrology.astrology.MoonBomber;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class EatAndSummonItemsTest {
    private final Launcher l = Launcher.boot(Dist.DEDICATED_SERVER);
    private final ServerLevel level = l.server.m_129783_();

    private ServerPlayer player(double x, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 64, z);
        l.server.m_6846_().placeNewPlayer(player);
        return player;
    }

    /**
     * Returns the hand's stack after the use rather than the one passed in.
     */
    private ItemStack use(ServerPlayer player, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.f_8941_.m_6261_(player, level, stack, InteractionHand.MAIN_HAND);
        return player.m_21205_();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) l.server.m_5705_();
    }

    @Test
    void mooncakeAndMoonGiveGraceByPotencyAndAreCounted() {
        ServerPlayer player = player(0, 0);
        ItemStack cakes = use(player, new ItemStack(ModItems.MOONCAKE.get(), 3));
        tick(40);
        // One cake of three is eaten after 40 ticks. It gives f_19605_ at amplifier 1 lasting over
        // 80, and it raises the eaten count to 1.
        assertEquals(2, cakes.m_41613_());
        assertEquals(1, player.m_21124_(MobEffects.f_19605_).m_19564_());
        assertTrue(player.m_21124_(MobEffects.f_19605_).m_19557_() > 80);
        assertEquals(1, AstrologySightings.mooncakesEaten(player));
        use(player, new ItemStack(ModItems.MOON.get()));
        tick(40);
        assertTrue(player.m_21205_().m_41619_());
        // Eating the moon moves the count from 1 to 8, so it counts as 7 cakes. Its grace must
        // last over 6000 * 6 = 36000.
        assertEquals(8, AstrologySightings.mooncakesEaten(player));
        assertTrue(player.m_21124_(ModEffects.LUNAR_GRACE.get()).m_19557_() > 6000 * 6);
        assertTrue(new ItemStack(ModItems.MOON.get()).m_41651_(player, TooltipFlag.f_256752_).toString().contains("info.goety_astrology.moon.eat"));
        assertTrue(new ItemStack(ModItems.MOONCAKE.get()).m_41651_(player, TooltipFlag.f_256752_).toString().contains("info.goety_astrology.mooncake.eat"));
    }

    @Test
    void disturbanceTelescopeOpensACircleAtNightUnderOpenSkyOnly() {
        ServerPlayer player = player(100.5, 100.5);
        // The stone sits 6 blocks off in z, at y 60; the summoned mob must stand on it.
        level.m_46597_(new BlockPos(100, 60, 106), Blocks.f_50069_.m_49966_());
        level.m_8615_(6000L);
        ItemStack telescope = use(player, new ItemStack(ModItems.DISTURBANCE_TELESCOPE.get()));
        assertEquals(1, telescope.m_41613_());
        // At offset 6000 the telescope is kept at count 1 and the night-only message is the last
        // one shown.
        assertEquals("info.goety_astrology.telescope_disturbance.night_only", key(player));

        level.m_8615_(18000L);
        use(player, telescope);
        assertTrue(player.m_21205_().m_41619_());
        // At offset 18000 the telescope is used up. 41 ticks later exactly one ConfuserNecromancer
        // stands at y 61, on top of the stone.
        tick(41);
        List<ConfuserNecromancer> risen = level.m_45976_(ConfuserNecromancer.class, new AABB(90, 50, 90, 110, 80, 120));
        assertEquals(1, risen.size());
        assertEquals(new BlockPos(100, 61, 106), risen.get(0).m_20183_());
        risen.get(0).m_146870_();
    }

    @Test
    void servantEggsSpawnOwnedServantsAndWildEggsHostileOnes() {
        ServerPlayer player = player(200.5, 200.5);
        BlockPos ground = new BlockPos(200, 63, 203);
        level.m_46597_(ground, Blocks.f_50069_.m_49966_());
        BlockHitResult top = new BlockHitResult(Vec3.m_82512_(ground), Direction.UP, ground, false);
        ItemStack egg = new ItemStack(ModItems.MOON_BOMBER_SPAWN_EGG.get());
        player.m_21008_(InteractionHand.MAIN_HAND, egg);
        player.f_8941_.m_7179_(player, level, egg, InteractionHand.MAIN_HAND, top);
        ItemStack wild = new ItemStack(ModItems.WILD_MOON_BOMBER_SPAWN_EGG.get());
        player.m_21008_(InteractionHand.MAIN_HAND, wild);
        // Both eggs are used on the same top face, so both bombers appear within 3 blocks of
        // ground.
        player.f_8941_.m_7179_(player, level, wild, InteractionHand.MAIN_HAND, top);
        assertTrue(egg.m_41619_() && wild.m_41619_());
        List<MoonBomber> bombers = level.m_45976_(MoonBomber.class, new AABB(ground).m_82400_(3));
        assertEquals(2, bombers.size());
        MoonBomber servant = bombers.stream().filter(b -> !b.isWild()).findFirst().orElseThrow();
        MoonBomber stray = bombers.stream().filter(MoonBomber::isWild).findFirst().orElseThrow();
        assertSame(player, servant.getTrueOwner());
        assertNull(stray.getTrueOwner());
        // The wild egg gives no owner and a hostile bomber, while the normal egg makes the player
        // the owner.
        assertTrue(stray.isHostile());
        bombers.forEach(b -> b.m_146870_());
    }

    @Test
    void confuserSoulJarRevivesItsNecromancerAndUpgradesALivingOne() {
        ServerPlayer player = player(300.5, 300.5);
        ConfuserNecromancer necromancer = new ConfuserNecromancer(ModEntityTypes.CONFUSER_NECROMANCER.get(), level);
        necromancer.m_6034_(302, 64, 300);
        necromancer.setTrueOwner(player);
        level.m_7967_(necromancer);
        ItemStack jar = new ItemStack(ModItems.CONFUSER_SOUL_JAR.get());
        player.m_21008_(InteractionHand.MAIN_HAND, jar);
        player.m_36157_(necromancer, InteractionHand.MAIN_HAND);
        // The jar is used up on the player's own living necromancer, which is raised to 275
        // maximum health.
        assertTrue(jar.m_41619_());
        assertEquals(275.0F, necromancer.m_21233_());

        // Slain, it fills its owner's empty soul jar; the jar is ready once its cooldown has passed.
        player.m_150109_().m_36054_(new ItemStack(com.Polarice3.Goety.common.items.ModItems.EMPTY_SOUL_JAR.get()));
        // 10000 damage kills it, and the owner's empty soul jar is filled.
        necromancer.m_6469_(necromancer.m_269291_().m_269064_(), 10000);
        tick(1201);
        // orElseThrow fails the test if no filled jar reached the inventory.
        ItemStack filled = player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(ModItems.CONFUSER_SOUL_JAR.get())).findFirst().orElseThrow();
        CelestialConfuser stranger = new CelestialConfuser(ModEntityTypes.CELESTIAL_CONFUSER.get(), level);
        stranger.m_6034_(300, 64, 304);
        level.m_7967_(stranger);
        player.m_21008_(InteractionHand.MAIN_HAND, filled);
        player.m_36157_(necromancer, InteractionHand.MAIN_HAND);
        // The dead necromancer no longer takes the jar, so it stays in hand.
        assertFalse(filled.m_41619_());
        player.m_36157_(stranger, InteractionHand.MAIN_HAND);
        // Used on an unowned CelestialConfuser, the jar is consumed and a necromancer is revived
        // next to it. The player owns the revived necromancer, the revived necromancer owns the
        // confuser, and its health is back at 275.
        assertTrue(filled.m_41619_());
        ConfuserNecromancer revived = level.m_45976_(ConfuserNecromancer.class, new AABB(300, 60, 300, 301, 70, 305)).get(0);
        assertSame(player, revived.getTrueOwner());
        assertSame(revived, stranger.getTrueOwner());
        assertEquals(275.0F, revived.m_21223_());
    }

    private static String key(ServerPlayer player) {
        // The message shown last, so tests can read the newest reply.
        return player.shownMessages.get(player.shownMessages.size() - 1).getString();
    }
}
