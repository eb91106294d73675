// Stand-in for Goety's ThunderboltSpell: strikes what the caster looks at, far off.
package com.Polarice3.Goety.common.magic.spells.storm;

public class ThunderboltSpell extends StormSpell {
    public ThunderboltSpell() {
        super(24, 20, 100, 16D, 1D, 8F);
    }
}
