// Stand-in for Minecraft's StringTag: an NBT string (type id 8).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringTag implements Tag {
    private final String value;

    private StringTag(String value) {
        this.value = value;
    }

    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    @Override
    public byte m_7060_() {
        return 8;
    }

    @Override
    public StringTag m_6426_() {
        return this;
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeUTF(value);
    }

    /** The string itself. */
    @Override
    public String toString() {
        // Unquoted, where Minecraft's toString quotes it; CompoundTag.m_128461_ relies on this.
        return value;
    }
}
