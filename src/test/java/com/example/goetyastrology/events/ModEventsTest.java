/*
 * Tests the mod's gameplay event handlers on a dedicated-server level: tooltips, bone meal and
 * moonflowers, damage scaling, the halo skill, weapon hooks, drop suppression and drop chances.
 * Each test works in its own coordinate band (200 to 1000), so radius searches for entities and
 * dropped items don't pick up another test's leftovers. Helpers place players at height 65 and
 * equip curios in head slot 0. They also build potions whose custom effects are all rank II, and
 * collect entities or item drops near a block. Listener objects registered on the global event bus
 * record hurt sources and drop cancellation for the assertions.
 */
package com.example.goetyastrology.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.goetyastrology.HaloSkill;
import com.example.goetyastrology.ModBlocks;
import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.ModNetwork;
import com.example.goetyastrology.astrology.ModDamageTypes;
import com.example.goetyastrology.astrology.MoonBomber;
import com.example.goetyastrology.celestial.LunaticMoon;
import com.example.goetyastrology.eclipse.Eclipse;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class ModEventsTest {
    /**
     * Static and shared by every HurtLog; the sealed-shard test expects exactly one entry, so
     * nothing else in the run may add to it first.
     */
    private static final List<DamageSource> HITS = new java.util.ArrayList<>();

    /**
     * Adds the damage source of each hurt event whose entity is the very object being watched
     * (compared with ==).
     */
    public record HurtLog(LivingEntity watched) {
        @SubscribeEvent
        public void onHurt(LivingHurtEvent e) {
            if (e.getEntity() == watched) HITS.add(e.getSource());
        }
    }
    private final ServerLevel level = Launcher.boot(Dist.DEDICATED_SERVER).server.m_129783_();

    private ServerPlayer player(double x, double z) {
        ServerPlayer p = new ServerPlayer(level);
        p.m_6034_(x, 65, z);
        level.m_7654_().m_6846_().placeNewPlayer(p);
        return p;
    }

    private static void wear(LivingEntity wearer, Item curio) {
        CuriosApi.getCuriosInventory(wearer).get().setEquippedCurio("head", 0, new ItemStack(curio));
    }

    /**
     * Renders the tooltip with no player, turns each line into a string and joins the list with
     * toString, so contains checks search all lines at once.
     */
    private static String tooltip(ItemStack stack) {
        return stack.m_41651_(null, TooltipFlag.f_256752_).stream().map(c -> c.getString()).toList().toString();
    }

    /**
     * Each effect is added at duration 100 and amplifier 1 (rank II), in the order given, under
     * CustomPotionEffects.
     */
    private static ItemStack potion(MobEffect... effects) {
        ItemStack stack = new ItemStack(Items.f_42589_);
        ListTag list = new ListTag();
        for (MobEffect e : effects) list.add(new MobEffectInstance(e, 100, 1).m_19555_(new CompoundTag()));
        stack.m_41784_().m_128365_("CustomPotionEffects", list);
        return stack;
    }

    /**
     * Queries every entity in the block's box grown by r, keeps those of the type, then casts, so
     * subclasses are included.
     */
    private <T> List<T> near(Class<T> type, BlockPos pos, double r) {
        return level.m_6443_(net.minecraft.world.entity.Entity.class, new AABB(pos).m_82400_(r), type::isInstance)
                .stream().map(type::cast).toList();
    }

    /**
     * Radius 3 around the block; each item entity is mapped to the item of its stack.
     */
    private List<Item> dropsNear(BlockPos pos) {
        return near(ItemEntity.class, pos, 3).stream().map(e -> e.m_32055_().m_41720_()).toList();
    }

    @Test
    void tooltipsNameTheSpyglassAndTheFirstEffectOfThisMod() {
        // A rank II Lunatical potion must state 50 for damage dealt and 100 for damage taken. With
        // the addiction effect listed first, only its dizzy line appears and no Lunatical text.
        assertTrue(tooltip(new ItemStack(Items.f_151059_)).contains("info.goety_astrology.spyglass.naked_eye"));
        String lunatical = tooltip(potion(ModEffects.LUNATICAL.get()));
        assertTrue(lunatical.contains("lunatical.damage_dealt(50)") && lunatical.contains("lunatical.damage_taken(100)"), lunatical);
        String addiction = tooltip(potion(ModEffects.HALLUCINATION_ADDICTION.get(), ModEffects.LUNATICAL.get()));
        assertTrue(addiction.contains("crude_moon_sap.dizzy") && !addiction.contains("lunatical"), addiction);
    }

    /**
     * Returns (2r+1)² positions in the centre's horizontal layer; r = 4 gives 81.
     */
    private static List<BlockPos> square(BlockPos centre, int r) {
        List<BlockPos> out = new java.util.ArrayList<>();
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) out.add(centre.m_7918_(x, 0, z));
        return out;
    }

    /**
     * Checks 81 columns × 6 heights (-2 to 3) = 486 positions, so blooms that land slightly above
     * or below still count.
     */
    private int bloomsAround(BlockPos pos) {
        int n = 0;
        for (BlockPos p : square(pos, 4)) {
            for (int y = -2; y <= 3; y++) if (level.m_8055_(p.m_6630_(y)).m_60713_(ModBlocks.MOONFLOWER.get())) n++;
        }
        return n;
    }

    /**
     * Resets each of the 81 columns to the base block with three cleared blocks above it, so each
     * bone-meal pass starts from the same layout.
     */
    private void meadow(BlockPos centre) {
        for (BlockPos p : square(centre, 4)) {
            level.m_46597_(p, Blocks.f_50440_.m_49966_());
            for (int y = 1; y < 4; y++) level.m_46597_(p.m_6630_(y), Blocks.f_50016_.m_49966_());
        }
    }

    private void setTime(long time) {
        level.m_8615_(time);
        level.m_46465_();
    }

    @Test
    void boneMealOnGrassAtNightGrowsMoonflowersByMoonPhase() {
        ServerPlayer p = player(200, 200);
        BlockPos spot = new BlockPos(200, 64, 200);
        meadow(spot);
        // 4 × 24000 + 18000 = 114000, tick 18000 of day 4; twenty plain bone-meal uses there must
        // leave zero moonflowers.
        setTime(4 * 24000L + 18000L); // new moon: plain bone meal grows nothing
        for (int i = 0; i < 20; i++) BoneMealItem.m_40627_(new ItemStack(Items.f_42499_), level, spot, p);
        assertEquals(0, bloomsAround(spot));
        p.m_7292_(new MobEffectInstance(ModEffects.LUNATICAL.get(), 400, 1)); // rank II guarantees one
        BoneMealItem.m_40627_(new ItemStack(Items.f_42499_), level, spot, p);
        assertEquals(1, bloomsAround(spot));

        // Rebuilt and effect removed, so the daytime checks start without earlier blooms or
        // Lunatical.
        meadow(spot);
        p.m_21195_(ModEffects.LUNATICAL.get());
        setTime(6000L); // by day fertilizer grows no moonflower but is used and scatters foliage
        ItemStack fertilizer = new ItemStack(ModItems.MOONFLOWER_FERTILIZER.get(), 4);
        // Used by day, one of four fertilizer is spent (3 left), no moonflower grows, and at least
        // one of the 49 positions one block up must change.
        assertTrue(BoneMealItem.m_40627_(fertilizer, level, spot, p));
        assertEquals(3, fertilizer.m_41613_());
        assertEquals(0, bloomsAround(spot));
        boolean foliage = false;
        for (BlockPos q : square(spot.m_7494_(), 3)) foliage |= !level.m_8055_(q).m_60795_();
        assertTrue(foliage);
        // Tick 18000 of day 0. Three tries, each on a fresh meadow, are summed because the growth
        // is random; one bloom in total is enough.
        setTime(18000L); // night: fertilizer at full moon
        int grown = 0;
        for (int i = 0; i < 3; i++) {
            meadow(spot);
            BoneMealItem.m_40627_(fertilizer, level, spot, p);
            grown += bloomsAround(spot);
        }
        assertTrue(grown >= 1, "fertilizer at night grew " + grown);
    }

    @Test
    void lunaticalAndTheHaloScaleDamageOnHurt() {
        ServerPlayer attacker = player(300, 300);
        ServerPlayer target = player(302, 300);
        target.m_7292_(new MobEffectInstance(ModEffects.LUNATICAL.get(), 400, 1));
        float before = target.m_21223_();
        // The attack comes from another player, so the player-attack handlers apply.
        target.m_6469_(level.m_269111_().m_269075_(attacker), 4.0F);
        assertEquals(8.0F, before - target.m_21223_(), 1e-4); // rank II takes double

        ServerPlayer wearer = player(304, 300);
        wear(wearer, ModItems.LUNATIC_HALO.get());
        attacker.m_7292_(new MobEffectInstance(ModEffects.LUNATICAL.get(), 400, 0));
        before = wearer.m_21223_();
        wearer.m_6469_(level.m_269111_().m_269075_(attacker), 8.0F);
        assertEquals(1.0F, before - wearer.m_21223_(), 1e-4); // 8 × 1.25 × 0.1

        target.f_19802_ = 0;
        target.m_21153_(20.0F);
        target.m_6469_(level.m_269111_().m_269075_(wearer), 2.0F);
        // 2 × 2 × 1.66 = 6.64, so health must end at 20 − 6.64 = 13.36.
        assertEquals(20.0F - 2.0F * 2.0F * 1.66F, target.m_21223_(), 1e-3); // halo wearer on a Lunatical target
    }

    @Test
    void haloSkillSpeedsHitsFeedsOnKillsAndEndsOnLogout() {
        ServerPlayer p = player(400, 400);
        wear(p, ModItems.LUNATIC_HALO.get());
        SimpleChannel.localPlayer = p;
        // Toggled through the network path, as a client would, with localPlayer set as the sender.
        ModNetwork.CHANNEL.sendToServer(new ModNetwork.HaloTogglePacket());
        assertTrue(HaloSkill.isActive(p));

        Pillager target = new Pillager(EntityType.f_20513_, level);
        target.m_6034_(401, 65, 400);
        level.m_7967_(target);
        target.f_19802_ = 20;
        float before = target.m_21223_();
        p.m_5706_(target); // halved cooldown lets the hit land, at ×1.5
        assertEquals(1.5F, before - target.m_21223_(), 1e-4);

        Pillager prey = new Pillager(EntityType.f_20513_, level);
        prey.m_6034_(401, 65, 401);
        level.m_7967_(prey);
        // 190 ticks before the kill and 30 after, 220 in all; the skill must still be active once
        // both have passed.
        for (int i = 0; i < 190; i++) p.m_8119_();
        prey.m_6469_(level.m_269111_().m_269075_(p), 1000.0F); // the kill feeds 40 ticks
        for (int i = 0; i < 30; i++) p.m_8119_();
        assertTrue(HaloSkill.isActive(p));
        // Removing the player from the server's player list must end the skill.
        level.m_7654_().m_6846_().m_11286_(p);
        assertFalse(HaloSkill.isActive(p));
    }

    @Test
    void tyrEdgeFiresOneWavePerBlockClickAndPerAttack() {
        ServerPlayer p = player(500, 500);
        ItemStack edge = new ItemStack(ModItems.TYR_EDGE.get());
        p.m_21008_(InteractionHand.MAIN_HAND, edge);
        BlockPos block = new BlockPos(501, 64, 500);
        level.m_46597_(block, Blocks.f_50069_.m_49966_());
        // Starting and then aborting a break on one block must fire one wave, so the edge takes 1
        // damage; the entity attack below adds a second.
        p.f_8941_.handleBlockBreakAction(block, PlayerInteractEvent.LeftClickBlock.Action.START);
        p.f_8941_.handleBlockBreakAction(block, PlayerInteractEvent.LeftClickBlock.Action.ABORT);
        assertEquals(1, edge.m_41773_());
        Pillager target = new Pillager(EntityType.f_20513_, level);
        target.m_6034_(502, 65, 500);
        level.m_7967_(target);
        p.m_5706_(target);
        assertEquals(2, edge.m_41773_());
    }

    @Test
    void sealedShardReplacesTheHitWithATrueCut() {
        ServerPlayer p = player(600, 600);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SEALED_SHARD.get()));
        // The shard is held for 40 ticks before the attack.
        for (int i = 0; i < 40; i++) p.m_8119_();
        Pillager target = new Pillager(EntityType.f_20513_, level);
        target.m_6034_(601, 65, 600);
        level.m_7967_(target);
        // Registered for this target only, so HITS gets only the hurt events on it.
        MinecraftForge.EVENT_BUS.register(new HurtLog(target));
        p.m_5706_(target);
        // Exactly one hurt event means the plain hit was replaced, not added to, and its source
        // must be of the TRUE_CUT type.
        assertEquals(1, HITS.size());
        assertTrue(HITS.get(0).m_276093_(ModDamageTypes.TRUE_CUT));
        assertTrue(target.m_21223_() < target.m_21233_());
    }

    /**
     * Both handlers run at LOWEST priority with receiveCanceled, so they see the final cancel
     * state after every other listener.
     */
    public static final class DropLog {
        final java.util.Map<Object, Boolean> cancelled = new java.util.HashMap<>();

        @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
        public void onDrops(LivingDropsEvent e) {
            cancelled.put(e.getEntity(), e.isCanceled());
        }

        @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
        public void onExperience(LivingExperienceDropEvent e) {
            // The AND merge leaves true only when drops were cancelled and experience was both
            // cancelled and zero; in this test the drops entry is expected to be written first.
            cancelled.merge(e.getEntity(), e.isCanceled() && e.getDroppedExperience() == 0, Boolean::logicalAnd);
        }
    }

    @Test
    void ownedServantsOfThisModDropNothing() {
        ServerPlayer p = player(700, 700);
        DropLog log = new DropLog();
        MinecraftForge.EVENT_BUS.register(log);
        MoonBomber owned = new MoonBomber(ModEntityTypes.MOON_BOMBER.get(), level);
        owned.setTrueOwner(p);
        MoonBomber wild = new MoonBomber(ModEntityTypes.MOON_BOMBER.get(), level);
        // Both bombers spawn at the same point and take 1000 damage from the player; only the one
        // with an owner must have all its drops cancelled.
        for (MoonBomber b : List.of(owned, wild)) {
            b.m_6034_(700, 80, 705);
            level.m_7967_(b);
            b.m_6469_(level.m_269111_().m_269075_(p), 1000.0F);
        }
        assertEquals(true, log.cancelled.get(owned));
        assertEquals(false, log.cancelled.get(wild));
    }

    private int shardsFrom(ServerPlayer killer, int kills, int x) {
        int shards = 0;
        for (int i = 0; i < kills; i++) {
            MoonBomber bomber = new MoonBomber(ModEntityTypes.MOON_BOMBER.get(), level);
            // Each bomber is 10 blocks further along z, so the 3-block drop search never counts a
            // neighbour's items.
            bomber.m_6034_(x, 80, 800 + i * 10);
            // A different seed per kill, derived from i, keeps the random rolls varied across the
            // 200 kills.
            bomber.m_217043_().m_188584_(i * 0x9E3779B97F4A7C15L);
            level.m_7967_(bomber);
            bomber.m_6469_(level.m_269111_().m_269075_(killer), 1000.0F);
            shards += (int) dropsNear(bomber.m_20183_()).stream().filter(it -> it == ModItems.FALLING_STAR_SHARD.get()).count();
        }
        return shards;
    }

    @Test
    void wildBombersDropFallingStarShardsMoreOftenInAnEclipse() {
        ServerPlayer p = player(800, 790);
        setTime(1000L);
        int plain = shardsFrom(p, 200, 800);
        assertTrue(Eclipse.start(level));
        int eclipse = shardsFrom(p, 200, 820);
        Eclipse.stop(level);
        // Out of 200 kills, the bounds allow 0.5% to 7.5% without an eclipse and 10% to 30% during
        // one.
        assertTrue(plain >= 1 && plain <= 15 && eclipse >= 20 && eclipse <= 60, plain + " / " + eclipse);
    }

    @Test
    void killsInAnEclipseOrLunaticMoonRarelyDropTheirDisc() {
        ServerPlayer p = player(900, 890);
        long seed = 0;
        while (new java.util.Random(seed).nextFloat() >= 0.001F) seed++;
        // Kill 0 happens at night under a Lunatic Moon, kill 1 on day 1 at tick 1000 during an
        // eclipse, and kill 2 with neither.
        setTime(18000L);
        assertTrue(LunaticMoon.start(level));
        Item[] discs = new Item[3];
        for (int i = 0; i < 3; i++) {
            if (i == 1) {
                LunaticMoon.stop(level);
                setTime(24000L + 1000L);
                Eclipse.start(level);
            }
            if (i == 2) Eclipse.stop(level);
            Pillager mob = new Pillager(EntityType.f_20513_, level);
            mob.m_6034_(900, 65, 900 + i * 10);
            mob.m_217043_().m_188584_(seed);
            level.m_7967_(mob);
            mob.m_6469_(level.m_269111_().m_269075_(p), 1000.0F);
            List<Item> drops = dropsNear(mob.m_20183_());
            // Records which of the two discs dropped; null means neither did.
            discs[i] = drops.contains(ModItems.MUSIC_DISC_GYMNOPEDIE.get()) ? ModItems.MUSIC_DISC_GYMNOPEDIE.get()
                    : drops.contains(ModItems.MUSIC_DISC_GNOSSIENNE_1.get()) ? ModItems.MUSIC_DISC_GNOSSIENNE_1.get() : null;
        }
        assertEquals(ModItems.MUSIC_DISC_GYMNOPEDIE.get(), discs[0]);
        assertEquals(ModItems.MUSIC_DISC_GNOSSIENNE_1.get(), discs[1]);
        assertEquals(null, discs[2]);
    }

    @Test
    void theEnderDragonLeavesCelestialNectar() {
        EnderDragon dragon = new EnderDragon(EntityType.f_20565_, level);
        dragon.m_6034_(1000, 70, 1000);
        level.m_7967_(dragon);
        // 10000 damage from the source built here must kill the dragon and leave the nectar within
        // 3 blocks.
        dragon.m_6469_(level.m_269111_().m_269064_(), 10000.0F);
        assertTrue(dropsNear(dragon.m_20183_()).contains(ModItems.CELESTIAL_NECTAR.get()));
    }
}
