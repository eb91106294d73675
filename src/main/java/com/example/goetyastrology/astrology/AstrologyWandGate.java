package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.utils.WandUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Which wands a player may cast the mod's spells from: a wand of no school, or one whose schools
 * include the spell's. A wand of another school refuses, with a message. Mobs are never gated.
 */
public final class AstrologyWandGate {

    private AstrologyWandGate() {
    }

    public static boolean allows(ISpell spell, LivingEntity caster) {
        if (!(caster instanceof Player player)) return true;
        if (!(WandUtil.findWand(caster).m_41720_() instanceof IWand wand)) return true;
        List<SpellType> schools = wand.getSpellTypes();
        if (schools == null || schools.isEmpty() || schools.contains(SpellType.NONE)
                || schools.contains(spell.getSpellType())) {
            return true;
        }
        player.m_5661_(Component.m_237110_("info.goety_astrology.wand_gate",
                Component.m_237113_(spell.getSpellType().getName())), true);
        return false;
    }
}
