// Stand-in for Minecraft's ListTag: an NBT list (type id 9) whose elements all share one type id.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte elementType;

    byte elementType() {
        return elementType;
    }

    @Override
    public Tag get(int i) {
        return list.get(i);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Tag set(int i, Tag tag) {
        accept(tag);
        return list.set(i, tag);
    }

    @Override
    public void add(int i, Tag tag) {
        accept(tag);
        list.add(i, tag);
    }

    @Override
    public Tag remove(int i) {
        return list.remove(i);
    }

    private void accept(Tag tag) {
        if (list.isEmpty()) elementType = tag.m_7060_();
        else if (tag.m_7060_() != elementType)
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + elementType);
    }

    /** The compound at {@code i}, or a new empty one if there is none. */
    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** The string at {@code i}, "" if out of range. */
    public String m_128778_(int i) {
        return i >= 0 && i < size() ? get(i).toString() : "";
    }

    /** The number at {@code i}, 0 if out of range or not a double. */
    public double m_128772_(int i) {
        return i >= 0 && i < size() && get(i) instanceof DoubleTag d ? d.m_8103_().doubleValue() : 0.0;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag tag : list) copy.add(tag.m_6426_());
        return copy;
    }

    @Override
    public byte m_7060_() {
        return 9;
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : elementType);
        out.writeInt(list.size());
        for (Tag tag : list) tag.m_6434_(out);
    }
}
