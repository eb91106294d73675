// Stand-in for Minecraft's MobEffectTextureManager: each effect's icon on the mob-effect atlas, named by its id.
package net.minecraft.client.resources;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectTextureManager {
    private static final ResourceLocation ATLAS = new ResourceLocation("textures/atlas/mob_effects.png");

    public TextureAtlasSprite m_118732_(MobEffect effect) {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        return new TextureAtlasSprite(ATLAS, id == null ? new ResourceLocation("missingno") : id);
    }
}
