// Stand-in for Forge's ForgeConfigSpec: values defined through a Builder, readable once the spec is
// loaded (defaults in memory, no file); set() stores a value that passes the value's check.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    @Override
    public void acceptConfig() {
        // This takes no config data and sets every value to its default, while Forge's
        // acceptConfig is handed the data read from the config file.
        for (ConfigValue<?> v : values) v.reset();
    }

    /** Sets the value at a dotted path, as an edited config file would; false when no value has that path. */
    @SuppressWarnings("unchecked")
    public boolean setValue(String path, Object value) {
        for (ConfigValue<?> v : values) {
            if (v.path.equals(path)) {
                ((ConfigValue<Object>) v).set(value);
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> path = new ArrayList<>();

        public Builder comment(String... comment) {
            // The comment lines are dropped here, while Forge keeps them and writes them into the
            // config file.
            return this;
        }

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalArgumentException("Attempted to pop with no pushed sections");
            path.remove(path.size() - 1);
            return this;
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(key(name), defaultValue,
                    o -> o instanceof List<?> l && l.stream().allMatch(elementValidator)));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(key(name), defaultValue, o -> o instanceof Double d && d >= min && d <= max));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(key(name), defaultValue, o -> o instanceof Integer i && i >= min && i <= max));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(key(name), defaultValue, o -> o instanceof Boolean));
        }

        public ForgeConfigSpec build() {
            if (!path.isEmpty()) throw new IllegalStateException("Unbalanced push/pop: " + path);
            return new ForgeConfigSpec(List.copyOf(values));
        }

        private String key(String name) {
            return path.isEmpty() ? name : String.join(".", path) + "." + name;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private final Predicate<Object> check;
        private T value;
        private boolean loaded;

        ConfigValue(String path, T defaultValue, Predicate<Object> check) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.check = check;
        }

        public T get() {
            if (!loaded) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return value;
        }

        public void set(T newValue) {
            // This throws on a value that fails the check and works before any load, while Forge's
            // set stores without validating and needs the spec's config to be loaded first.
            if (!check.test(newValue)) throw new IllegalArgumentException("Invalid value for " + path + ": " + newValue);
            value = newValue;
            loaded = true;
        }

        void reset() {
            value = defaultValue;
            loaded = true;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, Double defaultValue, Predicate<Object> check) {
            super(path, defaultValue, check);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, Integer defaultValue, Predicate<Object> check) {
            super(path, defaultValue, check);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, Boolean defaultValue, Predicate<Object> check) {
            super(path, defaultValue, check);
        }
    }
}
