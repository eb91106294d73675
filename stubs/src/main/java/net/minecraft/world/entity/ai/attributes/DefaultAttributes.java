// Stand-in for Minecraft's DefaultAttributes: each living entity type's attribute supplier, vanilla
// ones and those the attribute events add.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    /**
     * Only the types listed below have suppliers at first, unlike Minecraft, which has one for
     * every vanilla living type; any other type gets one only through put.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        SUPPLIERS.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
        SUPPLIERS.put(EntityType.f_20565_, net.minecraft.world.entity.boss.enderdragon.EnderDragon.m_31167_().m_22265_());
        SUPPLIERS.put(EntityType.f_20513_, net.minecraft.world.entity.monster.Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22281_, 5.0D).m_22268_(Attributes.f_22277_, 32.0D).m_22265_());
        SUPPLIERS.put(EntityType.f_20493_, net.minecraft.world.entity.monster.Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22277_, 12.0D).m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22281_, 5.0D).m_22265_());
        // This supplier has no spawn-reinforcements attribute, unlike Minecraft's zombie
        // attributes, which add one.
        AttributeSupplier zombie = net.minecraft.world.entity.monster.Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.23D).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 2.0D).m_22265_();
        AttributeSupplier skeleton = net.minecraft.world.entity.monster.Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25D).m_22265_();
        SUPPLIERS.put(EntityType.f_20501_, zombie);
        SUPPLIERS.put(EntityType.f_20458_, zombie);
        SUPPLIERS.put(EntityType.f_20524_, skeleton);
        SUPPLIERS.put(EntityType.f_20481_, skeleton);
    }

    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        if (s == null) throw new IllegalStateException("No attributes registered for " + EntityType.m_20613_(type));
        return s;
    }

    public static boolean m_22301_(EntityType<?> type) {
        return SUPPLIERS.containsKey(type);
    }

    /** Used by the loader when it posts the attribute creation and modification events. */
    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    public static Map<EntityType<?>, AttributeSupplier> all() {
        return SUPPLIERS;
    }
}
