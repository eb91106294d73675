// Stand-in for Minecraft's StringRepresentable: a value with a lower-case name used in saved states.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
