package com.example.goetyastrology;

import com.example.goetyastrology.astrology.AstrologySightings;
import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.astrology.StarChart;
import com.example.goetyastrology.celestial.MoonHarvest;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Mid-Autumn festival events. While the festival is on, right-clicking a cookie at the moon turns
 * it into a mooncake, and right-clicking Goety's marble at the moon, once enough mooncakes have
 * been eaten, takes the moon itself. The taken-moon state lives in {@link MoonHarvest}, which is
 * ticked here and resynced to players when they log in or change dimension.
 *
 * @see MidAutumn
 * @see MoonHarvest
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public final class MidAutumnEvents {

    private MidAutumnEvents() {}

    private static Item marble;

    /** Goety's marble item, looked up from the registry on first use. */
    private static Item marble() {
        // A null result is not cached, so the lookup runs again on every call until the item is
        // found.
        if (marble == null)
            marble = ForgeRegistries.ITEMS.getValue(new ResourceLocation("goety", "marble"));
        return marble;
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (!MidAutumn.isFestival()) return;

        Player player = event.getEntity();
        Level level = event.getLevel();
        ItemStack stack = event.getItemStack();
        boolean cake  = stack.m_150930_(Items.f_42572_);
        // Without the registered marble, only the cake path can fire.
        boolean lift  = marble() != null && stack.m_150930_(marble());
        if (!cake && !lift) return;

        // Nothing is cancelled unless the player is actually aiming at the moon, so the item works
        // normally at any other time.
        if (!aimingAtMoon(player, level)) return;

        // Cancel the event so the item's normal use doesn't run.
        event.setCanceled(true);
        // The cancel runs on both sides before the side check, so the client also skips the item's
        // normal use.
        event.setCancellationResult(InteractionResult.SUCCESS);

        // Everything after this point changes items or world state, so it runs only on the server.
        if (level.f_46443_ || !(player instanceof ServerPlayer sp) || !(level instanceof ServerLevel sl))
            return;

        if (cake) convertCookie(sp, sl, stack);
        else      harvestMoon(sp, sl, stack);
    }

    /** Uses up one held cookie and gives a mooncake in its place. */
    private static void convertCookie(ServerPlayer player, ServerLevel level, ItemStack cake) {
        // One item comes off the held stack for each mooncake.
        cake.m_41774_(1);
        giveOrDrop(player, new ItemStack(ModItems.MOONCAKE.get()));
        moonlight(level, player, SoundEvents.f_144243_);
        player.m_5661_(Component.m_237115_("info.goety_astrology.mooncake.made")
                .m_130940_(ChatFormatting.GOLD), true);
    }

    /**
     * Takes the moon with one marble once the player has eaten enough mooncakes; otherwise tells
     * them how many more are needed.
     */
    private static void harvestMoon(ServerPlayer player, ServerLevel level, ItemStack lift) {
        int cakes = AstrologySightings.mooncakesEaten(player);
        // Nothing is consumed when the count is short. The message shows how many are still
        // missing: after 3 eaten, it says 2.
        if (cakes < MidAutumn.MOONCAKES_TO_HARVEST) {
            player.m_5661_(Component.m_237110_("info.goety_astrology.moon.need",
                            MidAutumn.MOONCAKES_TO_HARVEST - cakes)
                    .m_130940_(ChatFormatting.LIGHT_PURPLE), true);
            return;
        }

        // The marble is consumed before the moon is handed over and the moon is marked as taken.
        lift.m_41774_(1);
        giveOrDrop(player, new ItemStack(ModItems.MOON.get()));
        MoonHarvest.take(level);

        moonlight(level, player, SoundEvents.f_11736_);
        player.m_5661_(Component.m_237115_("info.goety_astrology.moon.taken")
                .m_130940_(ChatFormatting.AQUA), true);
    }

    /** Hand {@code stack} to the player, dropping it if the inventory is too full to take it. */
    private static void giveOrDrop(Player player, ItemStack stack) {
        // Anything the inventory refuses is dropped at the player rather than lost.
        if (!player.m_150109_().m_36054_(stack))
            player.m_36176_(stack, false);
    }

    /** Particles around the player's head and a sound at their feet. */
    private static void moonlight(ServerLevel level, Player player, SoundEvent sound) {
        // The 24 particles spread 0.4 on each axis around a point 0.4 above eye height, at speed
        // 0.06.
        level.m_8767_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20188_() + 0.4,
                player.m_20189_(), 24, 0.4, 0.4, 0.4, 0.06);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), sound,
                SoundSource.PLAYERS, 1f, 1f);
    }

    /** Whether the player is under clear, open sky and looking at the moon. */
    private static boolean aimingAtMoon(Player player, Level level) {
        // The cheaper sky checks run first. A cloudy or covered sky never reaches the aim test.
        if (!StarChart.skyIsClear(level) || !OpenSky.above(level, player.m_20183_())) return false;
        Vec3 look = player.m_20252_(1f);
        return StarChart.aimedAt(level, look, false, 1f) == CelestialBody.MOON;
    }

    /** Advances the moon harvest every 40 ticks on the server. */
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // The event fires at the start and end of every tick for each level. Only the server-side
        // end phase counts.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) return;
        // The harvest advances only when the level's time is a multiple of 40, that is, every 40
        // ticks.
        if (level.m_46467_() % 40L != 0L) return;
        MoonHarvest.tick(level);
    }

    @SubscribeEvent
    public static void onLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // A player who logs in gets the current moon state, so a taken moon shows at once.
        if (event.getEntity() instanceof ServerPlayer sp)
            MoonHarvest.resync(sp);
    }

    @SubscribeEvent
    public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // The moon state differs per level, so the state is sent again after a dimension change.
        if (event.getEntity() instanceof ServerPlayer sp)
            MoonHarvest.resync(sp);
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // A respawn may land in another level without a dimension change event.
        if (event.getEntity() instanceof ServerPlayer sp)
            MoonHarvest.resync(sp);
    }
}
