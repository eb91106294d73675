/*
 * Runs the festival, Rahu-chain and network tests against one launcher booted as a client, so both
 * the server level and the client objects exist. Helpers put each player at its own coordinates
 * (1000, 2000, 3000) so that one test's entities stay out of another's search boxes. They also
 * hold stacks in the main hand before routing them through the use handler, and advance the server
 * one tick at a time. The festival test compares every outcome with MidAutumn.isFestival() read at
 * run time, so it passes on either side of the festival date. The network test counts only the
 * messages logged after it starts.
 */
package com.example.goetyastrology.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.goetyastrology.HaloSkill;
import com.example.goetyastrology.MidAutumn;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.ModNetwork;
import com.example.goetyastrology.astrology.AstrologySightings;
import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.astrology.MercuryLibrary;
import com.example.goetyastrology.astrology.StarChart;
import com.example.goetyastrology.astrology.SwordWaveEntity;
import com.example.goetyastrology.celestial.FalseSky;
import com.example.goetyastrology.celestial.LunaticMoon;
import com.example.goetyastrology.celestial.MoonHarvest;
import com.example.goetyastrology.client.ClientMercuryLibrary;
import com.example.goetyastrology.eclipse.Eclipse;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** The Mid-Autumn festival, the illager assault and every network message. */
class FestivalOmenNetworkTest {
    /**
     * Booted per test instance with Dist.CLIENT, so the network test can reach Minecraft's client
     * objects alongside the server.
     */
    private final Launcher l = Launcher.boot(Dist.CLIENT);
    /**
     * The single level that every player, item use and entity search in this class works in.
     */
    private final ServerLevel level = l.server.m_129783_();

    /**
     * Places the player at height 64 and registers it with the server before returning it, so item
     * handlers and messages treat it as a joined player.
     */
    private ServerPlayer player(double x, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 64, z);
        l.server.m_6846_().placeNewPlayer(player);
        return player;
    }

    /**
     * The stack goes into the main hand first so the use call sees it held, and the same object is
     * passed on so callers can check its count or emptiness afterwards.
     */
    private void use(ServerPlayer player, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.f_8941_.m_6261_(player, level, stack, InteractionHand.MAIN_HAND);
    }

    /**
     * Each pass runs one full server tick; the tests wait 20 or 40 ticks this way between item
     * uses.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) l.server.m_5705_();
    }

    /**
     * True as soon as any stack in the list matches the item; an empty list gives false.
     */
    private static boolean holds(ServerPlayer player, net.minecraft.world.item.Item item) {
        return player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(item));
    }

    /** The festival date is the machine's: the run checks whichever branch today falls in. */
    @Test
    void cookieAndMarbleAtTheMoonWorkOnlyDuringTheFestival() {
        // Read once up front: every later assertion expects this flag, so outside the festival
        // each item use is expected to change nothing.
        boolean festival = MidAutumn.isFestival();
        ServerPlayer player = player(1000.5, 1000.5);
        // 24000 × 20 + 15000 = 495000, which is tick 15000 of day 20; the moon's direction below
        // is computed for this time.
        level.m_8615_(24000L * 20 + 15000L);
        // Looks at a point 50 blocks out along the moon's direction from the eyes, so the aim
        // check below sees the moon and a later failure cannot come from bad aim.
        player.m_7618_(EntityAnchorArgument.Anchor.EYES,
                player.m_146892_().m_82549_(StarChart.direction(level, CelestialBody.MOON, 1.0F).m_82490_(50)));
        assertEquals(CelestialBody.MOON, StarChart.aimedAt(level, player.m_20252_(1.0F), false, 1.0F));

        // During the festival the cookie becomes a mooncake and the stack is left empty; otherwise
        // the player holds no mooncake and the cookie stays.
        ItemStack cookie = new ItemStack(Items.f_42572_);
        use(player, cookie);
        assertEquals(festival, holds(player, ModItems.MOONCAKE.get()));
        assertEquals(festival, cookie.m_41619_());
        tick(40);
        // Mooncake stacks are handed over directly, so the eaten count must reach
        // MOONCAKES_TO_HARVEST whether or not it is the festival; each bite is 40 ticks after the
        // last.
        for (int i = 0; i < MidAutumn.MOONCAKES_TO_HARVEST; i++) {
            use(player, new ItemStack(ModItems.MOONCAKE.get()));
            tick(40);
        }
        assertEquals(MidAutumn.MOONCAKES_TO_HARVEST, AstrologySightings.mooncakesEaten(player));
        // The marble is looked up by its registry name in the goety namespace.
        ItemStack marble = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("goety", "marble")));
        // With enough mooncakes eaten, the marble aimed at the moon gives the moon item, hides the
        // moon in this level and is used up, but only during the festival.
        use(player, marble);
        assertEquals(festival, holds(player, ModItems.MOON.get()));
        assertEquals(festival, MoonHarvest.isHidden(level));
        assertEquals(festival, marble.m_41619_());
    }

    /**
     * Listener that cancels every finalize-spawn event while on is true; it only lets the first
     * chain use be tested with spawning blocked.
     */
    public static final class Veto {
        boolean on = true;

        @SubscribeEvent
        public void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
            if (on) event.setSpawnCancelled(true);
        }
    }

    @Test
    void rahuChainCallsAnIllagerSquadDownOnItsUser() {
        // The box reaches 60 blocks to each side of the player horizontally and from -10 to 100
        // vertically, wide enough to catch the whole squad.
        ServerPlayer player = player(2000.5, 2000.5);
        AABB around = new AABB(1940, -10, 1940, 2060, 100, 2060);
        Veto veto = new Veto();
        MinecraftForge.EVENT_BUS.register(veto);
        ItemStack chain = new ItemStack(ModItems.RAHU_CHAIN.get());
        // The first use runs with spawning vetoed: it must show the silent message, leave the
        // single chain in place and put no raider in the box.
        use(player, chain);
        // Lifted only after the first use, so that only the second use can spawn anything.
        veto.on = false;
        assertEquals("info.goety_astrology.rahu_chain.silent", player.shownMessages.get(player.shownMessages.size() - 1).getString());
        assertEquals(1, chain.m_41613_());
        assertTrue(level.m_45976_(Raider.class, around).isEmpty());

        tick(20);
        // After 20 ticks the second use must bring exactly seven raiders, every one targeting this
        // player, and consume the chain.
        use(player, chain);
        List<Raider> squad = level.m_45976_(Raider.class, around);
        assertEquals(7, squad.size());
        assertTrue(squad.stream().allMatch(r -> r.m_5448_() == player));
        assertTrue(chain.m_41619_());
    }

    @Test
    void everyMessageReachesTheOtherSideWithItsPayload() {
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer player = player(3000.5, 3000.5);
        // Packets sent toward the server are handled as coming from this player.
        SimpleChannel.localPlayer = player;
        // The sent log is shared across tests, so only entries past this size are counted at the
        // end.
        int sent = ModNetwork.CHANNEL.sent.size();

        // The halo is worn in head slot 0 and given one tick before the toggle packet, which must
        // leave the skill active.
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("head", 0, new ItemStack(ModItems.LUNATIC_HALO.get()));
        tick(1);
        ModNetwork.CHANNEL.sendToServer(new ModNetwork.HaloTogglePacket());
        assertTrue(HaloSkill.isActive(player));

        ItemStack sword = new ItemStack(ModItems.TYR_EDGE.get());
        player.m_21008_(InteractionHand.MAIN_HAND, sword);
        // The client player holds its own copy of the sword, so the client-side swing and the
        // server-side stack are separate objects.
        mc.f_91074_.m_21008_(InteractionHand.MAIN_HAND, sword.m_41777_());
        mc.f_91066_.f_92096_.clickCount = 1; // the attack key, swung at the air
        mc.m_91398_();
        // One swing at the air must cost the server's sword one point of damage and spawn exactly
        // one sword wave within 4 blocks of the player.
        assertEquals(1, sword.m_41773_());
        assertEquals(1, level.m_45976_(SwordWaveEntity.class, player.m_20191_().m_82400_(4)).size());

        // Client time 6000 and a render at partial tick 0 give the baseline camera yaw, pitch and
        // fill count for the three effects below.
        mc.f_91073_.m_8615_(6000);
        mc.render(0.0F);
        float yaw = mc.f_91063_.m_109153_().m_90590_(), pitch = mc.f_91063_.m_109153_().m_90589_();
        int fills = mc.f_91063_.gui.fills;
        ModNetwork.sendItemActivation(player, new ItemStack(ModItems.MOON.get()));
        ModNetwork.sendScreenCut(player, 30.0F);
        ModNetwork.sendTremor(level, player.m_20182_(), 8, 20, 1.0F);
        mc.m_91398_();
        // The client processes the queued messages, then renders at 0.5; the item shown, the extra
        // fills and the moved camera each prove that one message arrived.
        mc.render(0.5F);
        assertEquals(ModItems.MOON.get(), mc.f_91063_.itemActivationItem.m_41720_());
        assertTrue(mc.f_91063_.gui.fills > fills, "the screen cut is drawn");
        assertTrue(mc.f_91063_.m_109153_().m_90590_() != yaw || mc.f_91063_.m_109153_().m_90589_() != pitch, "the tremor shakes");

        // The colour passed here must come back in the low 24 bits of lastColour after one render.
        ModNetwork.sendSkyFlash(level, 0x20C0FF, 1, 10, 4, 1.0F);
        mc.render(0.0F);
        assertEquals(0x20C0FF, mc.f_91063_.gui.lastColour & 0xFFFFFF);

        ModNetwork.sendEclipseState(player, true);
        ModNetwork.sendLunaticMoonState(player, true);
        ModNetwork.sendFalseSkyState(player, true);
        ModNetwork.sendMoonHarvestState(player, true);
        // The four state messages are all sent before the checks; the Lunatic Moon check is made
        // only after the client time is moved to 18000.
        assertTrue(Eclipse.isActive(mc.f_91073_));
        mc.f_91073_.m_8615_(18000);
        assertTrue(LunaticMoon.isActive(mc.f_91073_));
        assertTrue(FalseSky.isActive(mc.f_91073_) && MoonHarvest.isClientHidden());
        // Sending false must clear the false sky again on the client.
        ModNetwork.sendFalseSkyState(player, false);
        assertFalse(FalseSky.isActive(mc.f_91073_));

        // The potion carries one custom effect at amplifier 1 for 200 ticks, which the focus
        // learns before the library is sent.
        ItemStack focus = new ItemStack(ModItems.MERCURY_FOCUS.get());
        ItemStack potion = new ItemStack(Items.f_42589_);
        ListTag effects = new ListTag();
        effects.add(new MobEffectInstance(MobEffects.f_19605_, 200, 1).m_19555_(new CompoundTag()));
        potion.m_41784_().m_128365_("CustomPotionEffects", effects);
        assertTrue(MercuryLibrary.learn(focus, potion));
        ModNetwork.sendMercuryLibrary(player, focus);
        // The first entry in the client's library must carry the same effect and amplifier 1.
        MobEffectInstance shelved = ClientMercuryLibrary.get().get(0).effect;
        assertEquals(MobEffects.f_19605_, shelved.m_19544_());
        assertEquals(1, shelved.m_19564_());

        // Distinct classes: nine server-to-client kinds were sent (item activation, screen cut,
        // tremor, sky flash, eclipse, lunatic moon, false sky, moon harvest, mercury library), and
        // the two false-sky sends collapse into one class.
        List<Class<?>> kinds = ModNetwork.CHANNEL.sent.subList(sent, ModNetwork.CHANNEL.sent.size()).stream()
                .<Class<?>>map(Object::getClass).distinct().toList();
        assertEquals(9, kinds.size(), kinds.toString()); // the two client-to-server messages are not in this log
    }
}
