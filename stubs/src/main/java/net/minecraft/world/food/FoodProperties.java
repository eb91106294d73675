// Stand-in for Minecraft's FoodProperties: nutrition, saturation and whether it can be eaten when full.
package net.minecraft.world.food;

/**
 * Food here holds no effects and no meat or fast-eating flags, unlike Minecraft's FoodProperties.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturation;
    private final boolean alwaysEat;

    FoodProperties(int nutrition, float saturation, boolean alwaysEat) {
        this.nutrition = nutrition;
        this.saturation = saturation;
        this.alwaysEat = alwaysEat;
    }

    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean alwaysEat;

        public Builder m_38760_(int value) {
            nutrition = value;
            return this;
        }

        public Builder m_38758_(float value) {
            saturation = value;
            return this;
        }

        public Builder m_38765_() {
            alwaysEat = true;
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, saturation, alwaysEat);
        }
    }
}
