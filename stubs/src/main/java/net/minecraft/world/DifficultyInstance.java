// Stand-in for Minecraft's DifficultyInstance: the regional difficulty, grown by world age and the moon.
package net.minecraft.world;

import net.minecraft.util.Mth;

public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.effectiveDifficulty = calculate(base, levelTime, chunkInhabitedTime, moonPhaseFactor);
    }

    public float m_19056_() {
        return effectiveDifficulty;
    }

    private static float calculate(Difficulty difficulty, long levelTime, long chunkInhabitedTime, float moon) {
        if (difficulty == Difficulty.PEACEFUL) return 0.0F;
        float age = Mth.m_14036_((levelTime - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
        float extra = Mth.m_14036_(chunkInhabitedTime / 3600000.0F, 0.0F, 1.0F) * (difficulty == Difficulty.HARD ? 1.0F : 0.75F);
        extra += Mth.m_14036_(moon * 0.25F, 0.0F, age);
        if (difficulty == Difficulty.EASY) extra *= 0.5F;
        return difficulty.m_19028_() * (0.75F + age + extra);
    }
}
