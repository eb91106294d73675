// Stand-in for Oculus's (Iris's) API implementation: a shader pack is taken as chosen, so one is in use exactly
// while shaders are switched on; they start off.
package net.irisshaders.iris.apiimpl;

import net.irisshaders.iris.api.v0.IrisApi;
import net.irisshaders.iris.api.v0.IrisApiConfig;

public class IrisApiV0Impl implements IrisApi {
    public static final IrisApiV0Impl INSTANCE = new IrisApiV0Impl();
    private boolean shadersEnabled;

    @Override
    public boolean isShaderPackInUse() {
        return shadersEnabled;
    }

    @Override
    public IrisApiConfig getConfig() {
        return enabled -> shadersEnabled = enabled;
    }
}
