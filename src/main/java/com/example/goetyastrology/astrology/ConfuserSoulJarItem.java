package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.items.revive.ReviveServantItem;
import com.Polarice3.Goety.common.items.revive.SoulJar;
import com.Polarice3.Goety.utils.SEHelper;
import com.Polarice3.Goety.utils.ServerParticleUtil;
import com.Polarice3.Goety.utils.SoundUtil;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A {@link SoulJar} tied to the confuser servants.
 *
 * <p>An empty jar used on a living {@link ConfuserNecromancer} offers it an upgrade and is spent
 * when the upgrade is accepted. A filled jar used on a living {@link CelestialConfuser} (while the
 * jar is off cooldown) revives the stored necromancer at the confuser's position and places the
 * confuser under it, unless the confuser already belongs to another living owner. Everything else
 * falls back to the ordinary soul jar behaviour.
 */
public class ConfuserSoulJarItem extends SoulJar {

    public ConfuserSoulJarItem(Item.Properties properties) {}

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target,
                                     InteractionHand hand) {
        // A filled jar first tries to revive its necromancer through a confuser.
        if (hasStoredServant(stack) && target instanceof CelestialConfuser confuser
                && confuser.m_6084_() && !SEHelper.isOnCooldown(player, stack)) {
            InteractionResult result = reviveThroughWraith(stack, player, confuser);
            if (result != null) {
                return result;
            }
        }

        if (hasStoredServant(stack)) {
            return super.m_6880_(stack, player, target, hand);
        }

        if (player.m_9236_() instanceof ServerLevel level
                && target instanceof ConfuserNecromancer necromancer && necromancer.m_6084_()) {
            if (!necromancer.acceptUpgrade(level, player)) {
                return InteractionResult.PASS;
            }
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        return super.m_6880_(stack, player, target, hand);
    }

    /**
     * Revives the stored necromancer at the confuser's position, owned by the player, and makes the
     * confuser serve it.
     *
     * @return the interaction result, or {@code null} to fall back to the ordinary soul jar
     *         behaviour (a confuser owned by someone else, or a stored entity that is not a
     *         {@link ConfuserNecromancer}).
     */
    @Nullable
    private InteractionResult reviveThroughWraith(ItemStack stack, Player player,
                                                  CelestialConfuser confuser) {
        Level level = player.m_9236_();
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }
        if (!(level instanceof ServerLevel server)) {
            return null;
        }
        LivingEntity storedOwner = confuser.getTrueOwner();
        if (storedOwner != null && storedOwner.m_6084_() && storedOwner != player) {
            return null; // owned by someone else -> ordinary jar behaviour
        }
        Entity revived = ReviveServantItem.getSummon(stack, server);
        if (!(revived instanceof ConfuserNecromancer necromancer)) {
            return null; // stored entity is not a necromancer -> ordinary jar behaviour
        }
        necromancer.m_7678_(confuser.m_20185_(), confuser.m_20186_(), confuser.m_20189_(),
                confuser.m_146908_(), 0.0F);
        necromancer.setTrueOwner(player);
        server.m_7967_(necromancer);
        confuser.setTrueOwner(necromancer); // the confuser now serves the revived necromancer
        SoundUtil.playNecromancerSummon(necromancer);
        ServerParticleUtil.summonUndeadParticles(server, necromancer);
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }

    /** True when an {@code EntityInJar} tag preserves a stored summon. */
    private boolean hasStoredServant(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_("EntityInJar");
    }
}
