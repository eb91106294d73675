/*
 * Places a star-servant mob when the egg is used on a block, then sets it up as wild or owned
 * depending on the egg's flag. The usage method runs only on a server level. It picks a target
 * position and creates the entity from the egg's type. If the entity implements Owned, it is
 * flagged wild, or the using player is made its owner. Then the stack is shrunk and a game event
 * is sent. Non-wild eggs also add a gold ownership line to the tooltip.
 */
package com.example.goetyastrology;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.example.goetyastrology.astrology.MoonBomber;
import com.example.goetyastrology.astrology.StarRemnant;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;

/**
 * Spawn egg for star servants. A wild egg spawns the mob as wild/hostile;
 * otherwise the player using the egg becomes its owner.
 */
public class StarServantSpawnEgg extends ForgeSpawnEggItem {
    /**
     * Fixed at construction. Chooses between the wild setup and the player-owner setup, and
     * whether the ownership tooltip line is shown.
     */
    private final boolean wild;

    public StarServantSpawnEgg(Supplier<? extends EntityType<? extends Mob>> type, boolean wild, int background, int highlight, Item.Properties props) {
        super((Supplier) type, background, highlight, props);
        this.wild = wild;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (!(level instanceof ServerLevel serverlevel)) {
            // On a non-server level nothing is placed and the stack is untouched. The call still
            // reports CONSUME.
            return InteractionResult.CONSUME;
        } else {
            ItemStack itemstack = context.m_43722_();
            BlockPos blockpos = context.m_8083_();
            Direction direction = context.m_43719_();
            BlockState blockstate = level.m_8055_(blockpos);
            BlockPos blockpos1;
            // If this check on the clicked block passes, the mob goes into the clicked position
            // itself. Otherwise it goes one step out along the clicked face, e.g. clicking
            // (0,64,0) on its UP face gives (0,65,0).
            if (blockstate.m_60812_(level, blockpos).m_83281_()) {
                blockpos1 = blockpos;
            } else {
                blockpos1 = blockpos.m_121945_(direction);
            }

            EntityType<?> entitytype = this.m_43228_(itemstack.m_41783_());
            // The final argument is true only when the position was moved out of the clicked block
            // and the clicked face is UP.
            Entity entity = entitytype.m_20592_(serverlevel, itemstack, context.m_43723_(), blockpos1, MobSpawnType.SPAWN_EGG, true, !Objects.equals(blockpos, blockpos1) && direction == Direction.UP);
            if (entity == null) {
                return InteractionResult.CONSUME;
            } else {
                Player player = context.m_43723_();
                // Entities that are not Owned get neither wild flags nor an owner.
                if (entity instanceof Owned owned) {
                    if (this.wild) {
                        // MoonBomber and StarRemnant use their own setWild. Every other Owned type
                        // is marked hostile and natural instead.
                        if (owned instanceof MoonBomber) {
                            MoonBomber bomber = (MoonBomber) owned;
                            bomber.setWild(true);
                        } else if (owned instanceof StarRemnant) {
                            StarRemnant remnant = (StarRemnant) owned;
                            remnant.setWild(true);
                        } else {
                            owned.setHostile(true);
                            owned.setNatural(true);
                        }
                    } else if (player != null) {
                        owned.setTrueOwner(player);
                    }
                }

                // The stack always shrinks when there is no player. With a player, it shrinks only
                // when that ability flag is false.
                if (player == null || !player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                level.m_142346_(player, GameEvent.f_157810_, blockpos1);
                return InteractionResult.CONSUME;
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        if (!this.wild) {
            tooltip.add(Component.m_237115_("tooltip.goety.servant.spawn_egg").m_130940_(ChatFormatting.GOLD));
        }
    }
}
