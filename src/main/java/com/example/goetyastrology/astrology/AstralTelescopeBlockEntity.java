package com.example.goetyastrology.astrology;

import com.example.goetyastrology.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Aims the Astral Telescope's tube. While the moon is above the horizon the tube swings round to
 * it; otherwise it settles back to its rest pose along the block's facing. The aim follows from
 * the world time alone ({@link StarChart}), so nothing is saved or synced.
 *
 * @see AstralTelescopeBlock
 */
public class AstralTelescopeBlockEntity extends BlockEntity {

    /** Pitch of the resting tube, in degrees above the horizon. */
    private static final float REST_PITCH = 20.0F;
    /** Share of the remaining angle closed each tick, so the tube eases in. */
    private static final float EASE = 0.08F;

    /** Yaw in degrees within ±180, 0 toward south and 90 toward west as for entities. */
    private float yaw;
    private float prevYaw;
    /** Pitch in degrees above the horizon. */
    private float pitch = REST_PITCH;
    private float prevPitch = REST_PITCH;

    public AstralTelescopeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ASTRAL_TELESCOPE.get(), pos, state);
        this.yaw = restYaw(state);
        this.prevYaw = this.yaw;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, AstralTelescopeBlockEntity telescope) {
        telescope.prevYaw = telescope.yaw;
        telescope.prevPitch = telescope.pitch;
        float targetYaw = restYaw(state);
        float targetPitch = REST_PITCH;
        Vec3 moon = StarChart.direction(level, CelestialBody.MOON, 1.0F);
        if (moon != null) {
            targetYaw = yawOf(moon.f_82479_, moon.f_82481_);
            targetPitch = (float) Math.toDegrees(Math.asin(Mth.m_14008_(moon.f_82480_, -1.0D, 1.0D)));
        }
        // Easing over the wrapped difference turns the tube the short way round; keeping the yaw
        // wrapped too stops it winding up over many nights.
        telescope.yaw = Mth.m_14177_(telescope.yaw + Mth.m_14177_(targetYaw - telescope.yaw) * EASE);
        telescope.pitch += (targetPitch - telescope.pitch) * EASE;
    }

    public float getYaw(float partialTicks) {
        return Mth.m_14189_(partialTicks, this.prevYaw, this.yaw);
    }

    public float getPitch(float partialTicks) {
        return Mth.m_14179_(partialTicks, this.prevPitch, this.pitch);
    }

    private static float restYaw(BlockState state) {
        Direction facing = state.m_61143_(AstralTelescopeBlock.FACING);
        return yawOf(facing.m_122429_(), facing.m_122431_());
    }

    private static float yawOf(double x, double z) {
        return (float) Math.toDegrees(Mth.m_14136_(-x, z));
    }
}
