// Stand-in for Minecraft's MobCategory: the spawn group of an entity type, named in data by its lower-case name.
package net.minecraft.world.entity;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum MobCategory implements StringRepresentable {
    MONSTER, CREATURE, AMBIENT, AXOLOTLS, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT, MISC;

    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
