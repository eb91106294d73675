// Stand-in for Goety's ThunderstormSpell: storms everything in a wide ring around the caster.
package com.Polarice3.Goety.common.magic.spells.storm;

public class ThunderstormSpell extends StormSpell {
    public ThunderstormSpell() {
        super(40, 60, 400, 0D, 8D, 5F);
    }
}
