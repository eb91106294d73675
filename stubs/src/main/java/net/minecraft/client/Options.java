// Stand-in for Minecraft's Options: the client settings the mod reads (hidden GUI, camera type, field of view) and
// the attack key.
package net.minecraft.client;

public class Options {
    /** The key mappings mods registered, besides the game's own. */
    public final java.util.List<KeyMapping> keyMappings = new java.util.ArrayList<>();
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", 0, "key.categories.gameplay");
    public boolean f_92062_;
    private CameraType cameraType = CameraType.FIRST_PERSON;
    private final OptionInstance<Integer> fov = new OptionInstance<>(70);

    /** The field of view setting, in degrees. */
    public OptionInstance<Integer> m_231837_() {
        return fov;
    }

    public CameraType m_92176_() {
        return cameraType;
    }

    public void m_92157_(CameraType type) {
        cameraType = type;
    }
}
