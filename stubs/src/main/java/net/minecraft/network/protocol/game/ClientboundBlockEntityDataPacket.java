// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: a block entity's position and update tag for the client.
package net.minecraft.network.protocol.game;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Unlike the game's, it keeps no block entity type and has no getters or write.
 */
public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final BlockPos pos;
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) {
        this.pos = pos;
        this.tag = tag;
    }

    public static ClientboundBlockEntityDataPacket m_195642_(BlockEntity be, Function<BlockEntity, CompoundTag> tagMaker) {
        return new ClientboundBlockEntityDataPacket(be.m_58899_(), tagMaker.apply(be));
    }

    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) {
        return m_195642_(be, BlockEntity::m_5995_);
    }

}
