// Stand-in for Minecraft's SpawnGroupData: data a spawn hands on to the next mob of the same group.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
