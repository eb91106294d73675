package com.example.goetyastrology;

import net.minecraft.world.entity.MobType;

/** The mod's creature groups. */
public final class ModMobType {

    /** The star servants: moon bombers, star remnants and celestial confusers. */
    public static final MobType STAR_SERVANT = new MobType();

    private ModMobType() {
    }
}
