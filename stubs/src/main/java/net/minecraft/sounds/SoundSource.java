// Stand-in for Minecraft's SoundSource: the volume category a sound plays in.
package net.minecraft.sounds;

public enum SoundSource { MUSIC, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, MASTER }
