// Stand-in for Minecraft's RenderShape: whether a block is drawn by its model, its block-entity renderer, or not at all.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL }
