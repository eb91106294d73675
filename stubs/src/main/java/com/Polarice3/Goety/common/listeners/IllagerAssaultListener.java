// Stand-in for Goety's IllagerAssaultListener: the illager assault roster that Goety's data files fill, by id; empty
// until something puts entries in (no data packs are read here).
package com.Polarice3.Goety.common.listeners;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IllagerAssaultListener {
    public static final Map<ResourceLocation, IllagerData> ILLAGER_LIST = new LinkedHashMap<>();

    /** One raider type of the roster and how many extra of it an assault brings. */
    public static class IllagerData {
        public final ResourceLocation raider;
        public final int initExtraAmount;
        public final int maxExtraAmount;

        public IllagerData(ResourceLocation raider, int initExtraAmount, int maxExtraAmount) {
            this.raider = raider;
            this.initExtraAmount = initExtraAmount;
            this.maxExtraAmount = maxExtraAmount;
        }
    }
}
