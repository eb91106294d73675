/*
 * Drives worn and held gear through a booted dedicated-server level and checks the stats, effects,
 * damage and entities each piece produces. Each test places its player and its Vindicator foes at
 * its own spot, from 0.5 up to 700.5 on both x and z. It then equips items, advances the server
 * with tick, and reads the results back. Curios are fitted through wear, which asks the curio
 * first. Tyr's Edge powers are switched between checks by socketing a focus with IWand.setFocus.
 */
package com.example.goetyastrology.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.example.goetyastrology.HaloSkill;
import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.ModNetwork;
import com.example.goetyastrology.TyrEdgeItem;
import com.example.goetyastrology.astrology.AsteroidEntity;
import com.example.goetyastrology.astrology.AstrologyStats;
import com.example.goetyastrology.astrology.ModAttributes;
import com.example.goetyastrology.astrology.SpaceRiftEntity;
import com.example.goetyastrology.astrology.SwordWaveEntity;
import com.example.goetyastrology.taisui.TaisuiDirectionData;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

class GearTest {
    /**
     * A new Launcher is booted for each test, since JUnit makes a fresh instance of the class for
     * every test method; level is then taken from its server.
     */
    private final Launcher l = Launcher.boot(Dist.DEDICATED_SERVER);
    private final ServerLevel level = l.server.m_129783_();

    /**
     * Puts a new ServerPlayer at y 64 with the given x and z and hands it to placeNewPlayer, so
     * later server steps include it.
     */
    private ServerPlayer player(double x, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 64, z);
        l.server.m_6846_().placeNewPlayer(player);
        return player;
    }

    /**
     * Spawns a Vindicator at y 64; the tests vary its distance from the player to show how far
     * each power reaches.
     */
    private Vindicator foe(double x, double z) {
        Vindicator foe = new Vindicator(EntityType.f_20493_, level);
        foe.m_6034_(x, 64, z);
        level.m_7967_(foe);
        return foe;
    }

    /**
     * Calls m_5705_ once per count; checks that follow a gear change call this first, so per-tick
     * gear logic has run.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) l.server.m_5705_();
    }

    /** Puts the curio in the slot as Curios does, if the curio agrees. */
    private static boolean wear(ServerPlayer player, String slot, int index, ItemStack stack) {
        // The item is cast to ICurioItem, so a stack whose item is not a curio throws
        // ClassCastException; when canEquip rejects the slot context, false comes back and the
        // inventory is untouched.
        if (!((ICurioItem) stack.m_41720_()).canEquip(new SlotContext(slot, player, index, false, true), stack)) return false;
        // The stack is written into the named slot and index only after canEquip has agreed.
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio(slot, index, stack);
        return true;
    }

    @Test
    void starlightStaffRobeAndHoodRaiseStarcallingAndAreWornOnce() {
        // Worked potency: 0 bare, 2 with the staff in the main hand, then 5 once robe and hood are
        // worn, so the two curios add 3 together.
        ServerPlayer player = player(0.5, 0.5);
        assertEquals(0.0, AstrologyStats.potency(player));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.STARCALLER_STAFF.get()));
        assertEquals(2.0, AstrologyStats.potency(player));
        assertTrue(wear(player, "body", 0, new ItemStack(ModItems.STAR_ROBE.get())));
        assertTrue(wear(player, "head", 0, new ItemStack(ModItems.STARCALLING_HOOD.get())));
        assertEquals(5.0, AstrologyStats.potency(player));
        // The full set brings STARCALLING_DISCOUNT to 50 and sets the cast speed multiplier to
        // 0.5, compared with a 1e-9 tolerance because it is a double.
        assertEquals(50.0, player.m_21133_(ModAttributes.STARCALLING_DISCOUNT.get()));
        assertEquals(0.5, AstrologyStats.castSpeedMultiplier(player), 1e-9);
        // A second robe in body slot 1 is refused by canEquip while one is already worn.
        assertFalse(wear(player, "body", 1, new ItemStack(ModItems.STAR_ROBE.get())));

        // Bypasses wear and writes the duplicate straight in; after 20 ticks only one robe is
        // still equipped, and a robe is found in the player's f_35974_ list, so the extra copy is
        // not lost.
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("body", 1, new ItemStack(ModItems.STAR_ROBE.get()));
        tick(20);
        assertEquals(1, CuriosApi.getCuriosInventory(player).orElseThrow().findCurios(ModItems.STAR_ROBE.get()).size());
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(ModItems.STAR_ROBE.get())));
    }

    @Test
    void lunaticHaloSpreadsLunaticalAndItsKeyLightsTheSkill() {
        // near is 2.5 blocks from the player on x and far is 39.5, one on each side of the halo's
        // reach.
        ServerPlayer player = player(100.5, 100.5);
        Vindicator near = foe(103, 100);
        Vindicator far = foe(140, 100);
        SimpleChannel.localPlayer = player;
        // The toggle is sent while no halo is worn, and the skill stays inactive.
        ModNetwork.CHANNEL.sendToServer(new ModNetwork.HaloTogglePacket());
        assertFalse(HaloSkill.isActive(player));

        assertTrue(wear(player, "head", 0, new ItemStack(ModItems.LUNATIC_HALO.get())));
        tick(20);
        // After 20 ticks with the halo on, the wearer has LUNATICAL at amplifier 4, the near foe
        // at amplifier 1, and the far foe has none.
        assertEquals(4, player.m_21124_(ModEffects.LUNATICAL.get()).m_19564_());
        assertEquals(1, near.m_21124_(ModEffects.LUNATICAL.get()).m_19564_());
        assertNull(far.m_21124_(ModEffects.LUNATICAL.get()));

        // plain is the damage of one blow with the skill off, the baseline for the 1.5 ratio
        // below.
        float before = near.m_21223_();
        player.m_5706_(near);
        float plain = before - near.m_21223_();
        // With the halo worn, the same packet now activates the skill, and 20 ticks pass before
        // the second blow.
        ModNetwork.CHANNEL.sendToServer(new ModNetwork.HaloTogglePacket());
        assertTrue(HaloSkill.isActive(player));
        tick(20);
        before = near.m_21223_();
        player.m_5706_(near);
        // Example: a plain blow of 4.0 must be followed by one of 6.0, within 0.01.
        assertEquals(plain * 1.5F, before - near.m_21223_(), 0.01F);
    }

    @Test
    void sealedShardCutsTrueByCharge() {
        // The first blow lands after 20 ticks of holding the shard and the second comes at once;
        // the second must do under a quarter of the first, so a first cut of 8.0 allows less than
        // 2.0.
        ServerPlayer player = player(200.5, 200.5);
        Vindicator foe = foe(202, 200);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SEALED_SHARD.get()));
        tick(20);
        float full = foe.m_21223_();
        player.m_5706_(foe);
        full -= foe.m_21223_();
        assertTrue(full > 0);
        // half is measured from the health the first blow left, so the two losses are counted
        // apart.
        float half = foe.m_21223_();
        player.m_5706_(foe);
        half -= foe.m_21223_();
        assertTrue(half < full * 0.25F, half + " / " + full);
    }

    @Test
    void taisuiArmourWardsAndBolstersAndItsFleshEmpowersTheNextBlow() {
        ServerPlayer player = player(300.5, 300.5);
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.TAISUI_HELMET.get()));
        // With only the helmet on, m_7292_ refuses the f_19614_ effect but accepts f_19597_, so
        // the ward applies to some effects and not others.
        assertFalse(player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100)));
        assertTrue(player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100)));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.TAISUI_CHESTPLATE.get()));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.TAISUI_LEGGINGS.get()));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.TAISUI_BOOTS.get()));
        // The armour checks below depend on how the player's m_6350_ compares with
        // TaisuiDirectionData's current direction; when the two match, m_146922_ is called with
        // 180.
        if (player.m_6350_() == TaisuiDirectionData.get(level).current(level)) player.m_146922_(180.0F);
        tick(1);
        // After the full set is on and one tick has run, the f_19597_ effect given earlier is
        // gone, f_22284_ is at least 20, and Goety's SOUL_DISCOUNT reads 0.16.
        assertFalse(player.m_21023_(MobEffects.f_19597_));
        assertTrue(player.m_21133_(Attributes.f_22284_) >= 20.0);
        assertEquals(0.16, player.m_21133_(com.Polarice3.Goety.init.ModAttributes.SOUL_DISCOUNT.get()), 1e-9);

        ItemStack flesh = new ItemStack(ModItems.TAISUI_FLESH.get());
        player.m_21008_(InteractionHand.MAIN_HAND, flesh);
        // After the flesh is used and 40 ticks pass, TAISUI_VIGOR and TAISUI_HIDE must both be
        // present at the same time.
        player.f_8941_.m_6261_(player, level, flesh, InteractionHand.MAIN_HAND);
        tick(40);
        assertTrue(player.m_21023_(ModEffects.TAISUI_VIGOR.get()) && player.m_21023_(ModEffects.TAISUI_HIDE.get()));
        Vindicator foe = foe(302, 300);
        float before = foe.m_21223_();
        player.m_5706_(foe);
        // The first blow on a fresh foe removes exactly 1.6 health, and TAISUI_VIGOR is gone
        // afterwards.
        assertEquals(1.6F, before - foe.m_21223_(), 0.01F);
        assertFalse(player.m_21023_(ModEffects.TAISUI_VIGOR.get()));
    }

    @Test
    void tyrsEdgeWavesAndTakesItsSocketsPowers() {
        // near sits 1.5 blocks along z and ahead 7.5 blocks on the same line; ahead is never
        // struck directly, so any health it loses comes from the wave.
        ServerPlayer player = player(400.5, 400.5);
        Vindicator near = foe(400.5, 402);
        Vindicator ahead = foe(400.5, 408);
        ItemStack sword = new ItemStack(ModItems.TYR_EDGE.get());
        player.m_21008_(InteractionHand.MAIN_HAND, sword);
        tick(20);
        player.m_5706_(near);
        // One hit leaves the sword's m_41773_ at 1 and spawns exactly one SwordWaveEntity in a box
        // 20 by 30 blocks around the player.
        assertEquals(1, sword.m_41773_());
        assertEquals(1, level.m_45976_(SwordWaveEntity.class, new AABB(390, 50, 390, 410, 80, 420)).size());
        float before = ahead.m_21223_();
        tick(20);
        assertTrue(ahead.m_21223_() < before);

        // Socketing the asteroid focus yields, within 10 ticks, six asteroids owned by this player
        // within 8 blocks of its bounds, and the tooltip names the socket.
        IWand.setFocus(sword, new ItemStack(ModItems.ASTEROID_BELT_FOCUS.get()));
        tick(10);
        assertEquals(6, level.m_6443_(AsteroidEntity.class, player.m_20191_().m_82400_(8), a -> a.isOwnedBy(player)).size());
        assertTrue(sword.m_41651_(player, TooltipFlag.f_256752_).toString().contains("socket_asteroid"));

        // A 10-tick charge with the Mars focus opens no rift, while a 61-tick charge opens one, so
        // the needed length lies between 11 and 61 ticks; after it, the sword's item is reported
        // by m_36335_.
        IWand.setFocus(sword, new ItemStack(ModItems.MARS_FOCUS.get()));
        player.f_8941_.m_6261_(player, level, sword, InteractionHand.MAIN_HAND);
        tick(10);
        player.m_21253_();
        // around is built once, so both rift counts use the same box, 4 blocks out from the
        // player's bounds.
        AABB around = player.m_20191_().m_82400_(4);
        assertTrue(level.m_45976_(SpaceRiftEntity.class, around).isEmpty());
        player.f_8941_.m_6261_(player, level, sword, InteractionHand.MAIN_HAND);
        tick(61);
        player.m_21253_();
        assertEquals(1, level.m_45976_(SpaceRiftEntity.class, around).size());
        assertTrue(player.m_36335_().m_41519_(sword.m_41720_()));
    }

    /** Holds the use button for the given ticks, then lets go. */
    private void charge(ServerPlayer player, ItemStack sword, int ticks) {
        // Starts use of the sword, lets the given ticks run while it is held, then ends use with
        // m_21253_; the tick count is the length of the charge.
        player.f_8941_.m_6261_(player, level, sword, InteractionHand.MAIN_HAND);
        tick(ticks);
        player.m_21253_();
    }

    @Test
    void tyrsEdgeBlackHolePullsAndSlashesWhiteHolePushesAndTearsAndPleiadesQuickens() {
        // caught stands 5 blocks along +z, so a pull toward the player shows as a negative z in
        // its m_20184_ vector.
        ServerPlayer black = player(500.5, 500.5);
        Vindicator caught = foe(500.5, 505.5);
        ItemStack sword = new ItemStack(ModItems.TYR_EDGE.get());
        IWand.setFocus(sword, new ItemStack(ModItems.BLACK_HOLE_FOCUS.get()));
        black.m_21008_(InteractionHand.MAIN_HAND, sword);
        assertTrue(sword.m_41651_(black, TooltipFlag.f_256752_).toString().contains("socket_black"));
        float before = caught.m_21223_();
        charge(black, sword, 2);
        // A 2-tick charge is enough for the black-hole power, and the sword's item is reported by
        // m_36335_ at once, before any tick.
        assertTrue(black.m_36335_().m_41519_(sword.m_41720_()));
        tick(1);
        assertTrue(caught.m_20184_().f_82481_ < 0, "dragged toward the blade");
        // Twelve ticks later the pull ends in a slash: caught has lost health and one
        // SwordWaveEntity lies within 6 blocks of the player.
        tick(12);
        assertTrue(caught.m_21223_() < before, "slashed at the end of the pull");
        assertEquals(1, level.m_45976_(SwordWaveEntity.class, black.m_20191_().m_82400_(6)).size());

        // shoved starts 3 blocks along z and, after a 5-tick charge, must pass z 605, 4.5 blocks
        // from the player, within 10 ticks.
        ServerPlayer white = player(600.5, 600.5);
        Vindicator shoved = foe(600.5, 603.5);
        ItemStack edge = new ItemStack(ModItems.TYR_EDGE.get());
        IWand.setFocus(edge, new ItemStack(ModItems.WHITE_HOLE_FOCUS.get()));
        white.m_21008_(InteractionHand.MAIN_HAND, edge);
        charge(white, edge, 5);
        // The newest entry in shownMessages is the white_on notice, and ignoresWhiteHole exempts
        // the wielder from the field.
        assertEquals("info.goety_astrology.tyr_edge.white_on", white.shownMessages.get(white.shownMessages.size() - 1).getString());
        assertTrue(TyrEdgeItem.ignoresWhiteHole(white));
        tick(10);
        assertTrue(shoved.m_20182_().f_82481_ > 605.0, "pushed off by the field");
        // Seventy more ticks pass before the 61-tick charge, which then opens one rift within 4
        // blocks, as the Mars focus did.
        tick(70);
        charge(white, edge, 61);
        assertEquals(1, level.m_45976_(SpaceRiftEntity.class, white.m_20191_().m_82400_(4)).size());

        ServerPlayer pleiad = player(700.5, 700.5);
        // Three foes stand within 3.5 blocks of the player, and the quickening is checked while
        // they are there.
        foe(703, 700);
        foe(697, 700);
        foe(700, 703);
        ItemStack star = new ItemStack(ModItems.TYR_EDGE.get());
        IWand.setFocus(star, new ItemStack(ModItems.PLEIADES_FOCUS.get()));
        pleiad.m_21008_(InteractionHand.MAIN_HAND, star);
        // speed is read before any tick with the focus, so it is the base value; one tick later it
        // must be 1.09 times that, so 0.1 becomes 0.109.
        double speed = pleiad.m_21133_(Attributes.f_22279_);
        tick(1);
        assertEquals(speed * 1.09, pleiad.m_21133_(Attributes.f_22279_), 1e-6);
        // Swapping to the Mars focus brings back the exact base value after one tick, so the bonus
        // depends on which focus is socketed.
        IWand.setFocus(star, new ItemStack(ModItems.MARS_FOCUS.get()));
        tick(1);
        assertEquals(speed, pleiad.m_21133_(Attributes.f_22279_), 1e-6);
        // The quickening leaves with the blade.
        IWand.setFocus(star, new ItemStack(ModItems.PLEIADES_FOCUS.get()));
        tick(1);
        // Replacing the held sword with ItemStack.f_41583_ while the Pleiades focus is socketed
        // also brings back the base value.
        pleiad.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        tick(1);
        assertEquals(speed, pleiad.m_21133_(Attributes.f_22279_), 1e-6);
    }
}
