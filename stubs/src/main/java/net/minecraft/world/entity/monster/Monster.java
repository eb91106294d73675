// Stand-in for Minecraft's Monster: a hostile walking mob with attack damage that spawns only in the dark
// (sky light from open sky, less the sky darkening of the night; no block light is modelled).
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob implements Enemy {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 5;
    }

    public static AttributeSupplier.Builder m_33035_() {
        return Mob.m_21552_().m_22266_(Attributes.f_22281_);
    }

    /** Vanilla's test: open sky fails against a roll of 32, then the darkened light must not beat a roll of 0..7. */
    public static boolean m_219009_(ServerLevelAccessor accessor, BlockPos pos, RandomSource random) {
        Level level = accessor.m_6018_();
        if (skyLight(level, pos) > random.m_188503_(32)) return false;
        return rawBrightness(level, pos) <= random.m_188503_(8);
    }

    /** Monsters prefer dark places: 0.5 less the light's brightness curve. */
    @Override
    public float m_5610_(BlockPos pos, LevelAccessor accessor) {
        float f = rawBrightness(m_9236_(), pos) / 15.0F;
        return 0.5F - f / (4.0F - 3.0F * f);
    }

    private static int skyLight(Level level, BlockPos pos) {
        return level.m_45527_(pos) ? 15 : 0;
    }

    /** Sky light less the sky darkening: the larger of the level's own value and the time of day's. */
    public static int rawBrightness(Level level, BlockPos pos) {
        double day = level.m_46468_() / 24000.0D - 0.25D;
        day -= Math.floor(day);
        double angle = (day * 2.0D + (0.5D - Math.cos(day * Math.PI) / 2.0D)) / 3.0D;
        double light = 0.5D + 2.0D * Mth.m_14008_(Math.cos(angle * Math.PI * 2.0D), -0.25D, 0.25D);
        int darken = Math.max(level.f_46425_, (int) ((1.0D - light) * 11.0D));
        return Math.max(0, skyLight(level, pos) - darken);
    }
}
