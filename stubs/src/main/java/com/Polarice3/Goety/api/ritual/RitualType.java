// Stand-in for Goety's RitualType: the table of ritual types by id, which recipes' craftType names; Goety's magic type
// is in it from the start, and an add-on's addRitualType under a taken id replaces the old one.
package com.Polarice3.Goety.api.ritual;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.Polarice3.Goety.common.ritual.type.MagicRitualType;

public class RitualType {
    private static final Map<String, IRitualType> RITUAL_TYPES = new LinkedHashMap<>();

    static {
        addRitualType("magic", new MagicRitualType());
    }

    public static void addRitualType(String id, IRitualType type) {
        RITUAL_TYPES.put(id, type);
    }

    @Nullable
    public static IRitualType getRitualType(String id) {
        return RITUAL_TYPES.get(id);
    }
}
