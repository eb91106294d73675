/*
 * Goety's start, casting and cast spell events are each intercepted, and any SkeletonSpell is
 * swapped for one shared StarcallingBoneSpell while the caster holds a StarlightStaffItem in
 * either hand. The replacement counts only StarRemnants toward its summon cap and takes its
 * particle colours from the astrology charge colour. On a normal cast it builds, positions,
 * empowers and spawns a StarRemnant; on a shift-cast it hands off to the parent skeleton summon.
 */
package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.events.spell.CastMagicEvent;
import com.Polarice3.Goety.common.events.spell.CastingMagicEvent;
import com.Polarice3.Goety.common.events.spell.StartMagicEvent;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.spells.necromancy.SkeletonSpell;
import com.Polarice3.Goety.utils.BlockFinder;
import com.Polarice3.Goety.utils.ColorUtil;
import com.Polarice3.Goety.utils.MobUtil;
import com.Polarice3.Goety.utils.SoundUtil;
import com.Polarice3.Goety.utils.WandUtil;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.StarlightStaffItem;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Swaps Goety's skeleton spell for a star remnant summon while a {@link StarlightStaffItem} is held in
 * either hand.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology")
public final class BoneFocusReplacement {

	private BoneFocusReplacement() {}

	/**
	 * The same swap runs on all three events, so the spell is replaced at the start, during
	 * channelling and at the final cast alike.
	 */
	@SubscribeEvent
	public static void onCast(CastMagicEvent event) {
		event.setSpell(replace(event.getEntity(), event.getSpell()));
	}

	@SubscribeEvent
	public static void onStart(StartMagicEvent event) {
		event.setSpell(replace(event.getEntity(), event.getSpell()));
	}

	@SubscribeEvent
	public static void onCasting(CastingMagicEvent event) {
		event.setSpell(replace(event.getEntity(), event.getSpell()));
	}

	/**
	 * StarcallingBoneSpell is itself a SkeletonSpell, so an already swapped spell passing through
	 * again just yields INSTANCE once more; without a staff, or for any other spell, the spell is
	 * returned unchanged.
	 */
	private static ISpell replace(LivingEntity caster, ISpell spell) {
		if (spell instanceof SkeletonSpell && wandIsStarcaller(caster)) {
			return StarcallingBoneSpell.INSTANCE;
		}
		return spell;
	}

	private static boolean wandIsStarcaller(LivingEntity caster) {
		return caster.m_21205_().m_41720_() instanceof StarlightStaffItem
				|| caster.m_21206_().m_41720_() instanceof StarlightStaffItem;
	}

	/**
	 * The skeleton spell summoning a {@link StarRemnant} instead of a skeleton, with the charge colours
	 * from {@link AstrologySpell#chargeColour()}. Shift-casting keeps Goety's own behaviour.
	 */
	static final class StarcallingBoneSpell extends SkeletonSpell {

		/** The summon cap. */
		private static final int SUMMON_LIMIT = 3;

		/**
		 * One instance serves every caster because the class keeps no per-cast fields.
		 */
		static final StarcallingBoneSpell INSTANCE = new StarcallingBoneSpell();

		private StarcallingBoneSpell() {}

		@Override
		public ColorUtil particleColors(LivingEntity caster) {
			return AstrologySpell.chargeColour();
		}

		/** Star remnants are what count toward the summon limit. */
		@Override
		public Predicate<LivingEntity> summonPredicate() {
			return living -> living instanceof StarRemnant;
		}

		/** See {@link #SUMMON_LIMIT}. */
		@Override
		public int summonLimit() {
			return SUMMON_LIMIT;
		}

		@Override
		public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
			// Shift-cast falls back to Goety's own skeleton summon.
			if (this.isShifting(caster)) {
				super.SpellResult(level, caster, staff, spellStat);
				return;
			}

			this.commonResult(level, caster);
			int potency = spellStat.getPotency();
			int duration = spellStat.getDuration();
			// Focus enchantments add to both numbers: spell potency 1 with potency level 2 gives
			// 3, which is also what buffSummon receives below.
			if (WandUtil.enchantedFocus(caster)) {
				potency += WandUtil.getPotencyLevel(caster);
				duration += WandUtil.getLevels(ModEnchantments.DURATION.get(), caster);
			}
			// Astrology potency adds to the remnant's beam only, not to the summon buff.
			int power = potency + (int) Math.round(AstrologyStats.potency(caster));

			StarRemnant bone = new StarRemnant(ModEntityTypes.STAR_REMNANT.get(), level);
			BlockPos summonPos = BlockFinder.SummonRadius(caster.m_20183_(), bone, level);
			bone.setTrueOwner(caster);
			bone.setBeamBonus(power);
			bone.m_20035_(summonPos, 0, 0);
			MobUtil.moveDownToGround(bone);
			// The lifespan scales with duration + 1, so duration 0 keeps the base summon lifespan
			// and duration 2 triples it.
			bone.setLimitedLife(MobUtil.getSummonLifespan(level) * (duration + 1));
			bone.m_21530_();
			bone.m_6518_(level, level.m_6436_(summonPos), MobSpawnType.MOB_SUMMONED, null, null);
			this.buffSummon(caster, bone, potency);
			this.SummonSap(caster, bone);

			this.setTarget(caster, bone);
			// The remnant is added to the level only after its owner, bonus, position, lifespan
			// and target are set.
			level.m_7967_(bone);
			this.uponSummon(level, caster, staff, bone);
			this.summonAdvancement(caster, bone);
			this.SummonDown(caster);
			SoundUtil.playNecromancerSummon(caster);
		}
	}
}
