/*
 * Wraps the stock magic ritual type, passing name, icon and requirement checks straight to it, and
 * adds cyan particle effects plus a sky toggle for the one recipe whose id matches
 * CELESTIAL_AWAKENING. While that ritual runs on the server, every fifth game tick sends a god ray
 * and a ring of rising motes. Its finish ray sends both colours and a burst. Any other recipe gets
 * the delegate's finish ray, but nothing while performing and nothing on completion. On completion
 * the recipe flips CelestialActivity between awake and quiet, then flashes the sky and queues an
 * omen message.
 */
package com.example.goetyastrology;

import com.Polarice3.Goety.api.ritual.IRitualType;
import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.Polarice3.Goety.common.blocks.entities.RitualBlockEntity;
import com.Polarice3.Goety.common.crafting.RitualRecipe;
import com.Polarice3.Goety.common.ritual.type.MagicRitualType;
import com.Polarice3.Goety.utils.ColorUtil;
import com.Polarice3.Goety.utils.ServerParticleUtil;
import com.example.goetyastrology.celestial.CelestialActivity;
import com.example.goetyastrology.celestial.CelestialOmen;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CelestialAwakeningRitualType implements IRitualType {

    /**
     * Recipe id compared by isAwakening and onFinishRitual against the altar's current recipe.
     */
    private static final ResourceLocation CELESTIAL_AWAKENING =
            new ResourceLocation("goety_astrology", "celestial_awakening_ritual");

    /**
     * All behaviour this class does not override comes from this shared instance.
     */
    private final MagicRitualType delegate = new MagicRitualType();

    private static final int CYAN = 0x5FE8FF;
    private static final int CYAN_DEEP = 0x2FB8D9;

    /** Ticks between god-ray strikes while the ritual channels. */
    private static final int STREAM_INTERVAL = 5;

    /** Horizontal spread of the mote ring, in blocks. */
    private static final double STREAM_RADIUS = 3.2D;

    public String getName() {
        return delegate.getName();
    }

    public ItemStack getJeiIcon() {
        return delegate.getJeiIcon();
    }

    @Override
    public boolean getRequirement(RitualBlockEntity tileEntity, Player player, BlockPos pos, Level level) {
        return delegate.getRequirement(tileEntity, player, pos, level);
    }

    public void onPerformRitual(Level level, BlockPos pos, DarkAltarBlockEntity altar, Player player, ItemStack stack) {
        if (!(level instanceof ServerLevel server)) return;
        if (!isAwakening(altar)) return;

        long gameTime = level.m_46467_();
        // Throttles effects to one pulse per five ticks: ticks 100 and 105 emit, while 101 to 104
        // return early.
        if (gameTime % STREAM_INTERVAL != 0) return;

        Vec3 centre = Vec3.m_82512_(pos);

        // A god ray through the altar.
        ServerParticleUtil.sendStretchedGodRay(server, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                new ColorUtil(CYAN));

        // Motes lift off in a ring around the altar and drift upward.
        for (int i = 0; i < 6; i++) {
            // Uniform angle round the altar, with a radius from 1.2 up to just under 4.4 blocks
            // (1.2 + [0,1) × 3.2).
            double a = server.f_46441_.m_188500_() * Math.PI * 2.0D;
            double r = 1.2D + server.f_46441_.m_188500_() * STREAM_RADIUS;
            // With a count of 0 the three offset values act as a motion vector, so each mote rises
            // at 0.55 to 0.9 with no sideways drift.
            server.m_8767_(AstralMoteOptions.COLD,
                    centre.f_82479_ + Math.cos(a) * r, centre.f_82480_ + 0.4D,
                    centre.f_82481_ + Math.sin(a) * r,
                    0,
                    0, 0.55D + server.f_46441_.m_188500_() * 0.35D, 0,
                    1.0D);
        }

        // Now and then a second, deeper ray.
        if (server.f_46441_.m_188503_(3) == 0) {
            // Fires when the random draw from three values lands on zero, so about one pulse in
            // three also gets the deep ray.
            ServerParticleUtil.sendStretchedGodRay(server, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                    new ColorUtil(CYAN_DEEP));
        }
    }

    public void sendFinishRay(Level level, BlockPos pos, DarkAltarBlockEntity altar, Player player, ItemStack stack) {
        // Non-server levels and other recipes both take the delegate's finish ray.
        if (!(level instanceof ServerLevel server) || !isAwakening(altar)) {
            // Default handling for any other ritual.
            delegate.sendFinishRay(level, pos, altar, player, stack);
            return;
        }

        Vec3 centre = Vec3.m_82512_(pos);
        // Both rays at once, with a burst of motes.
        ServerParticleUtil.sendStretchedGodRay(server, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                new ColorUtil(CYAN));
        ServerParticleUtil.sendStretchedGodRay(server, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                new ColorUtil(CYAN_DEEP));
        // Count 40 here, so the values 0.8, 0.2 and 0.8 spread the burst in a flat cloud around
        // the altar instead of setting a direction.
        server.m_8767_(AstralMoteOptions.COLD,
                centre.f_82479_, centre.f_82480_ + 0.5D, centre.f_82481_, 40, 0.8D, 0.2D, 0.8D, 0.9D);
    }

    public void onFinishRitual(Level level, BlockPos pos, DarkAltarBlockEntity altar, Player player, ItemStack stack) {
        RitualRecipe recipe = altar.getCurrentRitualRecipe();
        if (level instanceof ServerLevel serverLevel) {
            // Same recipe test as isAwakening. A null recipe, or any other id, leaves the sky
            // untouched.
            if (recipe != null && CELESTIAL_AWAKENING.equals(recipe.m_6423_())) {
                // The ritual toggles, so repeating it alternates between the quiet branch and the
                // awaken branch.
                if (CelestialActivity.isAwake(serverLevel)) {
                    // The same ritual quiets the sky again when it is already awake.
                    CelestialActivity.quietSilently(serverLevel);
                    ModNetwork.sendSkyFlash(serverLevel, CYAN, 3, 14, 16, 0.42F);
                    CelestialOmen.queue(serverLevel, 70, CelestialActivity.quietMessage());
                } else {
                    CelestialActivity.awakenSilently(serverLevel);
                    ModNetwork.sendSkyFlash(serverLevel, CYAN, 4, 15, 18, 0.50F);
                    CelestialOmen.queue(serverLevel, 95, CelestialActivity.awakenMessage());
                }
            }
        }
    }

    private static boolean isAwakening(DarkAltarBlockEntity altar) {
        RitualRecipe recipe = altar.getCurrentRitualRecipe();
        return recipe != null && CELESTIAL_AWAKENING.equals(recipe.m_6423_());
    }
}
