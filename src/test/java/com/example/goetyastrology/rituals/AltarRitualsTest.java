/*
 * Runs the mod's rites at Goety's dark altar on a booted server. Each test builds its site step by
 * step and reads the message key Rites.use returns after each step. An empty key means the rite
 * has started; the test then runs Rites.tick until the altar's recipe clears and compares what
 * Rites.drops collects. Each test uses its own x, from 1000 to 1300.
 */
package com.example.goetyastrology.rituals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.Stargazing;
import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.taisui.TaisuiHaulEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class AltarRitualsTest {
    /**
     * A server is booted for each test instance, and level is taken from it.
     */
    private final MinecraftServer server = Launcher.boot(Dist.DEDICATED_SERVER).server;
    private final ServerLevel level = server.m_129783_();

    @Test
    void astralRiteNamesEachMissingNeedThenIsPerformed() {
        BlockPos at = new BlockPos(1000, 64, 0);
        // The altar holds STAR_CRYSTAL, the player stands 2 blocks along z, and every attempt uses
        // FALLING_STAR_SHARD.
        DarkAltarBlockEntity altar = Rites.altar(level, at, ModItems.STAR_CRYSTAL.get());
        ServerPlayer player = Rites.player(level, at.m_7918_(0, 0, 2));
        Item shard = ModItems.FALLING_STAR_SHARD.get();
        level.m_8615_(6000L);
        // Needs are reported one at a time in this order: night, open sky, amethyst blocks, then
        // the astral lens; each step meets the need just reported and brings up the next.
        assertEquals("info.goety.ritual.structure.night", Rites.use(player, at, shard));
        level.m_8615_(18000L);
        // At time 18000, a block 4 above the altar brings the sky message, and removing it lets
        // the checks move on.
        level.m_46597_(at.m_6630_(4), Blocks.f_50069_.m_49966_());
        assertEquals("info.goety_astrology.ritual.sky", Rites.use(player, at, shard));
        level.m_46597_(at.m_6630_(4), Blocks.f_50016_.m_49966_());
        // Three blocks at x minus 2 with z 0 to 2 still draw the amethyst_blocks message; a fourth
        // at z 3 meets the need.
        for (int i = 0; i < 3; i++) level.m_46597_(at.m_7918_(-2, 0, i), Blocks.f_152490_.m_49966_());
        assertEquals("info.goety_astrology.ritual.amethyst_blocks", Rites.use(player, at, shard));
        level.m_46597_(at.m_7918_(-2, 0, 3), Blocks.f_152490_.m_49966_());
        // One CONCENTRATED_LUNATIGEM lens 3 blocks along negative z still draws astral_lens; a
        // second lens of HAUNTED_GLASS at x 3 lets the rite start.
        Rites.lens(level, at.m_7918_(0, 0, -3), ModItems.CONCENTRATED_LUNATIGEM.get());
        assertEquals("info.goety_astrology.ritual.astral_lens", Rites.use(player, at, shard));
        Rites.lens(level, at.m_7918_(3, 0, -3), ModBlocks.HAUNTED_GLASS.get().m_5456_());
        assertEquals("", Rites.use(player, at, shard));
        assertNotNull(altar.getCurrentRitualRecipe());
        // After 100 ticks the recipe clears and the only drop is ASTRAL_FABRIC.
        Rites.tick(server, 100);
        assertNull(altar.getCurrentRitualRecipe());
        assertEquals(List.of(ModItems.ASTRAL_FABRIC.get()), Rites.drops(level, at));
    }

    @Test
    void starSmithingNeedsCauldronSmithingTableAnvilAndLens() {
        BlockPos at = new BlockPos(1100, 64, 0);
        // Star smithing starts with a COSMIC_MATTER altar and a block 2 above it. Needs come in
        // the order cauldron, smithing, anvil, then lens: blocks go at x minus 2 with z 0, 1 and
        // 2, and the lens at z minus 2.
        DarkAltarBlockEntity altar = Rites.altar(level, at, ModItems.COSMIC_MATTER.get());
        ServerPlayer player = Rites.player(level, at.m_7918_(0, 0, 2));
        Item shard = ModItems.FALLING_STAR_SHARD.get();
        level.m_46597_(at.m_6630_(2), Blocks.f_50069_.m_49966_());
        assertEquals("info.goety_astrology.ritual.forge_cauldron", Rites.use(player, at, shard));
        level.m_46597_(at.m_7918_(-2, 0, 0), Blocks.f_152477_.m_49966_());
        assertEquals("info.goety_astrology.ritual.forge_smithing", Rites.use(player, at, shard));
        level.m_46597_(at.m_7918_(-2, 0, 1), Blocks.f_50625_.m_49966_());
        assertEquals("info.goety_astrology.ritual.forge_anvil", Rites.use(player, at, shard));
        level.m_46597_(at.m_7918_(-2, 0, 2), Blocks.f_50322_.m_49966_());
        assertEquals("info.goety_astrology.ritual.forge_lens", Rites.use(player, at, shard));
        Rites.lens(level, at.m_7918_(-2, 0, -2), ModItems.CONCENTRATED_LUNATIGEM.get());
        assertEquals("", Rites.use(player, at, shard));
        Rites.tick(server, 100);
        assertNull(altar.getCurrentRitualRecipe());
        assertEquals(List.of(ModItems.STARBOUND_INGOT.get()), Rites.drops(level, at));
    }

    /** The beckoning site: night, a royal throne and a lunatigem lens under open sky. */
    private DarkAltarBlockEntity beckoningSite(BlockPos at, Item ingredient) {
        // The time is set to 18000 before anything is built, so the night need is met for both
        // beckoning tests.
        level.m_8615_(18000L);
        DarkAltarBlockEntity altar = Rites.altar(level, at, ingredient);
        level.m_46597_(at.m_7918_(-2, 0, 0), ModBlocks.ROYAL_THRONE.get().m_49966_());
        Rites.lens(level, at.m_7918_(0, 0, -3), ModItems.CONCENTRATED_LUNATIGEM.get());
        return altar;
    }

    @Test
    void taisuiRiteOpensTheHaulSixteenTicksBeforeItsEnd() {
        BlockPos at = new BlockPos(1200, 64, 0);
        DarkAltarBlockEntity altar = beckoningSite(at, ModItems.MOON.get());
        ServerPlayer player = Rites.player(level, at.m_7918_(0, 0, 2));
        Item gem = ModItems.CONCENTRATED_LUNATIGEM.get();
        // Without a sighting the rite answers with a taisui_star key; after nightWith at 12900 and
        // a gaze at JUPITER through the telescope lens, it starts.
        assertTrue(Rites.use(player, at, gem).startsWith("info.goety_astrology.ritual.taisui_star"));
        Stargazing.nightWith(level, 12900, CelestialBody.JUPITER);
        Stargazing.gaze(server, player, ModItems.ASTRAL_TELESCOPE_LENS.get(), CelestialBody.JUPITER);
        assertEquals("", Rites.use(player, at, gem));
        AABB around = new AABB(at).m_82400_(6.0D);
        // Worked timing: after 84 ticks there is no TaisuiHaulEntity within 6 blocks, after 85
        // there is one, and 15 more ticks end the rite at 100.
        Rites.tick(server, 84);
        assertTrue(level.m_45976_(TaisuiHaulEntity.class, around).isEmpty());
        Rites.tick(server, 1);
        assertEquals(1, level.m_45976_(TaisuiHaulEntity.class, around).size());
        Rites.tick(server, 15);
        assertNull(altar.getCurrentRitualRecipe());
        assertEquals(List.of(ModItems.TAISUI_FLESH.get()), Rites.drops(level, at));
    }

    @Test
    void thirdBeckoningInTheWindowLocksTheWrathOnPlayersNearby() {
        BlockPos at = new BlockPos(1300, 64, 0);
        beckoningSite(at, ModItems.STAR_CRYSTAL.get());
        DarkAltarBlockEntity altar = (DarkAltarBlockEntity) level.m_7702_(at);
        ServerPlayer caster = Rites.player(level, at.m_7918_(0, 0, 2));
        // The bystander stands 10 blocks along x, and the wrath checks are made on the bystander
        // alone.
        ServerPlayer bystander = Rites.player(level, at.m_7918_(10, 0, 0));
        // Each pass starts a rite, runs 100 ticks to finish it, and refills the pedestal at x 2
        // with STAR_CRYSTAL for the next; the bystander must get the wrath message on the third
        // pass and not before.
        for (int rite = 1; rite <= 3; rite++) {
            assertEquals("", Rites.use(caster, at, ModItems.CONCENTRATED_LUNATIGEM.get()));
            Rites.tick(server, 100);
            assertNull(altar.getCurrentRitualRecipe());
            ((com.Polarice3.Goety.common.blocks.entities.PedestalBlockEntity) level.m_7702_(at.m_7918_(2, 0, 0)))
                    .setItem(new net.minecraft.world.item.ItemStack(ModItems.STAR_CRYSTAL.get()));
            assertEquals(rite == 3, bystander.shownMessages.stream()
                    .anyMatch(m -> m.getString().equals("info.goety_astrology.ritual.beckoning_wrath")), "rite " + rite);
        }
        // All three rites left their output.
        assertEquals(3, Rites.drops(level, at).size());
        float health = bystander.m_21223_();
        // Five ticks after the third rite there is a LightningBolt within 2 blocks of the
        // bystander, and its health has fallen.
        Rites.tick(server, 5);
        assertFalse(level.m_45976_(LightningBolt.class, new AABB(bystander.m_20183_()).m_82400_(2.0D)).isEmpty());
        assertTrue(bystander.m_21223_() < health);
    }
}
