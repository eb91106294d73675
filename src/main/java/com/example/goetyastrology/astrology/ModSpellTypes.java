package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.magic.SpellType;

/** The mod's spell schools. */
public final class ModSpellTypes {

    /** Starcalling: the school of every spell, staff and hood of this mod. */
    public static final SpellType STARCALLING = new SpellType("starcalling");

    private ModSpellTypes() {
    }
}
