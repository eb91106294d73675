/*
 * Creates a deferred register of block entity types under the goety_astrology namespace and adds
 * five types to it. Each type is built from its block entity constructor and the one block it may
 * attach to. The suppliers run only when Forge fires block entity registration, which comes after
 * blocks exist, so the ModBlocks lookups inside them resolve at that point.
 */
package com.example.goetyastrology;

import com.example.goetyastrology.astrology.AstralTelescopeBlockEntity;
import com.example.goetyastrology.tribute.TributeAltarBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block entity registrations for the mod.
 *
 * @see com.example.goetyastrology.FocusLensBlockEntity
 */
public class ModBlockEntities {

    /** Forge's registry holder for {@link BlockEntityType}s in this mod. */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "goety_astrology");

    /**
     * Building with a null data-fixer type means no datafixer schema is attached, as with the
     * other types here.
     */
    public static final RegistryObject<BlockEntityType<FocusLensBlockEntity>> FOCUS_LENS =
            BLOCK_ENTITIES.register("focus_lens", () ->
                    BlockEntityType.Builder.m_155273_(FocusLensBlockEntity::new,
                                    (Block) ModBlocks.FOCUS_LENS.get())
                            .m_58966_(null));

    /**
     * Tribute altar block entity, valid only on the tribute altar block.
     */
    public static final RegistryObject<BlockEntityType<TributeAltarBlockEntity>> TRIBUTE_ALTAR =
            BLOCK_ENTITIES.register("tribute_altar", () ->
                    BlockEntityType.Builder.m_155273_(TributeAltarBlockEntity::new,
                                    (Block) ModBlocks.TRIBUTE_ALTAR.get())
                            .m_58966_(null));

    /**
     * Astral telescope block entity, valid only on its telescope block.
     */
    public static final RegistryObject<BlockEntityType<AstralTelescopeBlockEntity>> ASTRAL_TELESCOPE =
            BLOCK_ENTITIES.register("astral_telescope", () ->
                    BlockEntityType.Builder.m_155273_(AstralTelescopeBlockEntity::new,
                                    (Block) ModBlocks.ASTRAL_TELESCOPE.get())
                            .m_58966_(null));

    /** The Lunatic plush, whose block entity drives its squeeze animation. */
    public static final RegistryObject<BlockEntityType<LunaticRingPlushBlockEntity>> LUNATIC_RING_PLUSH =
            BLOCK_ENTITIES.register("lunatic_ring_plush", () ->
                    BlockEntityType.Builder.m_155273_(LunaticRingPlushBlockEntity::new,
                                    (Block) ModBlocks.LUNATIC_RING_PLUSH.get())
                            .m_58966_(null));

    /**
     * Plush block entity for its own block, registered the same way as the Lunatic plush.
     */
    public static final RegistryObject<BlockEntityType<WmcjPlushBlockEntity>> WMCJ_PLUSH =
            BLOCK_ENTITIES.register("wmcj_plush", () ->
                    BlockEntityType.Builder.m_155273_(WmcjPlushBlockEntity::new,
                                    (Block) ModBlocks.WMCJ_PLUSH.get())
                            .m_58966_(null));
}
