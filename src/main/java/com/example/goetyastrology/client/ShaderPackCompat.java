package com.example.goetyastrology.client;

import java.lang.reflect.Method;

import net.minecraftforge.fml.ModList;

/**
 * Whether a shader pack is drawing the world. Shader packs come through the Oculus mod, which is
 * asked through its API by reflection, so nothing here needs it at compile time.
 */
public final class ShaderPackCompat {

    private static final String IRIS_API = "net.irisshaders.iris.api.v0.IrisApi";

    private ShaderPackCompat() {
    }

    /** True while Oculus is loaded and has a shader pack switched on. */
    public static boolean packInUse() {
        if (!ModList.get().isLoaded("oculus")) return false;
        try {
            Class<?> api = Class.forName(IRIS_API);
            Object instance = api.getMethod("getInstance").invoke(null);
            Method inUse = api.getMethod("isShaderPackInUse");
            return (boolean) inUse.invoke(instance);
        } catch (ReflectiveOperationException | LinkageError e) {
            // An Oculus without this API draws no pack we can see.
            return false;
        }
    }
}
