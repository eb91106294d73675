/*
 * Checks the rules around a cast rather than its effect. Three starcalling attributes, each set to
 * 50, scale the soul cost, the cast time and the cooldown. Casts are refused from a wand of
 * another school, by a player without the body's sighting and for a grounded caster, each time
 * with a message. Gazing through the right glass records a sighting that lets that body's focus
 * cast for that player only.
 */
package com.example.goetyastrology.spells;

import static com.example.goetyastrology.spells.Casting.LEVEL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.common.items.magic.MagicFocus;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.Stargazing;
import com.example.goetyastrology.astrology.Astrologer;
import com.example.goetyastrology.astrology.AsteroidEntity;
import com.example.goetyastrology.astrology.AstrologySightings;
import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.astrology.ModAttributes;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class CastingRulesTest {
    private static final RegistryObject<net.minecraft.world.item.Item> WAND = com.Polarice3.Goety.common.items.ModItems.DARK_WAND;

    /**
     * Builds an asteroid belt caster with the attribute's base value set to the given percent.
     */
    private static Casting with(RegistryObject<Attribute> attribute, double percent) {
        Casting c = new Casting(WAND, ModItems.ASTEROID_BELT_FOCUS);
        c.caster.m_21051_(attribute.get()).m_22100_(percent);
        return c;
    }

    private static int rocks(Casting c) {
        // Only rocks within 8 blocks that this caster owns are counted.
        return LEVEL.m_6443_(AsteroidEntity.class, c.caster.m_20191_().m_82400_(8), r -> r.isOwnedBy(c.caster)).size();
    }

    @Test
    void theStarcallingDiscountHalvesTheSoulCost() {
        Casting c = with(ModAttributes.STARCALLING_DISCOUNT, 50).cast(31);
        // With a 50 percent discount the cast costs only 16 souls.
        assertEquals(5000 - 16, c.souls());
    }

    @Test
    void castSpeedShortensTheCastTime() {
        Casting c = with(ModAttributes.STARCALLING_CAST_SPEED, 50).cast(15);
        // At 50 percent speed the six rocks appear between tick 15 and tick 16.
        assertEquals(0, rocks(c));
        c.tick(1);
        assertEquals(6, rocks(c));
    }

    @Test
    void theCooldownAttributeShortensTheFocusCooldown() {
        // At 50 percent the cooldown reads back as 100 ticks.
        assertEquals(100, with(ModAttributes.STARCALLING_COOLDOWN, 50).cast(31).cooldown());
    }

    @Test
    void aWandOfAnotherSchoolRefusesWithItsMessage() {
        // The necromancy staff refuses the focus: no effect, no souls spent, and the shown message
        // contains the wand-gate key.
        Casting c = new Casting(com.Polarice3.Goety.common.items.ModItems.NECRO_STAFF, ModItems.AZHA_FOCUS).cast(45);
        assertFalse(c.caster.m_21023_(ModEffects.AZHA_ENTHRONED.get()));
        assertEquals(5000, c.souls());
        assertTrue(c.caster.shownMessages.get(0).getString().contains("info.goety_astrology.wand_gate"));
    }

    @Test
    void anUnsightedPlayerIsRefusedAndAMobIsNot() {
        Casting c = new Casting(WAND, ModItems.AZHA_FOCUS);
        // Casting fills every sighting, so they are cleared to make the player unsighted.
        AstrologySightings.clear(c.caster);
        c.cast(45);
        assertFalse(c.caster.m_21023_(ModEffects.AZHA_ENTHRONED.get()));
        assertTrue(c.caster.shownMessages.get(0).getString().contains("spell.goety_astrology.unobserved"));
        Astrologer mob = new Astrologer(ModEntityTypes.ASTROLOGER.get(), LEVEL);
        // A mob passes the spell's conditions directly, with zero stats and no sightings recorded.
        assertTrue(((MagicFocus) ModItems.AZHA_FOCUS.get()).getSpell().conditionsMet(LEVEL, mob, new SpellStat(0, 0, 0, 0D, 0, 0F)));
    }

    @Test
    void aBodyKeptInTheRightGlassIsRecordedAndItsFocusThenCasts() {
        Casting c = new Casting(WAND, ModItems.MERCURY_FOCUS);
        Casting stranger = new Casting(WAND, ModItems.MERCURY_FOCUS);
        AstrologySightings.clear(c.caster);
        AstrologySightings.clear(stranger.caster);
        // Sets a night at time 12900 with Mercury and Mars in the sky.
        Stargazing.nightWith(LEVEL, 12900, CelestialBody.MERCURY, CelestialBody.MARS);
        // A spyglass shows the naked-eye sky only; the telescope shows Mercury.
        Stargazing.gaze(Casting.L.server, c.caster, Items.f_151059_, CelestialBody.MERCURY);
        assertFalse(AstrologySightings.has(c.caster, CelestialBody.MERCURY));
        Stargazing.gaze(Casting.L.server, c.caster, ModItems.ASTRAL_TELESCOPE_LENS.get(), CelestialBody.MERCURY);
        Stargazing.gaze(Casting.L.server, c.caster, Items.f_151059_, CelestialBody.MARS);
        // At least one sighting is announced with the recorded message.
        assertTrue(c.caster.shownMessages.stream().anyMatch(m -> m.getString().startsWith("info.goety_astrology.celestial.recorded")));
        // The recorded Mercury sighting lets the focus cast for 30 souls. Mars, seen through the
        // spyglass, then lets its focus cast for 32 more.
        assertEquals(5000 - 30, c.cast(20).souls());
        IWand.setFocus(c.caster.m_21205_(), new ItemStack(ModItems.MARS_FOCUS.get()));
        assertEquals(5000 - 30 - 32, c.cast(20).souls());
        // The stranger's sightings were cleared and it gazed at nothing, so its cast spends
        // nothing and shows the unobserved message, since sightings belong to each player.
        assertEquals(5000, stranger.cast(20).souls());
        assertTrue(stranger.caster.shownMessages.get(0).getString().contains("spell.goety_astrology.unobserved"));
    }

    @Test
    void astralSlamRefusesAGroundedCaster() {
        // Casting stands the caster on its floor, so two ticks are enough to show the refusal.
        Casting c = new Casting(WAND, ModItems.ASTRAL_SLAM_FOCUS).cast(2);
        assertFalse(c.caster.m_21023_(ModEffects.ASTRAL_SLAM.get()));
        assertTrue(c.caster.shownMessages.get(0).getString().contains("astral_slam.airborne_only"));
    }
}
