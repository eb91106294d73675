package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.client.particles.GatherTrailParticleOption;
import com.Polarice3.Goety.common.network.ModNetwork;
import com.Polarice3.Goety.common.network.server.SStaffParticlePacket;
import com.Polarice3.Goety.utils.ColorUtil;
import com.Polarice3.Goety.utils.ServerParticleUtil;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Charge particles for astrology spells. A player gets staff particles drawn at the wand
 * ({@link SStaffParticlePacket}); any other caster gets trails gathering toward the body with
 * {@link ServerParticleUtil#gatheringParticles}. Three colours are sent: the charge colour, a
 * bright purple and a near white.
 */
final class AstrologyChargeParticles {

    /** Height above the caster's feet that gathering trails head for. */
    private static final double GATHER_HEIGHT = 2.0D;

    /** Range passed to the gathering particles. */
    private static final int RANGE = 1;

    /** Particle height used when the held item is not a wand. */
    private static final float DEFAULT_HEIGHT = 0.8F;

    private static final int BRIGHT_PURPLE = 0xC77BFF;
    private static final int WHITE = 0xF3ECFF;

    private AstrologyChargeParticles() {
    }

    static void emit(Level level, LivingEntity caster, ItemStack focus) {

        // Only the server sends packets or spawns trails; on the client this does nothing.
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        // One packet or one gathering call per colour, so each emit sends three.
        int[] colours = {
                AstrologySpell.chargeColour().colorCode(0),
                BRIGHT_PURPLE,
                WHITE
        };

        if (caster instanceof Player player) {
            // Any item that is not a wand, including an empty stack, uses DEFAULT_HEIGHT.
            float height = focus.m_41720_() instanceof IWand wand
                    ? wand.getWandVisualHeight(level, player, focus)
                    : DEFAULT_HEIGHT;
            // The hand in use decides which side the staff particles are drawn on.
            boolean offHand = caster.m_7655_() == InteractionHand.OFF_HAND;

            for (int colour : colours) {
                // Goes to the players tracking the caster and to the caster.
                ModNetwork.sentToTrackingEntityAndPlayer(player,
                        new SStaffParticlePacket(player.m_19879_(), height, 1.0F, colour, offHand));
            }
        } else {
            for (int colour : colours) {
                ServerParticleUtil.gatheringParticles(
                        new GatherTrailParticleOption(new ColorUtil(colour), caster.m_20182_().m_82520_(0, GATHER_HEIGHT, 0)),
                        caster, serverLevel, RANGE);
            }
        }
    }
}
