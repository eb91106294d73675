package com.example.goetyastrology;

import com.Polarice3.Goety.common.entities.util.SummonCircle;
import com.example.goetyastrology.astrology.ConfuserNecromancer;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Single-use telescope that, used at night under open sky, summons a
 * {@link ConfuserNecromancer} through a {@link SummonCircle} a few blocks
 * in front of the player. Consumed on use unless in creative mode.
 */
public class DisturbanceTelescopeItem extends Item {

    /** Distance ahead of the player at which the summon lands, in blocks. */
    private static final double SUMMON_DISTANCE = 6.0D;

    /** Lifespan of the summon circle, in ticks. */
    private static final int SUMMON_CIRCLE_LIFESPAN = 40;

    public DisturbanceTelescopeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Checks, summon and shrinking run only on the server; the client just returns the holder.
        if (level instanceof ServerLevel server) {
            String refusal = refusal(server, player);
            if (refusal != null) {
                player.m_5661_(Component.m_237115_(refusal), true);
                // A refused use leaves the stack unchanged.
                return InteractionResultHolder.m_19100_(stack);
            }

            summonRoot(server, player);

            if (!player.m_150110_().f_35937_) {
                // The stack shrinks only after the summon has been spawned.
                stack.m_41774_(1);
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    /**
     * Returns the refusal message key, or {@code null} when the dimension's type
     * allows it, it is night and the player stands under open sky.
     */
    @Nullable
    private String refusal(ServerLevel level, Player player) {
        // All five conditions must hold; any failure gives the same night_only key, whatever the
        // cause.
        boolean ok = level.m_6042_().f_223549_()
                && !level.m_6042_().f_63856_()
                && !level.m_6042_().m_63967_()
                && !level.m_46461_()
                && level.m_45527_(player.m_20183_());
        return ok ? null : "info.goety_astrology.telescope_disturbance.night_only";
    }

    /** Summons the necromancer on the ground ahead of the player, facing them. */
    private void summonRoot(ServerLevel level, Player player) {
        Vec3 aim = player.m_20154_();
        Vec3 flat = new Vec3(aim.f_82479_, 0.0, aim.f_82481_);
        // Looking nearly straight up or down leaves almost no horizontal part, and normalising
        // that would divide by nearly zero, so a fixed +X direction is used.
        if (flat.m_82556_() < 1.0E-6) flat = new Vec3(1.0, 0.0, 0.0);
        else flat = flat.m_82541_();

        // The spot is 6 blocks along the flat direction, e.g. facing +Z from (0, 64, 0) gives (0,
        // 64, 6) before snapping to a block.
        Vec3 spot = player.m_20182_().m_82549_(flat.m_82490_(SUMMON_DISTANCE));
        BlockPos pos = BlockPos.m_274446_(spot);
        // Height comes from the column's heightmap, not the player's height, so the summon lands
        // on the surface there.
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.m_123341_(), pos.m_123343_());

        ConfuserNecromancer root = new ConfuserNecromancer((EntityType) ModEntityTypes.CONFUSER_NECROMANCER.get(), level);
        // Yaw is the player's plus 180 so it faces back toward them; x and z sit at the block
        // centre.
        root.m_7678_(pos.m_123341_() + 0.5D, y, pos.m_123343_() + 0.5D, player.m_146908_() + 180.0F, 0.0F);

        // The necromancer is handed to the circle; only the circle is added to the level here.
        SummonCircle circle = new SummonCircle(level,
                new Vec3(pos.m_123341_() + 0.5D, y, pos.m_123343_() + 0.5D),
                root, true, false, null);
        circle.setLifeSpan(SUMMON_CIRCLE_LIFESPAN);
        level.m_7967_(circle);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_(m_5524_() + ".info").m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
}
