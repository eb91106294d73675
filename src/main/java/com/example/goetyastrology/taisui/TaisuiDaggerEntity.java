package com.example.goetyastrology.taisui;

import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.ModEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

/**
 * The dagger of the Taisui haul, opened on the same spot as its {@link TaisuiHaulEntity} and run on
 * the same timeline: it climbs, stabs the rift four times, is driven through, hangs above while the
 * chain pays out, then is hauled back down with the tribute riding the chain above it.
 *
 * <p>The entity itself stays on the altar top; the renderer places the dagger, chain and tribute
 * from the haul's timeline functions at the entity's age, so both stay in step. The tribute stack
 * is synced for it to draw. The dagger gives nothing itself and leaves after
 * {@link TaisuiHaulEntity#DURATION} ticks, with the rift.
 */
public class TaisuiDaggerEntity extends Entity {
    /** The tribute the chain hauls, drawn as the lump above the dagger. */
    private static final EntityDataAccessor<ItemStack> DATA_PAYLOAD =
            SynchedEntityData.m_135353_(TaisuiDaggerEntity.class, EntityDataSerializers.f_135033_);
    /** The Taisui flesh's crimson, shed by the tribute as it is hauled down. */
    private static final AstralMoteOptions SHED = new AstralMoteOptions(new Vector3f(0.76F, 0.23F, 0.13F), 0.7F);

    public TaisuiDaggerEntity(EntityType<? extends TaisuiDaggerEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        // It is drawn metres above its own box, so it is never culled by it.
        this.f_19811_ = true;
    }

    /** Spawns the dagger at the centre of the altar's top face, carrying {@code haulTarget}. */
    public static void open(ServerLevel level, double x, double y, double z, ItemStack haulTarget) {
        TaisuiDaggerEntity dagger = new TaisuiDaggerEntity(ModEntityTypes.TAISUI_DAGGER.get(), level);
        dagger.m_7678_(x, y, z, 0.0F, 0.0F);
        dagger.f_19804_.m_135381_(DATA_PAYLOAD, haulTarget);
        level.m_7967_(dagger);
    }

    public ItemStack getPayload() {
        return this.f_19804_.m_135370_(DATA_PAYLOAD);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_PAYLOAD, ItemStack.f_41583_);
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!(this.m_9236_() instanceof ServerLevel server)) return;
        int age = this.f_19797_;
        // Leaves on the same tick as the rift, which outlives DURATION by one tick.
        if (age > TaisuiHaulEntity.DURATION) {
            this.m_146870_();
            return;
        }
        // While the tribute rides the chain it sheds motes where it is drawn.
        if (TaisuiHaulEntity.lumpAt(age) && age % 3 == 0 && !this.getPayload().m_41619_()) {
            server.m_8767_(SHED, this.m_20185_(), this.m_20186_() + TaisuiHaulEntity.lumpHeight(age), this.m_20189_(),
                    2, 0.12D, 0.1D, 0.12D, 0.01D);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // As with the rift, the age is not saved: a reloaded dagger restarts the timeline with it.
        this.f_19804_.m_135381_(DATA_PAYLOAD, tag.m_128441_("Payload")
                ? ItemStack.m_41712_(tag.m_128469_("Payload")) : ItemStack.f_41583_);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (!this.getPayload().m_41619_()) {
            tag.m_128365_("Payload", this.getPayload().m_41739_(new CompoundTag()));
        }
    }
}
