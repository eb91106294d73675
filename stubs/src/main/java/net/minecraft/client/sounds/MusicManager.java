// Stand-in for Minecraft's MusicManager: the background music; counts the times it was told to stop.
package net.minecraft.client.sounds;

public class MusicManager {
    public int stops;

    public void m_120186_() {
        stops++;
    }
}
