/*
 * Exercises the mod's summoning focus spells and the focus spells that bless servants. Each test
 * builds a Casting with a wand and focus, casts it, and then finds the caster's servants with
 * owned, which keeps only IOwned entities whose true owner is this very caster object. Blessing
 * spells are tried on a confuser that servant spawns beforehand, already owned by the caster.
 * Summons are checked by count, aspect order, recall position or soul cost. Every test reads the
 * one static LEVEL held by Casting.
 */
package com.example.goetyastrology.spells;

import static com.example.goetyastrology.spells.Casting.LEVEL;
import static com.example.goetyastrology.spells.Casting.lost;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.CelestialConfuser;
import com.example.goetyastrology.astrology.MoonBomber;
import com.example.goetyastrology.astrology.StarRemnant;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ServantSpellsTest {
    /**
     * Uses the dark wand unless a test builds its own Casting, as the starcaller test does.
     */
    private static Casting at(RegistryObject<Item> focus) {
        return new Casting(com.Polarice3.Goety.common.items.ModItems.DARK_WAND, focus);
    }

    /**
     * Compares the owner by reference to the caster object, so a servant owned by another entity,
     * or by nobody, is dropped.
     */
    private static <T extends LivingEntity> List<T> owned(Casting c, Class<T> type) {
        return LEVEL.m_6443_(type, c.caster.m_20191_().m_82400_(40), e -> e instanceof com.Polarice3.Goety.api.entities.IOwned o
                && o.getTrueOwner() == c.caster);
    }

    /** A confuser already serving the caster, two blocks to its side. */
    private static CelestialConfuser servant(Casting c) {
        CelestialConfuser servant = new CelestialConfuser(ModEntityTypes.CELESTIAL_CONFUSER.get(), LEVEL);
        // The owner is set before the confuser joins the level.
        servant.setTrueOwner(c.caster);
        servant.m_6034_(c.x + 2.5, 64, 0.5);
        LEVEL.m_7967_(servant);
        return servant;
    }

    @Test
    void confuserSummonsOneAndAShiftCastRecallsIt() {
        Casting c = at(ModItems.CONFUSER_FOCUS);
        ItemStack focus = c.focus();
        // Builds the usual enchantment entry: a list under Enchantments holding one compound with
        // id goety:potency and level 2.
        CompoundTag potency = new CompoundTag();
        potency.m_128359_("id", "goety:potency");
        potency.m_128376_("lvl", (short) 2);
        ListTag enchantments = new ListTag();
        enchantments.add(potency);
        focus.m_41784_().m_128365_("Enchantments", enchantments);
        // Puts the tagged focus into the slot of the wand in the main hand, so the cast reads the
        // enchantment.
        IWand.setFocus(c.caster.m_21205_(), focus);
        c.cast(36);
        List<CelestialConfuser> summoned = owned(c, CelestialConfuser.class);
        assertEquals(1, summoned.size());
        // A Potency II focus gives Strength II: the spell reads the level itself, the stat does not carry it.
        assertEquals(1, summoned.get(0).m_21124_(MobEffects.f_19600_).m_19564_());
        // After 60 ticks the caster moves to z 30.5 and sneaks, so the second cast of the same
        // focus is the shift cast.
        c.tick(60);
        c.caster.m_6034_(c.x + 0.5, 64, 30.5);
        c.caster.m_20260_(true);
        c.cast(36);
        // Recalled beside the caster; its wander may have stepped it a little since.
        assertEquals(30.5, summoned.get(0).m_20189_(), 1.5);
    }

    @Test
    void greaterConfuserSummonsOneOfEachAspect() {
        Casting c = at(ModItems.GREATER_CONFUSER_FOCUS).cast(46);
        // List equality also checks order, so the three confusers must come back from the level
        // query in exactly this order.
        assertEquals(List.of(CelestialConfuser.Aspect.STARLIGHT, CelestialConfuser.Aspect.ECLIPSE, CelestialConfuser.Aspect.LUNATIC_MOON),
                owned(c, CelestialConfuser.class).stream().map(CelestialConfuser::getAspect).toList());
    }

    @Test
    void moonBomberSummonsAPair() {
        Casting c = at(ModItems.MOON_BOMBER_FOCUS).cast(31);
        // Two bombers must be owned by the caster, and 40 souls spent from 5000.
        assertEquals(2, owned(c, MoonBomber.class).size());
        assertEquals(5000 - 40, c.souls());
    }

    @Test
    void theSkeletonFocusOnTheStarcallerRaisesAStarRemnant() {
        // Goety's own skeleton focus, cast from the mod's starcaller staff, must raise a single
        // star remnant owned by the caster.
        Casting c = new Casting(ModItems.STARCALLER_STAFF, com.Polarice3.Goety.common.items.ModItems.SKELETON_FOCUS).cast(61);
        assertEquals(1, owned(c, StarRemnant.class).size());
    }

    @Test
    void fomalhautBlessesTheServantsAround() {
        Casting c = at(ModItems.FOMALHAUT_FOCUS);
        CelestialConfuser servant = servant(c);
        c.cast(21);
        // Each of the three vanilla effects must be at amplifier 1, which is level II.
        assertEquals(1, servant.m_21124_(MobEffects.f_19606_).m_19564_());
        assertEquals(1, servant.m_21124_(MobEffects.f_19600_).m_19564_());
        assertEquals(1, servant.m_21124_(MobEffects.f_19596_).m_19564_());
    }

    @Test
    void regulusMandateRaisesRegalSurgeOnServantsAndBearer() {
        Casting c = at(ModItems.REGULUS_FOCUS);
        CelestialConfuser servant = servant(c);
        c.cast(41).tick(20);
        // After 20 ticks, the servant and the caster alike must have the surge at amplifier 2,
        // which is level III.
        assertEquals(2, servant.m_21124_(ModEffects.REGAL_SURGE.get()).m_19564_());
        assertEquals(2, c.caster.m_21124_(ModEffects.REGAL_SURGE.get()).m_19564_());
    }

    @Test
    void azhaSealSharesAQuarterOfAHitWithAnAlly() {
        Casting c = at(ModItems.AZHA_FOCUS);
        CelestialConfuser servant = servant(c);
        c.cast(41);
        assertTrue(c.caster.m_21023_(ModEffects.AZHA_ENTHRONED.get()));
        c.caster.m_6469_(LEVEL.m_269111_().m_269064_(), 8F);
        // Of an 8-point hit, the caster loses 6 and the nearby servant 2, which is a quarter of 8.
        assertEquals(6F, lost(c.caster));
        assertEquals(2F, lost(servant));
    }
}
