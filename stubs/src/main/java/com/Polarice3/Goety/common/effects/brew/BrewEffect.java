// Stand-in for Goety's BrewEffect: one kind of effect a Goety brew can carry.
package com.Polarice3.Goety.common.effects.brew;

public class BrewEffect {
    private final String id;

    public BrewEffect(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
