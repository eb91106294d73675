// Stand-in for Minecraft's WeightedRandomList: entries picked at random in proportion to their weights.
package net.minecraft.util.random;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public class WeightedRandomList<E extends WeightedEntry> {
    private final List<E> items;
    private final int totalWeight;

    private WeightedRandomList(List<E> items) {
        this.items = List.copyOf(items);
        // The sum is not checked for overflow, unlike Minecraft, which throws when weights total
        // more than Integer.MAX_VALUE.
        this.totalWeight = items.stream().mapToInt(e -> e.m_142631_().m_146281_()).sum();
    }

    public static <E extends WeightedEntry> WeightedRandomList<E> m_146328_(List<E> items) {
        return new WeightedRandomList<>(items);
    }

    @SafeVarargs
    public static <E extends WeightedEntry> WeightedRandomList<E> m_146330_(E... items) {
        return new WeightedRandomList<>(java.util.Arrays.asList(items));
    }

    public Optional<E> m_216829_(RandomSource random) {
        if (totalWeight == 0) return Optional.empty();
        int roll = random.m_188503_(totalWeight);
        for (E e : items) {
            roll -= e.m_142631_().m_146281_();
            if (roll < 0) return Optional.of(e);
        }
        return Optional.empty();
    }
}
