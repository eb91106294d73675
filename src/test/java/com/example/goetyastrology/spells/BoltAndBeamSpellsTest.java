/*
 * Each test builds a fresh Casting site, casts one focus and runs the server for a fixed number of
 * ticks. It then checks the outcome: health lost by foes placed ahead, effects applied, entities
 * spawned near the caster, souls spent or the focus's cooldown. Each site sits 1000 blocks from
 * the last, so projectiles and foes of one test cannot reach another.
 */
package com.example.goetyastrology.spells;

import static com.example.goetyastrology.spells.Casting.LEVEL;
import static com.example.goetyastrology.spells.Casting.lost;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.CometProjectile;
import com.example.goetyastrology.astrology.MercuryLibrary;
import com.example.goetyastrology.astrology.ModDamageTypes;
import com.example.goetyastrology.astrology.SaturnWheelEntity;
import com.example.goetyastrology.astrology.SandWhirlEntity;
import com.example.goetyastrology.astrology.NeptuneSpotEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class BoltAndBeamSpellsTest {
    /**
     * Every test here but the staff case casts from the dark wand.
     */
    private static Casting at(RegistryObject<Item> focus) {
        return new Casting(com.Polarice3.Goety.common.items.ModItems.DARK_WAND, focus);
    }

    private static <T extends Entity> List<T> near(Casting c, Class<T> type) {
        // Returns every entity of the type within 40 blocks of the caster's bounding box, and the
        // predicate accepts all.
        return LEVEL.m_6443_(type, c.caster.m_20191_().m_82400_(40), e -> true);
    }

    @Test
    void starlightPiercesWithFallingDamageAndTheStarcallerFiresThreeBeams() {
        Casting wand = at(ModItems.STARLIGHT_FOCUS);
        // Two foes stand in line at 5 and 8 blocks. The beam hits both, the nearer losing 2 and
        // the farther 1.
        ServerPlayer first = wand.foe(0, 5), second = wand.foe(0, 8);
        wand.cast(1);
        assertEquals(2F, lost(first));
        assertEquals(1F, lost(second));
        Casting staff = new Casting(ModItems.STARCALLER_STAFF, ModItems.STARLIGHT_FOCUS);
        ServerPlayer foe = staff.foe(0, 8);
        staff.cast(1);
        // The staff's three beams strike one foe for 4 each, 3 × 4 = 12.
        assertEquals(3 * 4F, lost(foe));
    }

    @Test
    void cometFliesAlongTheLookAndStrikes() {
        Casting c = at(ModItems.COMET_FOCUS);
        ServerPlayer foe = c.foe(0, 8);
        c.cast(1);
        CometProjectile comet = near(c, CometProjectile.class).get(0);
        // Right after one tick, a velocity component of the comet reads 1.8.
        assertEquals(1.8, comet.m_20184_().f_82481_, 1e-6);
        c.tick(6);
        assertEquals(15F, lost(foe));
        // The comet costs 30 of the caster's 5000 souls and leaves a cooldown of 60 ticks.
        assertEquals(5000 - 30, c.souls());
        assertEquals(60, c.cooldown());
    }

    @Test
    void sunFlareShowsItsHaloThenFansRuiningBoltsAtTheFoe() {
        Casting c = at(ModItems.SUN_FLARE_FOCUS);
        ServerPlayer foe = c.foe(0, 10);
        c.cast(1);
        assertTrue(c.caster.m_21023_(ModEffects.SUN_HALO.get()));
        c.tick(30);
        assertTrue(foe.m_21023_(ModEffects.RUIN.get()));
        float before = lost(foe);
        foe.f_19802_ = 0;
        foe.m_6469_(ModDamageTypes.starlight(LEVEL, c.caster), 10F);
        // A 10-point hit taken under ruin costs 13, that is 30 percent more.
        assertEquals(13F, lost(foe) - before, 1e-4);
    }

    @Test
    void mercuryBoltCarriesTheEffectsSelectedOnTheFocus() {
        Casting c = at(ModItems.MERCURY_FOCUS);
        ItemStack potion = new ItemStack(Items.f_42590_);
        ListTag effects = new ListTag();
        // The effect instance of duration 200 and amplifier 1 is saved to a tag and put in the
        // potion's custom effect list. Learning the potion and then toggling index 0 selects it on
        // the focus.
        effects.add(new MobEffectInstance(MobEffects.f_19597_, 200, 1).m_19555_(new CompoundTag()));
        potion.m_41784_().m_128365_("CustomPotionEffects", effects);
        MercuryLibrary.learn(c.focus(), potion);
        MercuryLibrary.toggle(c.focus(), 0);
        ServerPlayer foe = c.foe(0, 8);
        c.cast(25);
        assertEquals(9F, lost(foe));
        // The amplifier of 1 set on the potion arrives on the foe along with 9 damage.
        assertEquals(1, foe.m_21124_(MobEffects.f_19597_).m_19564_());
    }

    @Test
    void twinStarsStrikesTheFoeAndItsTwinFollows() {
        Casting c = at(ModItems.TWIN_STARS_FOCUS);
        ServerPlayer foe = c.foe(0, 8);
        c.cast(15);
        // The first strike costs 8. Twelve ticks later the twin's strike brings the total to 16.
        assertEquals(8F, lost(foe));
        c.tick(12);
        assertEquals(16F, lost(foe));
    }

    @Test
    void denebDazzlesAndBurnsTheFoeUnderTheAim() {
        Casting c = at(ModItems.DENEB_FOCUS);
        ServerPlayer foe = c.foe(0, 8);
        c.cast(31);
        assertEquals(14F, lost(foe));
        assertTrue(foe.m_21023_(MobEffects.f_19610_));
    }

    @Test
    void jupiterStrikesTheAimedFoeEachPulse() {
        Casting c = at(ModItems.JUPITER_FOCUS);
        ServerPlayer foe = c.foe(0, 8);
        c.cast(7);
        // Seven ticks give 3.5 damage, a motion component of 0.4 on the foe, and a cost of 28
        // souls.
        assertEquals(3.5F, lost(foe), 1e-4);
        assertEquals(0.4, foe.m_20184_().f_82480_, 1e-9);
        assertEquals(5000 - 28, c.souls());
    }

    @Test
    void saturnLoosesThreeWheelsThatCutTheFoe() {
        Casting c = at(ModItems.SATURN_FOCUS);
        ServerPlayer foe = c.foe(0, 5);
        c.cast(21);
        // Three wheels exist after 21 ticks, and 12 ticks later the foe has lost 18 in all.
        assertEquals(3, near(c, SaturnWheelEntity.class).size());
        c.tick(12);
        assertEquals(18F, lost(foe));
        // A wall cuts the wheels' flight short, so a foe behind it is not reached.
        Casting walled = at(ModItems.SATURN_FOCUS);
        // A wall three blocks high at z 3 of the new site stands between the caster at z 0.5 and
        // the foe at 4.5.
        for (int y = 64; y < 67; y++) LEVEL.m_46597_(new BlockPos(walled.x, y, 3), Blocks.f_50069_.m_49966_());
        ServerPlayer hidden = walled.foe(0, 4);
        walled.cast(33);
        assertEquals(0F, lost(hidden));
    }

    @Test
    void aldebaranMarksTheHunterAndItsQuarryTakesMore() {
        Casting c = at(ModItems.ALDEBARAN_FOCUS);
        // Both foes stand 8 blocks ahead, the second 3 blocks to the side, so only the first is
        // the quarry.
        ServerPlayer quarry = c.foe(0, 8), other = c.foe(3, 8);
        c.cast(11);
        assertTrue(c.caster.m_21023_(ModEffects.ALDEBARAN_MARK.get()));
        assertTrue(quarry.m_21023_(MobEffects.f_19619_));
        quarry.m_6469_(LEVEL.m_269111_().m_269075_(c.caster), 10F);
        other.m_6469_(LEVEL.m_269111_().m_269075_(c.caster), 10F);
        // The same 10-point hit costs the quarry 13 but the other foe only 10, so the mark's extra
        // applies to the quarry alone.
        assertEquals(13F, lost(quarry), 1e-4);
        assertEquals(10F, lost(other));
    }

    @Test
    void marsRaisesASandWhirlOnTheGroundAhead() {
        Casting c = at(ModItems.MARS_FOCUS);
        c.caster.m_146926_(30F);
        c.cast(11);
        SandWhirlEntity whirl = near(c, SandWhirlEntity.class).get(0);
        // 64.0 is the height at which Casting stands its caster, one above the y 63 floor.
        assertEquals(64.0, whirl.m_20186_(), 0.06);
        assertTrue(whirl.m_20189_() > 1.5);
    }

    @Test
    void neptuneSetsASpotOnTheGroundAhead() {
        Casting c = at(ModItems.NEPTUNE_FOCUS);
        c.cast(19);
        NeptuneSpotEntity spot = near(c, NeptuneSpotEntity.class).get(0);
        assertEquals(64.0, spot.m_20186_(), 0.06);
        // 3.5 is exactly three blocks past the caster's 0.5, and the focus leaves a 90-tick
        // cooldown.
        assertEquals(3.5, spot.m_20189_(), 1e-6);
        assertEquals(90, c.cooldown());
    }
}
