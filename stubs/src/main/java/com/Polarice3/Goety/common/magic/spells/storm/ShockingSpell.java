// Stand-in for Goety's ShockingSpell: jolts what the caster looks at, close by.
package com.Polarice3.Goety.common.magic.spells.storm;

public class ShockingSpell extends StormSpell {
    public ShockingSpell() {
        super(2, 0, 10, 6D, 1.5D, 2F);
    }
}
