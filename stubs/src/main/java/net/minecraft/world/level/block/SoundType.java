// Stand-in for Minecraft's SoundType: the volume, pitch and break/step/place/hit/fall sounds of a block.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56736_ = of("wood");
    public static final SoundType f_56740_ = of("grass");
    public static final SoundType f_56742_ = of("stone");
    public static final SoundType f_56743_ = of("metal");
    public static final SoundType f_56744_ = of("glass");
    public static final SoundType f_56745_ = of("wool");
    public static final SoundType f_56758_ = of("crop");
    public static final SoundType f_154654_ = of("amethyst");

    public final float f_56729_;
    public final float f_56730_;
    private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.f_56729_ = volume;
        this.f_56730_ = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    /**
     * Every sound here is block.<name>.<event>, whereas Minecraft's crop type places with
     * item.crop.plant and uses grass step, hit and fall sounds.
     */
    private static SoundType of(String name) {
        String b = "block." + name + ".";
        return new SoundType(1.0F, 1.0F, event(b + "break"), event(b + "step"), event(b + "place"), event(b + "hit"), event(b + "fall"));
    }

    private static SoundEvent event(String id) {
        return SoundEvent.m_262824_(new ResourceLocation(id));
    }

    public SoundEvent m_56777_() {
        return placeSound;
    }

}
