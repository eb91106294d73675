// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, each under a vanilla id.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11668_ = register("block.anvil.land");
    public static final SoundEvent f_11678_ = register("item.armor.equip_netherite");
    public static final SoundEvent f_11736_ = register("block.beacon.activate");
    public static final SoundEvent f_11738_ = register("block.beacon.deactivate");
    public static final SoundEvent f_11745_ = register("block.bell.use");
    public static final SoundEvent f_11746_ = register("block.bell.resonate");
    public static final SoundEvent f_11757_ = register("entity.blaze.shoot");
    public static final SoundEvent f_11794_ = register("block.chain.break");
    public static final SoundEvent f_11837_ = register("entity.dragon_fireball.explode");
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    public static final SoundEvent f_11860_ = register("entity.ender_eye.death");
    public static final SoundEvent f_11861_ = register("entity.evoker.ambient");
    public static final SoundEvent f_11862_ = register("entity.evoker.celebrate");
    public static final SoundEvent f_11863_ = register("entity.evoker.cast_spell");
    public static final SoundEvent f_11864_ = register("entity.evoker.death");
    public static final SoundEvent f_11866_ = register("entity.evoker.hurt");
    public static final SoundEvent f_11867_ = register("entity.evoker.prepare_attack");
    public static final SoundEvent f_11868_ = register("entity.evoker.prepare_summon");
    public static final SoundEvent f_11874_ = register("entity.experience_orb.pickup");
    public static final SoundEvent f_11886_ = register("item.firecharge.use");
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    public static final SoundEvent f_11983_ = register("entity.illusioner.cast_spell");
    public static final SoundEvent f_12089_ = register("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12288_ = register("block.portal.trigger");
    public static final SoundEvent f_12313_ = register("entity.player.attack.crit");
    public static final SoundEvent f_12317_ = register("entity.player.attack.sweep");
    public static final SoundEvent f_12357_ = register("entity.ravager.attack");
    public static final SoundEvent f_12363_ = register("entity.ravager.step");
    public static final SoundEvent f_12381_ = register("entity.shulker.hurt");
    public static final SoundEvent f_12382_ = register("entity.shulker.shoot");
    public static final SoundEvent f_12383_ = register("entity.shulker.teleport");
    public static final SoundEvent f_12389_ = register("entity.shulker_bullet.hit");
    public static final SoundEvent f_12423_ = register("entity.stray.ambient");
    public static final SoundEvent f_12424_ = register("entity.stray.death");
    public static final SoundEvent f_12442_ = register("block.stone.break");
    public static final SoundEvent f_12446_ = register("block.stone.hit");
    public static final SoundEvent f_12513_ = register("entity.vex.charge");
    public static final SoundEvent f_12558_ = register("entity.wither.shoot");
    public static final SoundEvent f_12563_ = register("entity.wither.spawn");
    public static final SoundEvent f_144108_ = register("block.deepslate.hit");
    public static final SoundEvent f_144110_ = register("block.deepslate.place");
    public static final SoundEvent f_144242_ = register("block.amethyst_cluster.break");
    public static final SoundEvent f_144243_ = register("block.amethyst_block.chime");
    public static final SoundEvent f_144245_ = register("block.amethyst_cluster.place");
    /** A holder, as the UI sounds are in 1.20.1. */
    public static final Holder<SoundEvent> f_12490_ = Holder.m_205709_(register("ui.button.click"));

    private SoundEvents() {
    }

    /**
     * Makes the event without adding it to any registry, unlike Minecraft, which registers each
     * sound in the sound event registry.
     */
    private static SoundEvent register(String id) {
        return SoundEvent.m_262824_(new ResourceLocation(id));
    }
}
