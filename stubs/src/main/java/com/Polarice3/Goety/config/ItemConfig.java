// Stand-in for Goety's ItemConfig: the item settings the mod reads, at their defaults (loaded when the class
// loads, as the host loads Goety's config at start-up).
package com.Polarice3.Goety.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ItemConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.IntValue ReviveSecondsCool = BUILDER.push("revive").defineInRange("reviveSecondsCool", 60, 0, Integer.MAX_VALUE);
    public static final ForgeConfigSpec SPEC = BUILDER.pop().build();

    static {
        SPEC.acceptConfig();
    }
}
