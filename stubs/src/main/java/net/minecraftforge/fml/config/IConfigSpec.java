// Stand-in for Forge's IConfigSpec: a config layout that can be loaded.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Gives every value its default, so the spec counts as loaded. */
    void acceptConfig();
}
