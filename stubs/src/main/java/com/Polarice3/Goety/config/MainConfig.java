// Stand-in for Goety's MainConfig: the general settings the mod reads, at their defaults (loaded when the class loads).
package com.Polarice3.Goety.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class MainConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.BooleanValue SpecialBossBar = BUILDER.push("general").define("specialBossBar", true);
    public static final ForgeConfigSpec SPEC = BUILDER.pop().build();

    static {
        SPEC.acceptConfig();
    }
}
