// Stand-in for Minecraft's BlockState: a block with one value per property, asking its block for shapes,
// survival, replacement, fluid, light and use.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.Tags;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each query goes to the block's code on every call, unlike the game, which caches shapes, light
 * emission and the air flag per state when it builds them.
 */
public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values) {
        super(block, values);
    }

    public Block m_60734_() {
        return f_61112_;
    }

    public boolean m_60713_(Block other) {
        return f_61112_ == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(f_61112_);
        return key != null && Tags.contains(tag, key);
    }

    public boolean m_60795_() {
        return f_61112_.f_60439_.isAir;
    }

    /** Whether an entity or a collider ray is stopped by this state. */
    public boolean blocksMotion() {
        return !m_60795_() && f_61112_.hasCollision();
    }

    public boolean m_155947_() {
        return f_61112_ instanceof EntityBlock;
    }

    public boolean m_247087_() {
        return f_61112_.f_60439_.replaceable;
    }

    public boolean m_60629_(BlockPlaceContext context) {
        return f_61112_.m_6864_(this, context);
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return f_61112_.m_7898_(this, level, pos);
    }

    public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return f_61112_.m_7417_(this, direction, neighborState, level, pos, neighborPos);
    }

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return f_61112_.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_61112_.m_5940_(this, level, pos, context);
    }

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
        return m_60651_(level, pos, CollisionContext.m_82749_());
    }

    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_61112_.m_5939_(this, level, pos, context);
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return m_60742_(level, pos, CollisionContext.m_82749_());
    }

    /** An opaque block whose shape fills the whole block. */
    public boolean m_60804_(BlockGetter level, BlockPos pos) {
        return f_61112_.f_60439_.canOcclude && m_60808_(level, pos).isFullBlock();
    }

    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        return !m_60795_() && m_60812_(level, pos).coversFace(face);
    }

    public FluidState m_60819_() {
        return f_61112_.m_5888_(this);
    }

    public boolean m_60823_() {
        return f_61112_.m_6724_(this);
    }

    public int m_60791_() {
        return f_61112_.f_60439_.lightEmission.applyAsInt(this);
    }
}
