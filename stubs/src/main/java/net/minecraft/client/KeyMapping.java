// Stand-in for Minecraft's KeyMapping: a named key binding in a category; each press adds to a click count that
// consumeClick takes back one at a time.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final String category;
    private final int defaultKey;
    /** Presses not yet consumed; the stand-in client's input sets it. */
    public int clickCount;

    public KeyMapping(String name, int defaultKey, String category) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.category = category;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
