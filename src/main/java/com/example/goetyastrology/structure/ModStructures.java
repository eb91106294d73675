package com.example.goetyastrology.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Structure type and piece type registrations. The type lets worldgen data name the stargazing
 * platform; the piece type lets saved chunks load its piece back.
 */
public class ModStructures {

    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256763_, "goety_astrology");
    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECES =
            DeferredRegister.create(Registries.f_256786_, "goety_astrology");

    public static final RegistryObject<StructureType<StargazingPlatformStructure>> STARGAZING_PLATFORM =
            STRUCTURE_TYPES.register("stargazing_platform", () -> () -> StargazingPlatformStructure.CODEC);

    /** Saved pieces are rebuilt from the template manager and their tag. */
    public static final RegistryObject<StructurePieceType> STARGAZING_PLATFORM_PIECE =
            STRUCTURE_PIECES.register("stargazing_platform",
                    () -> (StructurePieceType.StructureTemplateType) StargazingPlatformPiece::new);
}
