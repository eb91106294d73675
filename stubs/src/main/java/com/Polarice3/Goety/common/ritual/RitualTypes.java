// Stand-in for Goety's ritual-type registry: types keyed by getName(), picked by a recipe's craftType; an add-on calls
// RitualTypes.register(type), and a type registered under a taken name replaces the old one. Goety's magic type is
// registered when this class loads.
package com.Polarice3.Goety.common.ritual;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.Polarice3.Goety.api.ritual.IRitualType;
import com.Polarice3.Goety.common.ritual.type.MagicRitualType;

public final class RitualTypes {
    private static final Map<String, IRitualType> TYPES = new LinkedHashMap<>();

    static {
        register(new MagicRitualType());
    }

    private RitualTypes() {
    }

    public static void register(IRitualType type) {
        TYPES.put(type.getName(), type);
    }

    @Nullable
    public static IRitualType get(String name) {
        return TYPES.get(name);
    }

    public static Map<String, IRitualType> getTypes() {
        return Collections.unmodifiableMap(TYPES);
    }
}
