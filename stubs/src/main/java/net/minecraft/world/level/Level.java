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
    }

    // --- blocks ---

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.m_7949_();
        if (state.m_60795_()) return blocks.remove(key) != null;
        return !state.equals(blocks.put(key, state));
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
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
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
}
