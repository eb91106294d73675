// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names or checks for, registered under their ids.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Blocks {
    public static final Block f_50016_ = register("air", Block::new, Properties.m_284310_().m_60910_().m_60996_().m_280170_());
    public static final Block f_50069_ = register("stone", Block::new, Properties.m_284310_().m_60913_(1.5F, 6.0F));
    public static final Block f_50440_ = register("grass_block", Block::new, Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_));
    public static final Block f_50493_ = register("dirt", Block::new, Properties.m_284310_().m_60978_(0.5F));
    /**
     * Minecraft's farmland is its own block with a moisture state, but here it is a plain block
     * with no properties.
     */
    public static final Block f_50093_ = register("farmland", Block::new, Properties.m_284310_().m_60978_(0.6F));
    public static final Block f_49992_ = register("sand", Block::new, Properties.m_284310_().m_60978_(0.5F));
    public static final Block f_50450_ = register("magma_block", Block::new, Properties.m_284310_().m_60978_(0.5F).m_60953_(s -> 3));
    public static final Block f_49990_ = register("water", p -> new LiquidBlock(Fluids.f_76193_, p), Properties.m_284310_().m_60910_().m_280170_().m_222994_());
    public static final Block f_49991_ = register("lava", p -> new LiquidBlock(Fluids.f_76195_, p), Properties.m_284310_().m_60910_().m_280170_().m_222994_().m_60953_(s -> 15));
    public static final Block f_50083_ = register("fire", Block::new, Properties.m_284310_().m_60910_().m_280170_().m_60966_().m_60953_(s -> 15));
    /**
     * Minecraft's grass is a tall-grass block that bone meal grows, but here it is a plain bush
     * that bone meal cannot grow.
     */
    public static final Block f_50034_ = register("grass", BushBlock::new, Properties.m_284310_().m_60910_().m_280170_().m_60966_().m_60918_(SoundType.f_56740_));
    /**
     * Both flowers here carry a null stew effect, where Minecraft's dandelion gives saturation and
     * its poppy gives night vision.
     */
    public static final Block f_50111_ = register("dandelion", p -> new FlowerBlock(() -> null, 7, p), Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_));
    public static final Block f_50112_ = register("poppy", p -> new FlowerBlock(() -> null, 5, p), Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_));
    public static final Block f_152480_ = register("light", LightBlock::new, Properties.m_284310_().m_60910_().m_280170_().m_60913_(-1.0F, 3600000.8F).m_222994_().m_60953_(s -> s.m_61143_(LightBlock.f_153657_)));
    public static final Block f_152490_ = register("amethyst_block", Block::new, Properties.m_284310_().m_60978_(1.5F).m_60918_(SoundType.f_154654_));
    public static final Block f_152491_ = register("budding_amethyst", Block::new, Properties.m_284310_().m_60978_(1.5F).m_60977_().m_60918_(SoundType.f_154654_));
    public static final Block f_50322_ = register("anvil", AnvilBlock::new, Properties.m_284310_().m_60913_(5.0F, 1200.0F).m_60918_(SoundType.f_56743_));
    public static final Block f_50625_ = register("smithing_table", SmithingTableBlock::new, Properties.m_284310_().m_60978_(2.5F).m_60918_(SoundType.f_56736_));
    public static final Block f_152477_ = register("lava_cauldron", LavaCauldronBlock::new, Properties.m_284310_().m_60978_(2.0F).m_60955_().m_60953_(s -> 15));
    public static final Block f_50618_ = register("barrel", BarrelBlock::new, Properties.m_284310_().m_60978_(2.5F).m_60918_(SoundType.f_56736_));
    public static final Block f_50087_ = register("chest", ChestBlock::new, Properties.m_284310_().m_60978_(2.5F).m_60918_(SoundType.f_56736_));

    @SuppressWarnings("unchecked")
    private static Block register(String name, Function<Properties, Block> factory, Properties properties) {
        Block block = factory.apply(properties);
        ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation(name), block);
        return block;
    }
}
