// Stand-in for Minecraft's Level: a dimension holding block states and entities, with a day time, a game
// time and a random source; answers entity searches by box, rays against blocks and heights.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));

    private final ResourceKey<Level> dimension;
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources(RegistryAccess.BUILTIN);
    private long gameTime;
    private float rainLevel;
    private long dayTime;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RegistryAccess m_9598_() {
        return RegistryAccess.BUILTIN;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public DimensionType m_6042_() {
        return DimensionType.OVERWORLD;
    }

    public int m_46941_() {
        return m_6042_().m_63936_(m_46468_());
    }

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }

    public void m_8615_(long time) {
        dayTime = time;
        m_46465_();
    }

    // --- blocks ---

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return m_6933_(pos, state, flags, 512);
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** The top of the highest non-air block in the column, for every heightmap kind. */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int top = Integer.MIN_VALUE;
        for (BlockPos p : blocks.keySet()) {
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_()) top = Math.max(top, p.m_123342_());
        }
        return new BlockPos(pos.m_123341_(), top == Integer.MIN_VALUE ? 0 : top + 1, pos.m_123343_());
    }

    public boolean m_45527_(BlockPos pos) {
        return m_5452_(Heightmap.Types.MOTION_BLOCKING, pos).m_123342_() <= pos.m_123342_();
    }

    /** Whether the box holds no block that stops motion (entities aside). */
    public boolean m_45756_(@Nullable Entity entity, AABB box) {
        for (BlockPos pos : BlockPos.m_121976_((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_), (int) Math.floor(box.f_82290_),
                (int) Math.floor(box.f_82291_ - 1.0E-7D), (int) Math.floor(box.f_82292_ - 1.0E-7D), (int) Math.floor(box.f_82293_ - 1.0E-7D))) {
            if (m_8055_(pos).blocksMotion()) return false;
        }
        return true;
    }

    /** The stand-in level has no fluids. */
    public boolean m_46855_(AABB box) {
        return false;
    }

    /** Walks the ray in small steps and stops in the first block that blocks motion. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_();
        Vec3 to = context.m_45693_();
        double length = to.m_82554_(from);
        int steps = Math.max(1, (int) Math.ceil(length / 0.05D));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.m_165921_(to, (double) i / steps);
            BlockPos pos = BlockPos.m_274446_(p);
            if (pos.equals(last)) continue;
            last = pos;
            if (m_8055_(pos).blocksMotion()) {
                Vec3 dir = to.m_82546_(from);
                return new BlockHitResult(p, facing(dir).m_122424_(), pos, i == 0);
            }
        }
        return BlockHitResult.m_82426_(to, facing(to.m_82546_(from)), BlockPos.m_274446_(to));
    }

    private static Direction facing(Vec3 dir) {
        Direction best = Direction.NORTH;
        double most = Double.NEGATIVE_INFINITY;
        for (Direction d : Direction.values()) {
            double along = dir.f_82479_ * d.m_122429_() + dir.f_82480_ * d.m_122430_() + dir.f_82481_ * d.m_122431_();
            if (along > most) {
                most = along;
                best = d;
            }
        }
        return best;
    }

    // --- entities ---

    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entities) {
            if (e.m_19879_() == id) return e;
        }
        return null;
    }

    @Nullable
    public Player m_46003_(UUID id) {
        for (Entity e : entities) {
            if (e instanceof Player p && e.m_20148_().equals(id)) return p;
        }
        return null;
    }

    public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box)) out.add(e);
        }
        return out;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    /** Advances the clocks and ticks every entity still present, then drops the removed ones. */
    protected void tickEntities() {
        ++gameTime;
        ++dayTime;
        m_46465_();
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
        tickBlocks();
    }

    // --- effects seen and heard; nothing is drawn or played here ---

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    // --- difficulty and sky darkness (mob layer) ---

    private net.minecraft.world.Difficulty difficulty = net.minecraft.world.Difficulty.NORMAL;
    /** Sky darkening, 0 (day) to 11 (night); spawn rules take the larger of it and the time of day's. */
    public int f_46425_;

    public net.minecraft.world.Difficulty m_46791_() {
        return difficulty;
    }

    public void setDifficulty(net.minecraft.world.Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public net.minecraft.world.DifficultyInstance m_6436_(BlockPos pos) {
        float[] moon = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};
        return new net.minecraft.world.DifficultyInstance(difficulty, m_46468_(), 0L, moon[Math.floorMod(m_46941_(), 8)]);
    }

    // --- block entities, block changes and their neighbours, build height, game rules (block layer) ---

    private final Map<BlockPos, net.minecraft.world.level.block.entity.BlockEntity> blockEntities = new java.util.LinkedHashMap<>();
    private final GameRules gameRules = new GameRules();

    @Override
    public int m_141937_() {
        return -64;
    }

    @Override
    public int m_141928_() {
        return 384;
    }

    /** Every position of the build height is loaded here: the level keeps all its blocks. */
    public boolean m_46805_(BlockPos pos) {
        return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_();
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    @Override
    @Nullable
    public net.minecraft.world.level.block.entity.BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Keeps the block entity at its position if the block there has block entities; replaces (and removes) any other. */
    public void m_151523_(net.minecraft.world.level.block.entity.BlockEntity be) {
        BlockPos pos = be.m_58899_();
        if (!m_8055_(pos).m_155947_()) return;
        be.m_142339_(this);
        be.m_6339_();
        net.minecraft.world.level.block.entity.BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) old.m_7651_();
    }

    public void m_46747_(BlockPos pos) {
        net.minecraft.world.level.block.entity.BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    /**
     * Sets the state and, as the game does: the old block's onRemove and the new block's onPlace (server side),
     * the block entity kept, given the new state, or made by the new block; then, unless flag 16 is set, each
     * neighbour's updateShape, which may change or break the neighbour in turn.
     */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        BlockPos key = pos.m_7949_();
        BlockState old = m_8055_(key);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(key);
        else blocks.put(key, state);
        net.minecraft.world.level.block.Block block = state.m_60734_();
        if (!f_46443_) old.m_60734_().m_6810_(old, this, key, state, false);
        else if (!old.m_60713_(block) && old.m_155947_()) m_46747_(key);
        if (state.m_155947_()) {
            net.minecraft.world.level.block.entity.BlockEntity be = m_7702_(key);
            if (be != null && be.m_58903_().m_155262_(state)) be.m_155250_(state);
            else {
                if (be != null) m_46747_(key);
                be = ((net.minecraft.world.level.block.EntityBlock) block).m_142194_(key, state);
                if (be != null) m_151523_(be);
            }
        }
        if (!f_46443_) block.m_6807_(state, this, key, old, false);
        if ((flags & 16) == 0 && recursionLeft > 0) {
            for (Direction d : Direction.values()) {
                BlockPos at = key.m_121945_(d);
                BlockState there = m_8055_(at);
                BlockState updated = there.m_60728_(d.m_122424_(), state, this, at, key);
                if (updated == there) continue;
                if (updated.m_60795_()) {
                    if (!f_46443_) m_46961_(at, (flags & 32) == 0);
                } else {
                    m_6933_(at, updated, flags & ~33, recursionLeft - 1);
                }
            }
        }
        return true;
    }

    /** Breaks the block, leaving its fluid behind; with dropBlock, what its loot table gives is dropped. */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (dropBlock && !f_46443_) net.minecraft.world.level.block.Block.m_49950_(state, this, pos);
        net.minecraft.world.level.material.FluidState fluid = state.m_60819_();
        BlockState left = fluid.m_76152_() == net.minecraft.world.level.material.Fluids.f_76193_ ? Blocks.f_49990_.m_49966_()
                : fluid.m_76152_() == net.minecraft.world.level.material.Fluids.f_76195_ ? Blocks.f_49991_.m_49966_() : Blocks.f_50016_.m_49966_();
        return m_7731_(pos, left, 3);
    }

    /** Would send the change to the clients watching; no client level exists here. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** Ticks every block entity whose block hands out a ticker; on the server, gives each randomly ticking block a
     * random tick with the game's default chance of 3 in 4096 per tick. */
    protected void tickBlocks() {
        for (net.minecraft.world.level.block.entity.BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(be.m_58899_());
            if (!be.m_58901_() && state.m_60734_() instanceof net.minecraft.world.level.block.EntityBlock block && be.m_58903_().m_155262_(state)) {
                tickBlockEntity(block, be.m_58903_(), state, be);
            }
        }
        if (this instanceof net.minecraft.server.level.ServerLevel server) {
            for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet())) {
                if (e.getValue().m_60823_() && f_46441_.m_188503_(4096) < 3 && m_8055_(e.getKey()) == e.getValue()) {
                    e.getValue().m_60734_().m_213898_(e.getValue(), server, e.getKey(), f_46441_);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends net.minecraft.world.level.block.entity.BlockEntity> void tickBlockEntity(net.minecraft.world.level.block.EntityBlock block,
            net.minecraft.world.level.block.entity.BlockEntityType<T> type, BlockState state, net.minecraft.world.level.block.entity.BlockEntity be) {
        net.minecraft.world.level.block.entity.BlockEntityTicker<T> ticker = block.m_142354_(this, state, type);
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, (T) be);
    }

    // --- sun and sky (client sky layer) ---

    /** How far the sun has turned through the day: 0 at noon, 0.5 at midnight (eased as vanilla does). */
    public float m_46942_(float partialTick) {
        double d = m_6042_().m_63967_() ? m_6042_().fixedTime().getAsLong() : m_46468_();
        double f = ((d / 24000.0D - 0.25D) % 1.0D + 1.0D) % 1.0D;
        return (float) (f * 2.0D + (0.5D - Math.cos(f * Math.PI) / 2.0D)) / 3.0F;
    }

    public float m_46490_(float partialTick) {
        return m_46942_(partialTick) * (float) (Math.PI * 2.0D);
    }

    /** Day while the sky is barely darkened; a dimension with a fixed time has neither day nor night. */
    public boolean m_46461_() {
        return !m_6042_().m_63967_() && f_46425_ < 4;
    }

    public boolean m_46462_() {
        return !m_6042_().m_63967_() && !m_46461_();
    }

    @Nullable
    public net.minecraft.server.MinecraftServer m_7654_() {
        return null;
    }

    public float m_46722_(float partialTick) {
        return rainLevel;
    }

    public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> m_204166_(BlockPos pos) {
        return net.minecraft.core.Holder.m_205709_(net.minecraft.world.level.biome.Biome.PLAINS);
    }

    public boolean m_46471_() {
        return rainLevel > 0.2F;
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = m_45933_(except, box);
        out.removeIf(e -> !filter.test(e));
        return out;
    }

    public boolean m_45772_(AABB box) {
        return m_45756_(null, box);
    }

    public int m_7445_() {
        return f_46425_;
    }

    /** Recomputes the sky darkening from the sun's height: 0 by day, 11 at night. */
    public void m_46465_() {
        double sun = 0.5D + 2.0D * Math.max(-0.25D, Math.min(0.25D, Math.cos(m_46942_(1.0F) * Math.PI * 2.0D)));
        f_46425_ = (int) ((1.0D - sun) * 11.0D);
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        return m_5452_(type, new BlockPos(x, 0, z)).m_123342_();
    }
}
