package com.example.goetyastrology.spells;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.utils.SEHelper;
import com.example.goetyastrology.astrology.AstrologySightings;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.RegistryObject;

/** A caster at a site of its own: a stone floor at y 63, the caster standing on it at (x, 64, 0) looking along +Z. */
final class Casting {
    static final Launcher L = Launcher.boot(Dist.DEDICATED_SERVER);
    static final ServerLevel LEVEL = L.server.m_129783_();
    private static int sites;

    final int x = 1000 * ++sites;
    final ServerPlayer caster = new ServerPlayer(LEVEL);

    /** A sighted caster with souls to spare, holding {@code wand} with {@code focus} slotted in. */
    Casting(RegistryObject<Item> wand, RegistryObject<Item> focus) {
        for (int dx = -12; dx <= 12; dx++) {
            for (int dz = -12; dz <= 40; dz++) LEVEL.m_46597_(new BlockPos(x + dx, 63, dz), Blocks.f_50069_.m_49966_());
        }
        caster.m_6034_(x + 0.5, 64, 0.5);
        AstrologySightings.fill(caster);
        SEHelper.setSoulsAmount(caster, 5000);
        ItemStack held = new ItemStack(wand.get());
        IWand.setFocus(held, new ItemStack(focus.get()));
        caster.m_21008_(InteractionHand.MAIN_HAND, held);
        L.server.m_6846_().placeNewPlayer(caster);
    }

    /** Uses the wand, then runs the server for {@code ticks}. */
    Casting cast(int ticks) {
        caster.m_21205_().m_41682_(LEVEL, caster, InteractionHand.MAIN_HAND);
        return tick(ticks);
    }

    Casting tick(int ticks) {
        for (int i = 0; i < ticks; i++) L.server.m_5705_();
        return this;
    }

    ItemStack focus() {
        return IWand.getFocus(caster.m_21205_());
    }

    int souls() {
        return SEHelper.getSoulAmount(caster);
    }

    /** The focus's cooldown length, read back from how its share left falls over ten ticks. */
    int cooldown() {
        Item item = focus().m_41720_();
        return Math.round(10F / (caster.m_36335_().m_41521_(item, 0F) - caster.m_36335_().m_41521_(item, 10F)));
    }

    /** A stranger of 100 health standing {@code dz} blocks ahead of the caster, {@code dx} to the side. */
    ServerPlayer foe(double dx, double dz) {
        ServerPlayer foe = new ServerPlayer(LEVEL);
        foe.m_21051_(Attributes.f_22276_).m_22100_(100);
        foe.m_21153_(100);
        foe.m_6034_(x + 0.5 + dx, 64, 0.5 + dz);
        LEVEL.m_7967_(foe);
        return foe;
    }

    static float lost(LivingEntity victim) {
        return victim.m_21233_() - victim.m_21223_();
    }
}
