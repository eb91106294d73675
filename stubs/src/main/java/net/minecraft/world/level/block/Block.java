// Stand-in for Minecraft's Block: one kind of block, with its default state.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this);
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    public boolean hasCollision() {
        return f_60443_;
    }

    /** The item that places this block (added for the item layer), air if none. */
    @Override
    public Item m_5456_() {
        return Item.m_41439_(this);
    }
}
