// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns of one player, counted on its tick clock.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntSupplier;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private final IntSupplier clock;

    public ItemCooldowns(IntSupplier clock) {
        this.clock = clock;
    }

    public boolean m_41519_(Item item) {
        return m_41521_(item, 0.0F) > 0.0F;
    }

    /** The share of the cooldown still left, 0 when none. */
    public float m_41521_(Item item, float partialTicks) {
        int[] c = cooldowns.get(item);
        if (c == null) return 0.0F;
        float left = c[1] - (clock.getAsInt() + partialTicks);
        if (left <= 0) cooldowns.remove(item);
        return Math.max(0.0F, left / (c[1] - c[0]));
    }

    public void m_41524_(Item item, int ticks) {
        int now = clock.getAsInt();
        if (ticks > 0) cooldowns.put(item, new int[]{now, now + ticks});
        else cooldowns.remove(item);
    }
}
