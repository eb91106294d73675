// Stand-in for Goety's MobsConfig: the mob settings the mod reads, at their defaults (loaded when the class loads,
// as the host loads Goety's config at start-up).
package com.Polarice3.Goety.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class MobsConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.BooleanValue WraithAggressiveTeleport = BUILDER.push("wraith").define("wraithAggressiveTeleport", true);
    public static final ForgeConfigSpec.BooleanValue NecromancerSoulJar = BUILDER.pop().push("necromancer").define("necromancerSoulJar", true);
    public static final ForgeConfigSpec.IntValue IllagerAssaultSELimit = BUILDER.pop().push("illagers").defineInRange("illagerAssaultSELimit", 2500, 0, Integer.MAX_VALUE);
    public static final ForgeConfigSpec SPEC = BUILDER.pop().build();

    static {
        SPEC.acceptConfig();
    }
}
