// Stand-in for Goety's SpellType: the school a spell, wand or crown belongs to; add-ons make their own.
package com.Polarice3.Goety.api.magic;

public class SpellType {
    public static final SpellType NONE = new SpellType("none");
    public static final SpellType NECROMANCY = new SpellType("necromancy");
    public static final SpellType STORM = new SpellType("storm");

    private final String name;

    public SpellType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
