// Stand-in for Oculus's (Iris's) API settings: switching shaders on or off, as its settings screen does.
package net.irisshaders.iris.api.v0;

public interface IrisApiConfig {
    void setShadersEnabledAndApply(boolean enabled);
}
