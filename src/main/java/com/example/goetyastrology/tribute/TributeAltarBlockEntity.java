package com.example.goetyastrology.tribute;

import com.example.goetyastrology.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the one item offered on the tribute altar and turns the altar's rings. The rings idle
 * slowly and spin up while a tribute rests on the altar; the spin is client-side only, the
 * tribute is saved and sent to clients for the renderer.
 *
 * @see TributeAltarBlock
 */
public class TributeAltarBlockEntity extends BlockEntity {

    /** Ring speeds in degrees per tick, empty and with a tribute. */
    private static final float IDLE_SPEED = 1.0F;
    private static final float OFFERED_SPEED = 6.0F;
    /** Share of the speed gap closed each tick, so the rings wind up and down rather than jump. */
    private static final float SPIN_UP = 0.05F;

    private ItemStack tribute = ItemStack.f_41583_;
    private float spin;
    private float prevSpin;
    private float speed = IDLE_SPEED;

    public TributeAltarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TRIBUTE_ALTAR.get(), pos, state);
    }

    public ItemStack getTribute() {
        return this.tribute;
    }

    public void setTribute(ItemStack tribute) {
        this.tribute = tribute;
        this.m_6596_();
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public static void tick(Level level, BlockPos pos, BlockState state, TributeAltarBlockEntity altar) {
        float target = altar.tribute.m_41619_() ? IDLE_SPEED : OFFERED_SPEED;
        altar.speed += (target - altar.speed) * SPIN_UP;
        altar.prevSpin = altar.spin;
        // Kept within one turn so the float does not lose precision over a long session; the
        // previous value moves with it so interpolation does not jump back a whole turn.
        altar.spin += altar.speed;
        if (altar.spin >= 360.0F) {
            altar.spin -= 360.0F;
            altar.prevSpin -= 360.0F;
        }
    }

    /** The rings' turn in degrees; the renderer scales it per ring. */
    public float getSpin(float partialTicks) {
        return Mth.m_14179_(partialTicks, this.prevSpin, this.spin);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.tribute = ItemStack.m_41712_(tag.m_128469_("Tribute"));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Tribute", this.tribute.m_41739_(new CompoundTag()));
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
