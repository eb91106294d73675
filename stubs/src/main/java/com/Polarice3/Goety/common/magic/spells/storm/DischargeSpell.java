// Stand-in for Goety's DischargeSpell: shocks everything around the caster.
package com.Polarice3.Goety.common.magic.spells.storm;

public class DischargeSpell extends StormSpell {
    public DischargeSpell() {
        super(16, 20, 120, 0D, 3D, 4F);
    }
}
