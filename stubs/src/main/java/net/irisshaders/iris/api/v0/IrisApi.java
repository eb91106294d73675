// Stand-in for Oculus's (Iris's) public API, version 0: whether a shader pack draws the world, and its settings.
package net.irisshaders.iris.api.v0;

import net.irisshaders.iris.apiimpl.IrisApiV0Impl;

public interface IrisApi {
    static IrisApi getInstance() {
        return IrisApiV0Impl.INSTANCE;
    }

    boolean isShaderPackInUse();

    IrisApiConfig getConfig();
}
