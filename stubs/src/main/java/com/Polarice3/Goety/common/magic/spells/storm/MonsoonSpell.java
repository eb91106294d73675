// Stand-in for Goety's MonsoonSpell: rains shocks over an area ahead.
package com.Polarice3.Goety.common.magic.spells.storm;

public class MonsoonSpell extends StormSpell {
    public MonsoonSpell() {
        super(32, 40, 300, 12D, 4D, 3F);
    }
}
