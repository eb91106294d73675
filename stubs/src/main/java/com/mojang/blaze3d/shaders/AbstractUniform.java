// Stand-in for Blaze3D's AbstractUniform: a shader uniform setter that ignores what it is given (the dummy for
// names a shader does not declare).
package com.mojang.blaze3d.shaders;

public class AbstractUniform {
    public void m_5985_(float x) {
    }

    public void m_7971_(float x, float y) {
    }

    public void m_5889_(float x, float y, float z) {
    }

    public void m_5805_(float x, float y, float z, float w) {
    }
}
