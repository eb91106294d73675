// Stand-in for Minecraft's Mob: goals and target goals run on the server tick, a target, look/move controls, a
// straight-line navigation, line-of-sight memory, persistence, despawning far from players and spawn setup.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    protected LookControl f_21365_ = new LookControl(this);
    protected MoveControl f_21342_ = new MoveControl(this);
    protected PathNavigation f_21344_ = new PathNavigation(this);
    private final Sensing sensing = new Sensing(this);
    @Nullable
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean aggressive;
    private boolean spawnCancelled;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected void m_8099_() {
    }

    // --- target, controls, senses ---

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public LookControl m_21563_() {
        return f_21365_;
    }

    public MoveControl m_21566_() {
        return f_21342_;
    }

    public Sensing m_21574_() {
        return sensing;
    }

    public boolean m_5912_() {
        return aggressive;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    /** A melee blow with the mob's attack damage; the victim remembers the mob, the mob its victim. */
    public boolean m_7327_(Entity victim) {
        float damage = m_21051_(Attributes.f_22281_) == null ? 0.0F : (float) m_21133_(Attributes.f_22281_);
        boolean hurt = victim.m_6469_(m_9236_().m_269111_().m_269333_(this), damage);
        if (hurt) m_21335_(victim);
        return hurt;
    }

    /** Remembers a living attacker (and, on the attacker, this victim) for the target goals. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        if (hurt && source.m_7639_() instanceof LivingEntity attacker && attacker != this) {
            m_6703_(attacker);
            attacker.m_21335_(this);
        }
        return hurt;
    }

    /** Experience a kill of this mob drops: its xpReward. */
    @Override
    public int m_213860_() {
        return f_21364_;
    }

    // --- sounds and interaction ---

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    /** A living mob answers a right-click through its own mobInteract. */
    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!m_6084_()) return InteractionResult.PASS;
        InteractionResult result = m_6071_(player, hand);
        return result.m_19077_() ? result : super.m_6096_(player, hand);
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // --- spawning ---

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        return spawnData;
    }

    /** Forge: a spawn a FinalizeSpawn listener called off; such a mob is not added by the spawn that made it. */
    public boolean isSpawnCancelled() {
        return spawnCancelled;
    }

    public void setSpawnCancelled(boolean cancel) {
        spawnCancelled = cancel;
    }

    public boolean m_5545_(LevelAccessor level, MobSpawnType reason) {
        return true;
    }

    /** No block with collision inside the mob's box. */
    public boolean m_6914_(LevelAccessor level) {
        AABB box = m_20191_();
        for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++)
            for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++)
                for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++)
                    if (m_9236_().m_8055_(new BlockPos(x, y, z)).blocksMotion()) return false;
        return true;
    }

    /** Burning daylight: under open sky in the day, about one tick in 25. */
    protected boolean m_21527_() {
        Level level = m_9236_();
        long time = level.m_46468_() % 24000L;
        return !level.f_46443_ && time < 12000L && level.m_45527_(BlockPos.m_274446_(m_146892_()))
                && f_19796_.m_188501_() * 30.0F < 1.2F;
    }

    // --- persistence ---

    public void m_21530_() {
        persistenceRequired = true;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    /** Removed when the nearest player is over 128 blocks away, unless persistent. */
    public void m_6043_() {
        if (persistenceRequired) return;
        double nearest = Double.MAX_VALUE;
        for (Player p : m_9236_().m_6443_(Player.class, m_20191_().m_82400_(1.0E7D), Player::m_6084_)) nearest = Math.min(nearest, m_20280_(p));
        if (nearest < Double.MAX_VALUE && nearest > 128.0D * 128.0D && m_6785_(nearest)) m_146870_();
    }

    // --- ticking ---

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_213877_()) m_8107_();
    }

    public void m_8107_() {
        if (!m_9236_().f_46443_ && m_6084_()) m_6140_();
    }

    protected void m_6140_() {
        m_6043_();
        if (m_213877_()) return;
        sensing.m_26789_();
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        m_8024_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
    }

    protected void m_8024_() {
    }

    // --- save ---

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
    }
}
