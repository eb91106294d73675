// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer written and read in the same order.
package net.minecraft.network;

import java.nio.ByteBuffer;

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
}
