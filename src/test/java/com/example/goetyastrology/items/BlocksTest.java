/*
 * Places and uses the mod's blocks through the server's own interaction path, then checks block
 * states, block entities, drops and inventory counts. click() puts a stack in the main hand and
 * sends a use at the top face of a position. Breaking goes through the player's game-mode destroy
 * call, so loot tables and creative rules apply. Each test works far from the others, at x 0, 50,
 * 100, 150 and 200 and beyond, so drops() boxes only 2 blocks wide do not pick up another test's
 * items.
 */
package com.example.goetyastrology.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.goetyastrology.FocusLensBlock;
import com.example.goetyastrology.FocusLensBlockEntity;
import com.example.goetyastrology.LunaticRingPlushBlockEntity;
import com.example.goetyastrology.ModBlocks;
import com.example.goetyastrology.ModCreativeTabs;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.AstralTelescopeBlockEntity;
import com.example.goetyastrology.astrology.StarCrystalCropBlock;
import com.example.goetyastrology.tribute.TributeAltarBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class BlocksTest {
    /**
     * Field order matters: level is read from l.server, so l must be declared first.
     */
    private final Launcher l = Launcher.boot(Dist.DEDICATED_SERVER);
    private final ServerLevel level = l.server.m_129783_();

    private ServerPlayer player(double x, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 64, z);
        l.server.m_6846_().placeNewPlayer(player);
        return player;
    }

    /** Right-clicks the top of the block at pos with what the player holds. */
    private void click(ServerPlayer player, BlockPos pos, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        // The hit is the block's centre on face UP. held is the same stack put in hand, and
        // callers read its count after the click.
        player.f_8941_.m_7179_(player, level, held, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) l.server.m_5705_();
    }

    private List<ItemEntity> drops(BlockPos pos) {
        // Item entities within 2 blocks of pos on every side.
        return level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(2));
    }

    @Test
    void focusLensWorksEctoplasmUnderTheMoonAndDropsItsLoadWhenBroken() {
        ServerPlayer player = player(0.5, 3.5);
        BlockPos floor = new BlockPos(0, 63, 0);
        level.m_46597_(floor, Blocks.f_50069_.m_49966_());
        // lens names y 64, but the block checked as FOCUS_LENS is at y 65. Breaking the upper
        // position later clears both.
        click(player, floor, new ItemStack(ModBlocks.FOCUS_LENS_ITEM.get()));
        BlockPos lens = floor.m_7494_();
        assertTrue(level.m_8055_(lens.m_7494_()).m_60713_(ModBlocks.FOCUS_LENS.get()));

        click(player, lens, ItemStack.f_41583_);
        // The empty-lens message must be the very first message this player received.
        assertEquals("info.goety_astrology.focus_lens.empty", player.shownMessages.get(0).getString());
        click(player, lens.m_7494_(), new ItemStack(ModItems.CONCENTRATED_LUNATIGEM.get()));
        // The gem is clicked into the upper position, yet the LENS property is read at y 64.
        assertEquals(FocusLensBlock.Lens.GEM, level.m_8055_(lens).m_61143_(FocusLensBlock.LENS));

        level.m_8615_(18000L);
        Item goetyEctoplasm = ForgeRegistries.ITEMS.getValue(new ResourceLocation("goety", "ectoplasm"));
        ItemStack ectoplasm = new ItemStack(goetyEctoplasm, 2);
        // Two ectoplasm are offered and one is taken, leaving 1 in the caller's stack.
        click(player, lens, ectoplasm);
        assertEquals(1, ectoplasm.m_41613_());
        tick(200);
        // Only present after 200 ticks at offset 18000, the time the test uses for work under the
        // moon.
        assertTrue(drops(lens).stream().anyMatch(d -> d.m_32055_().m_150930_(ModItems.CELESTIAL_ECTOPLASM.get())));
        // Removes the drops, so the later checks only see items dropped after this point.
        drops(lens).forEach(d -> d.m_146870_());

        click(player, lens, ectoplasm);
        player.m_20260_(true);
        // With m_20260_(true), an empty-hand click gives the gem back as a drop instead of showing
        // the empty message.
        click(player, lens, ItemStack.f_41583_);
        assertTrue(drops(lens).stream().anyMatch(d -> d.m_32055_().m_150930_(ModItems.CONCENTRATED_LUNATIGEM.get())));
        // Breaking the upper position while ectoplasm is loaded clears it and drops the goety
        // ectoplasm.
        player.f_8941_.m_9280_(lens);
        assertTrue(level.m_8055_(lens.m_7494_()).m_60795_());
        assertTrue(drops(lens).stream().anyMatch(d -> d.m_32055_().m_150930_(goetyEctoplasm)));
    }

    @Test
    void plushIsSqueezedByAClickAndWaterlogsInWater() {
        ServerPlayer player = player(50.5, 53.5);
        BlockPos floor = new BlockPos(50, 63, 50);
        level.m_46597_(floor, Blocks.f_50069_.m_49966_());
        // Water fills the target space before the plush is placed, so the plush goes into water.
        level.m_46597_(floor.m_7494_(), Blocks.f_49990_.m_49966_());
        click(player, floor, new ItemStack(ModBlocks.LUNATIC_RING_PLUSH_ITEM.get()));
        BlockPos plush = floor.m_7494_();
        assertTrue(level.m_8055_(plush).m_61143_(BlockStateProperties.f_61362_));
        LunaticRingPlushBlockEntity squeezed = (LunaticRingPlushBlockEntity) level.m_7702_(plush);
        // Reads 0 before any click, 1 straight after a click, and 0 again after 10 ticks. The last
        // read passes 1.0F instead of 0.0F.
        assertEquals(0.0F, squeezed.getAnimation(0.0F));
        click(player, plush, ItemStack.f_41583_);
        assertEquals(1.0F, squeezed.getAnimation(0.0F));
        tick(10);
        assertEquals(0.0F, squeezed.getAnimation(1.0F));
    }

    @Test
    void lunaticHaloTabHoldsEveryItemOfTheMod() {
        var shown = ModCreativeTabs.LUNATIC_HALO_TAB.get().m_261235_();
        // The tab shows as many entries as the mod's item register holds, so any item left out of
        // the tab breaks this count.
        assertEquals(ModItems.ITEMS.getEntries().size(), shown.size());
        assertSame(ModItems.LUNATIC_HALO.get(), ModCreativeTabs.LUNATIC_HALO_TAB.get().m_40787_().m_41720_());
    }

    @Test
    void starCrystalIsPlantedOnBuddingAmethystAndGrowsWithDeathsNearby() {
        ServerPlayer player = player(100.5, 103.5);
        BlockPos stone = new BlockPos(102, 63, 100);
        level.m_46597_(stone, Blocks.f_50069_.m_49966_());
        ItemStack seeds = new ItemStack(ModItems.STAR_CRYSTAL.get(), 2);
        click(player, stone, seeds);
        // Stone refuses the seed: the count stays at 2.
        assertEquals(2, seeds.m_41613_());
        BlockPos soil = new BlockPos(100, 63, 100);
        level.m_46597_(soil, Blocks.f_152491_.m_49966_());
        click(player, soil, seeds);
        assertEquals(1, seeds.m_41613_());
        StarCrystalCropBlock crop = ModBlocks.STAR_CRYSTAL_CROP.get();
        // Planting takes one seed, and the crop's m_52305_ reads 0 on the block above the budding
        // amethyst.
        assertEquals(0, crop.m_52305_(level.m_8055_(soil.m_7494_())));

        Vindicator victim = new Vindicator(EntityType.f_20493_, level);
        victim.m_6034_(103, 64, 100);
        level.m_7967_(victim);
        // 100 damage from the player kills the Vindicator 3 blocks from the crop. No tick runs, so
        // the crop grows to 1 within the death handling.
        victim.m_6469_(level.m_269111_().m_269075_(player), 100.0F);
        assertEquals(1, crop.m_52305_(level.m_8055_(soil.m_7494_())));
    }

    @Test
    void moonflowerTelescopeAndTributeAltarArePlacedAndTheAltarHoldsATribute() {
        ServerPlayer player = player(150.5, 153.5);
        BlockPos stone = new BlockPos(150, 63, 150);
        BlockPos grass = new BlockPos(151, 63, 150);
        BlockPos ground = new BlockPos(152, 63, 150);
        level.m_46597_(stone, Blocks.f_50069_.m_49966_());
        level.m_46597_(grass, Blocks.f_50440_.m_49966_());
        level.m_46597_(ground, Blocks.f_50069_.m_49966_());
        click(player, stone, new ItemStack(ModBlocks.MOONFLOWER_ITEM.get()));
        // Stone refuses the moonflower and leaves the space above it empty; grass accepts it.
        assertTrue(level.m_8055_(stone.m_7494_()).m_60795_());
        click(player, grass, new ItemStack(ModBlocks.MOONFLOWER_ITEM.get()));
        assertTrue(level.m_8055_(grass.m_7494_()).m_60713_(ModBlocks.MOONFLOWER.get()));
        click(player, stone, new ItemStack(ModItems.ASTRAL_TELESCOPE.get()));
        assertTrue(level.m_7702_(stone.m_7494_()) instanceof AstralTelescopeBlockEntity);

        click(player, ground, new ItemStack(ModBlocks.TRIBUTE_ALTAR_ITEM.get()));
        BlockPos altar = ground.m_7494_();
        ItemStack shards = new ItemStack(ModItems.FALLING_STAR_SHARD.get(), 3);
        click(player, altar, shards);
        // The altar takes one shard of three.
        assertEquals(2, shards.m_41613_());
        click(player, altar, ItemStack.f_41583_);
        // An empty hand takes the tribute back into the inventory and leaves the altar's tribute
        // empty.
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(ModItems.FALLING_STAR_SHARD.get())));
        assertTrue(((TributeAltarBlockEntity) level.m_7702_(altar)).getTribute().m_41619_());
    }

    @Test
    void blocksBrokenByAPlayerDropWhatTheirLootTablesGive() {
        ServerPlayer player = player(200.5, 203.5);
        BlockPos young = new BlockPos(200, 64, 200), ripe = new BlockPos(210, 64, 200);
        StarCrystalCropBlock crop = ModBlocks.STAR_CRYSTAL_CROP.get();
        level.m_46597_(young, crop.m_49966_());
        // m_52289_ builds the state at MAX_AGE, so the two crops cover the youngest and the ripest
        // case.
        level.m_46597_(ripe, crop.m_52289_(StarCrystalCropBlock.MAX_AGE));
        player.f_8941_.m_9280_(young);
        player.f_8941_.m_9280_(ripe);
        assertTrue(level.m_8055_(ripe).m_60795_());
        // A young crop gives exactly one stack of one star crystal, and every drop is a star
        // crystal.
        assertEquals(List.of(1), drops(young).stream().map(d -> d.m_32055_().m_41613_()).toList());
        assertTrue(drops(young).stream().allMatch(d -> d.m_32055_().m_150930_(ModItems.STAR_CRYSTAL.get())));
        // A ripe crop gives two separate star-crystal item entities.
        assertEquals(2, drops(ripe).stream().filter(d -> d.m_32055_().m_150930_(ModItems.STAR_CRYSTAL.get())).count());

        BlockPos floor = new BlockPos(220, 63, 200);
        level.m_46597_(floor, Blocks.f_50069_.m_49966_());
        click(player, floor, new ItemStack(ModBlocks.FOCUS_LENS_ITEM.get()));
        // Breaking the upper position at floor + 2 must clear floor + 1 as well and drop exactly
        // one lens item.
        player.f_8941_.m_9280_(floor.m_6630_(2));
        assertTrue(level.m_8055_(floor.m_7494_()).m_60795_());
        assertEquals(1, drops(floor.m_7494_()).stream().filter(d -> d.m_32055_().m_150930_(ModBlocks.FOCUS_LENS_ITEM.get())).count());

        BlockPos flower = new BlockPos(230, 64, 200);
        level.m_46597_(flower, ModBlocks.MOONFLOWER.get().m_49966_());
        player.m_143403_(GameType.CREATIVE);
        player.f_8941_.m_9280_(flower);
        // In creative mode the player's break drops nothing.
        assertTrue(drops(flower).isEmpty());
        level.m_46597_(flower, ModBlocks.MOONFLOWER.get().m_49966_());
        // The level's own destroy with drops on still yields the moonflower item.
        level.m_46961_(flower, true);
        assertTrue(drops(flower).stream().anyMatch(d -> d.m_32055_().m_150930_(ModBlocks.MOONFLOWER_ITEM.get())));
    }
}
