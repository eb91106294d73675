/*
 * Boots a client, then checks that the mod's renderers draw something. It places five block
 * entities and draws each through the block-entity dispatcher. It draws six items in the
 * third-person right-hand context and four worn pieces through their Curios renderers. Last it
 * draws the player three times: bare, with a halo curio equipped, and with the Tai Sui helmet in
 * the head slot. Every drawing goes through draw, which records one vertex count per label in
 * drawn. The assertions compare those counts: the halo adds exactly 8 vertices, the helmet adds
 * more on top of that, and every label must be above zero.
 */
package com.example.goetyastrology.client;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import com.example.goetyastrology.FocusLensBlockEntity;
import com.example.goetyastrology.ModBlockEntities;
import com.example.goetyastrology.ModBlocks;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.tribute.TributeAltarBlockEntity;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/** Block-entity renderers, item renderers, curios worn on the player, the halo layer and the Tai Sui armour. */
class ItemBlockRenderJobTest {
    /**
     * Maps each label to the vertex count of its drawing. A TreeMap keeps the labels sorted, so
     * the printed map and the failure messages list them in a stable order.
     */
    private final Map<String, Integer> drawn = new TreeMap<>();

    /**
     * Resets BufferUploader, runs one drawing into a new buffer source, and stores the vertex
     * count BufferUploader holds afterwards. Because of the reset, each count covers this drawing
     * alone. A second call with the same label replaces the earlier count.
     */
    private void draw(String what, Consumer<MultiBufferSource> drawing) {
        BufferUploader.reset();
        MultiBufferSource.BufferSource buffers = MultiBufferSource.m_109898_(new BufferBuilder(256));
        drawing.accept(buffers);
        buffers.m_109911_();
        drawn.put(what, BufferUploader.vertices);
    }

    /**
     * Creates a block entity of the given type with the block's default state at (2, 64, 2) and
     * passes it mc.f_91073_. All placed entities share that one position, which is fine because
     * each is drawn on its own.
     */
    private <T extends BlockEntity> T place(RegistryObject<? extends net.minecraft.world.level.block.Block> block,
                                            RegistryObject<net.minecraft.world.level.block.entity.BlockEntityType<T>> type) {
        T be = type.get().m_155264_(new BlockPos(2, 64, 2), block.get().m_49966_());
        be.m_142339_(Minecraft.m_91087_().f_91073_);
        return be;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void blockEntitiesItemsAndWornPiecesAreDrawn() {
        Launcher.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        var player = mc.f_91074_;
        FocusLensBlockEntity lens = place(ModBlocks.FOCUS_LENS, ModBlockEntities.FOCUS_LENS);
        // The lens is given a conversion to run and the altar a tribute, so both have an item to
        // show when their renderers run.
        lens.startConversion(new ItemStack(Items.f_42418_));
        TributeAltarBlockEntity altar = place(ModBlocks.TRIBUTE_ALTAR, ModBlockEntities.TRIBUTE_ALTAR);
        altar.setTribute(new ItemStack(Items.f_42418_));
        for (BlockEntity be : new BlockEntity[] {lens, altar, place(ModBlocks.ASTRAL_TELESCOPE, ModBlockEntities.ASTRAL_TELESCOPE),
                place(ModBlocks.LUNATIC_RING_PLUSH, ModBlockEntities.LUNATIC_RING_PLUSH), place(ModBlocks.WMCJ_PLUSH, ModBlockEntities.WMCJ_PLUSH)}) {
            // The label is "block " plus the path of the type's registry key, so each of the five
            // types gets its own entry. Each entity is drawn at partial tick 0.5 with a fresh
            // PoseStack.
            draw("block " + net.minecraft.world.level.block.entity.BlockEntityType.m_58954_(be.m_58903_()).m_135815_(), b -> mc.m_167982_().m_112267_(be, 0.5F, new PoseStack(), b));
        }
        for (RegistryObject<?> item : new RegistryObject<?>[] {ModItems.SEALED_SHARD, ModItems.ASTRAL_COMPASS, ModItems.STARCALLER_STAFF,
                ModItems.TYR_EDGE, ModBlocks.LUNATIC_RING_PLUSH_ITEM, ModBlocks.WMCJ_PLUSH_ITEM}) {
            ItemStack stack = new ItemStack((net.minecraft.world.item.Item) item.get());
            // Each of the six stacks is drawn in the THIRD_PERSON_RIGHT_HAND context. Every pose
            // starts from a new PoseStack, so no transform carries over from one item to the next.
            draw("hand " + item.getId().m_135815_(), b -> mc.m_91291_().m_269128_(stack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                    0xF000F0, 0, new PoseStack(), b, mc.f_91073_, 0));
        }
        LivingEntityRenderer playerRenderer = (LivingEntityRenderer) mc.m_91290_().m_114382_(player);
        for (RegistryObject<?> item : new RegistryObject<?>[] {ModItems.STAR_ROBE, ModItems.STARCALLING_HOOD,
                ModBlocks.LUNATIC_RING_PLUSH_ITEM, ModBlocks.WMCJ_PLUSH_ITEM}) {
            ItemStack stack = new ItemStack((net.minecraft.world.item.Item) item.get());
            // orElseThrow fails the test for any item with no registered Curios renderer. All four
            // pieces are drawn as if worn in slot "head", index 0, on the client player, using the
            // player renderer as their layer parent.
            draw("worn " + item.getId().m_135815_(), b -> CuriosRendererRegistry.getRenderer(stack.m_41720_()).orElseThrow().render(stack,
                    new SlotContext("head", player, 0, false, true), new PoseStack(), (RenderLayerParent) playerRenderer, b,
                    0xF000F0, 0, 0, 0.5F, 10, 0, 0));
        }
        draw("player", b -> playerRenderer.m_7392_(player, 0, 0.5F, new PoseStack(), b, 0xF000F0));
        // The bare player's count is the baseline for the halo check below.
        int bare = drawn.get("player");
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("halo", 0, new ItemStack(ModItems.LUNATIC_HALO.get()));
        draw("player with halo", b -> playerRenderer.m_7392_(player, 0, 0.5F, new PoseStack(), b, 0xF000F0));
        // The halo must add exactly 8 vertices. If the bare player draws N vertices, the frame
        // with the halo must draw N + 8; any other count fails and prints the whole map.
        assertTrue(drawn.get("player with halo") == bare + 8, drawn::toString);
        // The helmet is put on before the model check, because getHumanoidArmorModel is handed
        // whatever stack the head slot holds.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.TAISUI_HELMET.get()));
        assertInstanceOf(TaisuiArmorModel.class, IClientItemExtensions.of(ModItems.TAISUI_HELMET.get())
                .getHumanoidArmorModel(player, player.m_6844_(EquipmentSlot.HEAD), EquipmentSlot.HEAD, (net.minecraft.client.model.HumanoidModel<?>) playerRenderer.m_7200_()));
        draw("player in taisui helmet", b -> playerRenderer.m_7392_(player, 0, 0.5F, new PoseStack(), b, 0xF000F0));
        System.out.println(drawn);
        // The halo is still equipped here, so the helmet must add vertices beyond the halo frame's
        // count.
        assertTrue(drawn.get("player in taisui helmet") > drawn.get("player with halo"), drawn::toString);
        // Every entry must be positive: the five blocks, six hand items, four worn pieces and the
        // three player frames.
        drawn.forEach((k, v) -> assertTrue(v > 0, drawn::toString));
    }
}
