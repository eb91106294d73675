// Stand-in for Minecraft's DoubleTag: an NBT double (type id 6).
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private DoubleTag(double value) {
        super((byte) 6, value);
    }

    public static DoubleTag m_128500_(double value) {
        return new DoubleTag(value);
    }
}
