// Stand-in for Forge's SpawnPlacementRegisterEvent: posted on the MOD bus so mods give their entity types a spawn rule.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    public <T extends Mob> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> rule, Operation operation) {
        SpawnPlacements.m_21754_(type, placement, heightmap, rule);
    }

    public enum Operation { AND, OR, REPLACE }
}
