package com.example.goetyastrology;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The focus lens's state, kept on the lower half: the embedded lens and the one item being turned
 * under the moon. A conversion only advances while {@link #moonReady} holds, and the result is
 * popped out on top of the pedestal.
 *
 * @see FocusLensBlock
 */
public class FocusLensBlockEntity extends BlockEntity {

    /** How many moonlit ticks one conversion takes: ten seconds. */
    private static final int CONVERSION_TICKS = 200;

    private ItemStack lens = ItemStack.f_41583_;
    private ItemStack processing = ItemStack.f_41583_;
    /** Moonlit ticks spent on the current item; kept while the moon is away. */
    private int progress;

    public FocusLensBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FOCUS_LENS.get(), pos, state);
    }

    public ItemStack getLens() {
        return this.lens;
    }

    public void setLens(ItemStack lens) {
        this.lens = lens;
        this.changed();
    }

    public ItemStack getProcessingItem() {
        return this.processing;
    }

    public boolean isWorking() {
        return !this.processing.m_41619_();
    }

    /**
     * What {@code input} turns into under {@code lens}, or EMPTY if that lens does nothing to it.
     * The lunatigem lifts ectoplasm into celestial ectoplasm; haunted glass draws ectoplasm out of
     * shadow essence.
     */
    public static ItemStack resultFor(ItemStack lens, ItemStack input) {
        if (lens.m_41619_() || input.m_41619_()) {
            return ItemStack.f_41583_;
        }
        if (lens.m_150930_(ModItems.CONCENTRATED_LUNATIGEM.get()) && input.m_150930_(FocusLensBlock.ectoplasm())) {
            return new ItemStack(ModItems.CELESTIAL_ECTOPLASM.get());
        }
        if (lens.m_150930_(FocusLensBlock.hauntedGlass()) && input.m_150930_(FocusLensBlock.shadowEssence())) {
            return new ItemStack(FocusLensBlock.ectoplasm());
        }
        return ItemStack.f_41583_;
    }

    /**
     * Night with open sky over the lens. The lower half's own upper half is the block above
     * {@code pos}, so the sky is looked for over that one.
     */
    public static boolean moonReady(Level level, BlockPos pos) {
        return level.m_46462_() && OpenSky.above(level, pos.m_7494_());
    }

    /** Takes one item in; the caller has already checked it has a result and nothing is running. */
    public void startConversion(ItemStack single) {
        this.processing = single;
        this.progress = 0;
        this.changed();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FocusLensBlockEntity lens) {
        // The moon going down only pauses the work; progress is not lost.
        if (!lens.isWorking() || !moonReady(level, pos)) {
            return;
        }
        if (++lens.progress < CONVERSION_TICKS) {
            return;
        }
        ItemStack result = resultFor(lens.lens, lens.processing);
        // If the lens was popped or swapped mid-way, the item comes back as it went in rather
        // than being lost.
        ItemStack out = result.m_41619_() ? lens.processing : result;
        lens.processing = ItemStack.f_41583_;
        lens.progress = 0;
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5D,
                pos.m_123342_() + FocusLensBlock.PEDESTAL_TOP + 0.1D, pos.m_123343_() + 0.5D, out));
        level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 1.0F, 1.2F);
        lens.changed();
    }

    /** Marks the block for saving and sends the new lens and item to watching clients' renderer. */
    private void changed() {
        this.m_6596_();
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.lens = ItemStack.m_41712_(tag.m_128469_("Lens"));
        this.processing = ItemStack.m_41712_(tag.m_128469_("Processing"));
        this.progress = tag.m_128451_("Progress");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Lens", this.lens.m_41739_(new CompoundTag()));
        tag.m_128365_("Processing", this.processing.m_41739_(new CompoundTag()));
        tag.m_128405_("Progress", this.progress);
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
