// Stand-in for Minecraft's EntityDataSerializers: the serializers the mod's synced values use.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<org.joml.Vector3f> f_268676_ = new EntityDataSerializer<>() {
        @Override
        public org.joml.Vector3f m_7020_(org.joml.Vector3f value) {
            return new org.joml.Vector3f(value);
        }
    };
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { };
    /** Copies the stack, as the game does, so a synced stack never aliases the one it was set from. */
    public static final EntityDataSerializer<net.minecraft.world.item.ItemStack> f_135033_ = new EntityDataSerializer<>() {
        @Override
        public net.minecraft.world.item.ItemStack m_7020_(net.minecraft.world.item.ItemStack value) {
            return value.m_41777_();
        }
    };
}
