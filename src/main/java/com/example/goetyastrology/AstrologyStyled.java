package com.example.goetyastrology;

import net.minecraft.world.item.Item;

/**
 * Marker interface for this mod's own styled items.
 */
public interface AstrologyStyled {

    /** Whether the item carries this marker. */
    public static boolean is(Item item) {
        // True for any item whose class implements this interface, subclasses included.
        return item instanceof AstrologyStyled;
    }
}
