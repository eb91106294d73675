// Stand-in for Forge's ModList: which mods are loaded. Here that is the game, Forge, the loaded mod
// and the mods its stand-ins stand in for.
package net.minecraftforge.fml;

import java.util.Set;
import java.util.TreeSet;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new TreeSet<>(Set.of("minecraft", "forge", "goety", "curios", "jei", "oculus"));

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    /** Called by the loader for the mod it loads. */
    public void add(String modId) {
        loaded.add(modId);
    }
}
