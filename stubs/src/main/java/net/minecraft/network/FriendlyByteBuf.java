// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer written and read in the same order.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private ByteBuffer data = ByteBuffer.allocate(64);
    private int readerIndex;

    private ByteBuffer room(int bytes) {
        if (data.remaining() < bytes) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(data.capacity() * 2, data.position() + bytes));
            data.flip();
            bigger.put(data);
            data = bigger;
        }
        return data;
    }

    private ByteBuffer take(int bytes) {
        if (readerIndex + bytes > data.position()) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + bytes + ") exceeds writerIndex(" + data.position() + ")");
        }
        ByteBuffer view = data.duplicate();
        view.limit(readerIndex + bytes).position(readerIndex);
        readerIndex += bytes;
        return view;
    }

    public int readableBytes() {
        return data.position() - readerIndex;
    }

    public FriendlyByteBuf writeFloat(float value) {
        room(4).putFloat(value);
        return this;
    }

    public float readFloat() {
        return take(4).getFloat();
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        room(1).put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        return take(1).get() != 0;
    }

    /** Writes an int in 1 to 5 bytes, 7 bits each, low bits first. */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            room(1).put((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        room(1).put((byte) value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = take(1).get();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        return m_130130_(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[m_130242_()];
    }

    /** Writes the compound as a type byte (0 for null) and its NBT payload. */
    public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeByte(tag == null ? 0 : 10);
            if (tag != null) tag.m_6434_(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        room(bytes.size()).put(bytes.toByteArray());
        return this;
    }

    /**
     * No size budget is enforced here, and bad data throws UncheckedIOException; Minecraft's
     * reader caps the tag's size and wraps IOException in EncoderException.
     */
    @Nullable
    public CompoundTag m_130260_() {
        byte[] rest = new byte[readableBytes()];
        data.duplicate().position(readerIndex).get(rest);
        ByteArrayInputStream bytes = new ByteArrayInputStream(rest);
        try (DataInputStream in = new DataInputStream(bytes)) {
            byte type = in.readByte();
            CompoundTag tag = type == 0 ? null : (CompoundTag) Tag.read(type, in);
            readerIndex += rest.length - bytes.available();
            return tag;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes whether a stack is present, then its id, count and the tag its item shares (Forge's share tag). */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        // The stack goes out as one compound holding a string id, a count and the share tag;
        // Minecraft writes a varint registry id, a count byte and then the tag, so the bytes
        // differ.
        writeBoolean(!stack.m_41619_());
        if (stack.m_41619_()) return this;
        CompoundTag nbt = new CompoundTag();
        nbt.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
        nbt.m_128344_("Count", (byte) stack.m_41613_());
        CompoundTag share = stack.m_41720_().getShareTag(stack);
        if (share != null) nbt.m_128365_("tag", share);
        return m_130079_(nbt);
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        CompoundTag nbt = m_130260_();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id")));
        ItemStack stack = new ItemStack(item, nbt.m_128445_("Count"));
        item.readShareTag(stack, nbt.m_128441_("tag") ? nbt.m_128469_("tag") : null);
        return stack;
    }
}
