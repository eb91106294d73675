/*
 * A two-block-tall block that holds a lens and runs item conversions. Only the lower half gets a
 * block entity and a server ticker. The upper half forwards clicks to the lower half and mirrors
 * its LENS value so both halves render and glow together. Placement writes the upper half, and
 * each half turns to air when its partner goes missing. Outline shapes are built once per facing
 * by rotating the north-facing boxes. Ingredient items are looked up in the item registry on first
 * use and then cached.
 */
package com.example.goetyastrology;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.extensions.common.IClientBlockExtensions;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * A two-block conversion station. The bottom half carries the processing
 * state and block entity; the top half mirrors the same {@link Lens} state.
 * Right-click behaviour is driven by the bottom: pop the lens, embed a lens,
 * or start a conversion, which requires the moon and a valid ingredient.
 */
public class FocusLensBlock extends BaseEntityBlock {

    /** What is set in the lens. {@link #NONE} is the empty pedestal. */
    public enum Lens implements StringRepresentable {
        /**
         * Serialized as "none", leaving the pedestal empty and unlit.
         */
        NONE("none"),
        GEM("gem"),
        GLASS("glass");

        private final String name;

        Lens(String name) {
            this.name = name;
        }

        /**
         * Supplies the lowercase value name that the LENS property uses for each constant.
         */
        public String m_7912_() {
            return this.name;
        }
    }

    /**
     * Kept identical on both halves by setLens.
     */
    public static final EnumProperty<Lens> LENS = EnumProperty.m_61587_("lens", Lens.class);
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    /** Top of the pedestal, in blocks. */
    public static final double PEDESTAL_TOP = 0.4375D;

    /**
     * Boxes are in sixteenths of a block. The box at y 4 to 7 ends at 7/16 = 0.4375, matching
     * PEDESTAL_TOP.
     */
    private static final VoxelShape LOWER_NORTH = Shapes.m_83124_(
            m_49796_(0, 0, 0, 16, 5, 16),      // pedestal base
            m_49796_(3, 4, 3, 13, 7, 13),
            m_49796_(0.5D, 3, 6, 3.5D, 16, 10),
            m_49796_(1, 13, 7, 3, 16, 16),
            m_49796_(4.4D, 12.9D, 9.6D, 10.6D, 15.5D, 13.8D),
            m_49796_(4.5D, 11, 10, 5.5D, 16, 16)
    );

    /**
     * Coordinates are relative to the upper block, so y 0 here sits flush on top of the lower
     * half's y 16.
     */
    private static final VoxelShape UPPER_NORTH = Shapes.m_83124_(
            m_49796_(1, 0, 7, 3, 6.5D, 16),
            m_49796_(3, 2.4D, 11.9D, 6, 7.7D, 16),
            m_49796_(4.4D, 0, 10, 11.6D, 2.9D, 16),
            m_49796_(4.5D, 0, 10, 5.5D, 14, 16),
            m_49796_(4.4D, 9.5D, 14, 11.6D, 13, 16)
    );

    /**
     * Filled once in the static block below and then only read, keyed by the four horizontal
     * facings.
     */
    private static final Map<Direction, VoxelShape> LOWER_SHAPES = new EnumMap<>(Direction.class);
    private static final Map<Direction, VoxelShape> UPPER_SHAPES = new EnumMap<>(Direction.class);

    static {
        // Static initialisers run in source order, so both north shapes already exist when these
        // calls run.
        fillRotations(LOWER_SHAPES, LOWER_NORTH);
        fillRotations(UPPER_SHAPES, UPPER_NORTH);
    }

    /**
     * East, south and west take one, two and three quarter turns of the north shape.
     */
    private static void fillRotations(Map<Direction, VoxelShape> into, VoxelShape north) {
        into.put(Direction.NORTH, north);
        into.put(Direction.EAST, rotateY(north, 1));
        into.put(Direction.SOUTH, rotateY(north, 2));
        into.put(Direction.WEST, rotateY(north, 3));
    }

    /** Rotates a shape about the Y axis by {@code times} quarter turns. */
    private static VoxelShape rotateY(VoxelShape shape, int times) {
        // Each pass moves every box from (x1, z1, x2, z2) to (1 - z2, x1, 1 - z1, x2). For
        // example, the strip at x 0.5 to 3.5 and z 6 to 10 (in sixteenths) becomes x 6 to 10 and z
        // 0.5 to 3.5. North edges go east, so one pass turns a north-facing shape into an
        // east-facing one.
        VoxelShape result = shape;
        for (int i = 0; i < times; i++) {
            VoxelShape src = result;
            List<VoxelShape> boxes = new ArrayList<>();
            src.m_83286_((x1, y1, z1, x2, y2, z2) -> boxes.add(Shapes.m_83048_(1 - z2, y1, x1, 1 - z1, y2, x2)));
            // Rebuilds the shape as a union of the moved boxes, starting from an empty shape.
            VoxelShape rotated = Shapes.m_83040_();
            for (VoxelShape box : boxes) {
                rotated = Shapes.m_83110_(rotated, box);
            }
            result = rotated;
        }
        return result;
    }

    /** Items are resolved lazily from the registry on first use. */
    private static Item shadowEssence;
    private static Item hauntedGlass;
    private static Item ectoplasm;

    public FocusLensBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A freshly created state is an empty, north-facing lower half.
        this.m_49959_(((this.f_49792_.m_61090_()).m_61124_(LENS, Lens.NONE)
                .m_61124_(FACING, Direction.NORTH)).m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property set in the default state or in placement must be registered here.
        builder.m_61104_(LENS, FACING, HALF);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        // The position above must be inside the build limit and must accept this placement,
        // because the upper half goes there. Otherwise null is returned and nothing is placed.
        if (pos.m_123342_() < context.m_43725_().m_151558_() - 1
                && context.m_43725_().m_8055_(pos.m_7494_()).m_60629_(context)) {
            // FACING takes the opposite of the placement context's horizontal direction, and any
            // new placement starts with no lens.
            return this.m_49966_()
                    .m_61124_(FACING, context.m_8125_().m_122424_())
                    .m_61124_(LENS, Lens.NONE)
                    .m_61124_(HALF, DoubleBlockHalf.LOWER);
        }
        return null;
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Copies the placed state, including FACING and LENS, into the upper half. Flag 3 both
        // updates neighbours and sends the change to clients.
        level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // An upper half survives only with this block's lower half directly beneath. A lower half
        // depends on the support check of the block below.
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            BlockState below = level.m_8055_(pos.m_7495_());
            return below.m_60713_(this) && below.m_61143_(HALF) == DoubleBlockHalf.LOWER;
        }
        return Block.m_49936_(level, pos.m_7495_());
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf half = state.m_61143_(HALF);
        // The comparison picks the partner side. Lower with UP gives true == true and is checked.
        // Upper with DOWN gives false == false and is checked. Upper with UP gives false == true
        // and is skipped.
        if (direction.m_122434_() == Direction.Axis.Y
                && (half == DoubleBlockHalf.LOWER) == (direction == Direction.UP)) {
            // A missing partner, or one with the same half, turns this half into air.
            if (!neighborState.m_60713_(this) || neighborState.m_61143_(HALF) == half) {
                return Blocks.f_50016_.m_49966_();
            }
        }
        // The lower half also breaks when support below is lost. The upper half then turns to air
        // through the check above.
        if (half == DoubleBlockHalf.LOWER && direction == Direction.DOWN && !this.m_7898_(state, level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    private static BlockPos base(BlockState state, BlockPos pos) {
        // Maps either half to the lower position, where the block entity lives.
        return state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Only the lower half carries the block entity, so lens, processing item and progress live
        // in one place.
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER
                ? new FocusLensBlockEntity(pos, state) : null;
    }

    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock renders invisibly by default, so the model has to be requested here.
        return RenderShape.MODEL;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Map<Direction, VoxelShape> shapes = state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? UPPER_SHAPES : LOWER_SHAPES;
        // Shapes are chosen by half and facing. North is used if a facing has no entry.
        return shapes.getOrDefault(state.m_61143_(FACING), shapes.get(Direction.NORTH));
    }

    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        // Both halves carry LENS, so both glow at level 7 while a lens is set.
        return state.m_61143_(LENS) != Lens.NONE ? 7 : 0;
    }

    static Item shadowEssence() {
        if (shadowEssence == null) {
            shadowEssence = ForgeRegistries.ITEMS.getValue(new ResourceLocation("goety", "shadow_essence"));
        }
        return shadowEssence;
    }

    static Item hauntedGlass() {
        if (hauntedGlass == null) {
            hauntedGlass = ForgeRegistries.ITEMS.getValue(new ResourceLocation("goety", "haunted_glass"));
        }
        return hauntedGlass;
    }

    static Item ectoplasm() {
        if (ectoplasm == null) {
            ectoplasm = ForgeRegistries.ITEMS.getValue(new ResourceLocation("goety", "ectoplasm"));
        }
        return ectoplasm;
    }

    public static boolean isLens(ItemStack stack) {
        return lensFor(stack) != Lens.NONE;
    }

    static Lens lensFor(ItemStack stack) {
        // The gem is checked before haunted glass. Any other item, including an empty stack, maps
        // to NONE, which makes isLens false.
        if (stack.m_150930_(ModItems.CONCENTRATED_LUNATIGEM.get())) {
            return Lens.GEM;
        } else if (stack.m_150930_(hauntedGlass())) {
            return Lens.GLASS;
        }
        return Lens.NONE;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client reports success at once and leaves every change to the server.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            // The upper half re-runs this method with the lower half's state and position. That
            // call takes a lower-half branch, so the recursion is one level deep.
            BlockPos lower = base(state, pos);
            BlockState lowerState = level.m_8055_(lower);
            return lowerState.m_60713_(this)
                    ? this.m_6227_(lowerState, level, lower, player, hand, hit)
                    : InteractionResult.PASS;
        } else if (level.m_7702_(pos) instanceof FocusLensBlockEntity stand) {
            ItemStack held = player.m_21120_(hand);
            // Removing the lens needs sneaking with an empty hand. The copy is dropped before the
            // stand's lens is cleared.
            if (player.m_6144_() && held.m_41619_() && !stand.getLens().m_41619_()) {
                popItem(level, pos, stand.getLens().m_41777_());
                stand.setLens(ItemStack.f_41583_);
                setLens(level, pos, state, Lens.NONE);
                return InteractionResult.CONSUME;
            } else if (isLens(held) && stand.getLens().m_41619_()) {
                Lens lens = lensFor(held);
                // A single item goes into the stand and the held stack loses one, so a held stack
                // of 5 leaves 4.
                stand.setLens(held.m_255036_(1));
                held.m_41774_(1);
                setLens(level, pos, state, lens);
                player.m_5661_(Component.m_237115_("info.goety_astrology.focus_lens.embedded"), true);
                return InteractionResult.CONSUME;
            } else if (!FocusLensBlockEntity.resultFor(stand.getLens(), held).m_41619_()) {
                if (!FocusLensBlockEntity.moonReady(level, pos)) {
                    player.m_5661_(Component.m_237115_("info.goety_astrology.focus_lens.no_moon"), true);
                    return InteractionResult.CONSUME;
                } else if (stand.isWorking()) {
                    return InteractionResult.CONSUME;
                }
                // One item is moved into processing, and the block entity's ticker carries on from
                // here.
                stand.startConversion(held.m_255036_(1));
                held.m_41774_(1);
                return InteractionResult.CONSUME;
            } else {
                // The hint appears only when no lens is set. The click still passes.
                if (stand.getLens().m_41619_()) {
                    player.m_5661_(Component.m_237115_("info.goety_astrology.focus_lens.empty"), true);
                }
                return InteractionResult.PASS;
            }
        }
        return InteractionResult.PASS;
    }

    private static void popItem(Level level, BlockPos pos, ItemStack stack) {
        // The drop appears at the centre of the lower block.
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, stack));
    }

    private void setLens(Level level, BlockPos lowerPos, BlockState lowerState, Lens lens) {
        // The lower half is always rewritten. The upper half is rewritten only if it is still this
        // block's upper half.
        level.m_46597_(lowerPos, lowerState.m_61124_(LENS, lens));
        BlockPos upperPos = lowerPos.m_7494_();
        BlockState upper = level.m_8055_(upperPos);
        if (upper.m_60713_(this) && upper.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            level.m_46597_(upperPos, upper.m_61124_(LENS, lens));
        }
    }

    public void initializeClient(Consumer<IClientBlockExtensions> consumer) {
        consumer.accept(new IClientBlockExtensions() {
            @Override
            public boolean addDestroyEffects(BlockState state, Level level, BlockPos pos, ParticleEngine engine) {
                // Breaking particles come from another block's default state. Returning true
                // replaces the default destroy effects.
                engine.m_107355_(pos, Blocks.f_152490_.m_49966_());
                return true;
            }
        });
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Items drop only when the block itself is replaced. LENS changes made by setLens keep the
        // same block, so they leave the contents in place.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof FocusLensBlockEntity stand) {
            if (!stand.getLens().m_41619_()) {
                popItem(level, pos, stand.getLens().m_41777_());
            }
            if (!stand.getProcessingItem().m_41619_()) {
                popItem(level, pos, stand.getProcessingItem().m_41777_());
            }
        }
        super.m_6810_(state, level, pos, newState, moved);
    }

    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        // Pick-block returns the registered focus lens item, whichever half is targeted.
        return new ItemStack(ModBlocks.FOCUS_LENS_ITEM.get());
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticking runs only server-side and only for the lower half, which is the half that owns
        // the block entity.
        if (!level.f_46443_ && state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
            return (lvl, pos, st, be) -> {
                // The ticker is generic over the entity type, so the entity is checked before
                // being passed to the static tick.
                if (be instanceof FocusLensBlockEntity entity) {
                    FocusLensBlockEntity.tick(lvl, pos, st, entity);
                }
            };
        }
        return null;
    }
}
