// Stand-in for Minecraft's ParticleTypes: the vanilla particle types the mod spawns, registered under
// their field names (nothing is drawn here, so which vanilla particle each one is does not matter).
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = register("f_123744_");
    public static final SimpleParticleType f_123745_ = register("f_123745_");
    public static final SimpleParticleType f_123746_ = register("f_123746_");
    public static final SimpleParticleType f_123747_ = register("f_123747_");
    public static final SimpleParticleType f_123753_ = register("f_123753_");
    public static final SimpleParticleType f_123755_ = register("f_123755_");
    public static final SimpleParticleType f_123756_ = register("f_123756_");
    public static final SimpleParticleType f_123760_ = register("f_123760_");
    public static final SimpleParticleType f_123762_ = register("f_123762_");
    public static final SimpleParticleType f_123766_ = register("f_123766_");
    public static final SimpleParticleType f_123771_ = register("f_123771_");
    public static final SimpleParticleType f_123783_ = register("f_123783_");
    public static final SimpleParticleType f_123784_ = register("f_123784_");
    public static final SimpleParticleType f_123789_ = register("f_123789_");
    public static final SimpleParticleType f_123797_ = register("f_123797_");
    public static final SimpleParticleType f_123810_ = register("f_123810_");
    public static final SimpleParticleType f_123812_ = register("f_123812_");
    public static final SimpleParticleType f_123813_ = register("f_123813_");
    public static final SimpleParticleType f_175821_ = register("f_175821_");
    public static final SimpleParticleType f_175830_ = register("f_175830_");

    @SuppressWarnings("unchecked")
    private static SimpleParticleType register(String name) {
        // Every type here gets overrideLimiter false, whereas Minecraft registers some types with
        // true.
        SimpleParticleType type = new SimpleParticleType(false);
        ((ForgeRegistry<ParticleType<?>>) ForgeRegistries.PARTICLE_TYPES).register(new ResourceLocation(name), type);
        return type;
    }
}
