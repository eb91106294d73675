// Stand-in for Minecraft's CreativeModeTab: a named creative-menu tab with an icon and the items it lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;

    CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component m_40786_() {
        return displayName;
    }

    public ItemStack m_40787_() {
        // The supplier is called on every call, while Minecraft's tab builds the icon once and
        // keeps it.
        return iconGenerator.get();
    }

    /** The stacks the tab lists, as its generator puts them out. */
    public List<ItemStack> m_261235_() {
        List<ItemStack> out = new ArrayList<>();
        displayItemsGenerator.m_257865_(null, new Output() {
            @Override
            public void m_246342_(ItemStack stack) {
                // Stacks are kept as given, duplicates and counts other than one included, where
                // Minecraft's tab throws on either; the generator also runs again on each call.
                out.add(stack);
            }
        });
        return out;
    }

    public interface Output {
        void m_246342_(ItemStack stack);

        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }

    /** The first argument (the item display parameters) is not stood in and is always null. */
    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(Object parameters, Output output);
    }

    public static class Builder {
        private Component displayName = Component.m_237113_("");
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

        public Builder m_257941_(Component value) {
            displayName = value;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> value) {
            iconGenerator = value;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator value) {
            displayItemsGenerator = value;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator);
        }
    }
}
