// Stand-in for Minecraft's FloatGoal: keeps a mob standing in water or lava rising toward the surface.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(mob.m_9236_().m_8055_(mob.m_20183_()).m_60734_());
        return id != null && (id.m_135815_().equals("water") || id.m_135815_().equals("lava"));
    }

    @Override
    public void m_8037_() {
        // Lifts the mob directly instead of jumping through its jump control as Minecraft does.
        if (mob.m_217043_().m_188501_() < 0.8F) mob.m_6478_(MoverType.SELF, new Vec3(0.0D, 0.04D, 0.0D));
    }
}
