package com.example.goetyastrology.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.astrology.AstralPontiff;
import com.example.goetyastrology.astrology.StarRemnant;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

/** The Astral Pontiff and Star Remnant clips move their model's bones over time, one clip at a time. */
class AnimationJobTest {

    private static float[] bone(HierarchicalModel<?> model, String name) {
        ModelPart p = model.m_233393_(name).orElseThrow();
        return new float[] {p.f_104203_, p.f_104204_, p.f_104205_, p.f_104200_, p.f_104201_, p.f_104202_, p.f_233553_};
    }

    private static float[] pontiff(AstralPontiffModel model, AstralPontiff e, int action, float tick, float swing, String name) {
        ClientJobs.sync(e, "ACTION", action);
        ClientJobs.sync(e, "ACTION_START", 0);
        e.f_19797_ = (int) tick;
        model.m_6973_(e, swing, swing > 0 ? 0.6F : 0.0F, tick, 0, 0);
        return bone(model, name);
    }

    @Test
    @SuppressWarnings("unchecked")
    void clipsMoveTheirBones() {
        Launcher.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        AstralPontiff p = ModEntityTypes.ASTRAL_PONTIFF.get().m_20615_(mc.f_91073_);
        AstralPontiffModel pm = ((LivingEntityRenderer<AstralPontiff, AstralPontiffModel>) mc.m_91290_().m_114382_(p)).m_7200_();
        // Idle breathes: the left arm sways from one moment to the next.
        float[] idle = pontiff(pm, p, AstralPontiff.ACTION_NONE, 3, 0, "left_arm");
        assertTrue(!Arrays.equals(idle, pontiff(pm, p, AstralPontiff.ACTION_NONE, 30, 0, "left_arm")));
        // Walking swings the right leg with the stride.
        assertTrue(!Arrays.equals(pontiff(pm, p, AstralPontiff.ACTION_NONE, 3, 2, "right_leg"), pontiff(pm, p, AstralPontiff.ACTION_NONE, 3, 9, "right_leg")));
        // The cast grows the focus from nothing to its peak near 1.7 s (34 ticks).
        assertEquals(0.0F, pontiff(pm, p, AstralPontiff.ACTION_CAST, 5, 0, "cast_focus")[6], 1e-3F);
        assertTrue(pontiff(pm, p, AstralPontiff.ACTION_CAST, 34, 0, "cast_focus")[6] > 1.5F);
        // The melee winds the right arm down to about -65 degrees at 0.89 s; only one clip plays, so the staff keeps 90.
        assertEquals(-64.9F, (float) Math.toDegrees(pontiff(pm, p, AstralPontiff.ACTION_MELEE, 17.8F, 0, "right_arm")[0]), 3F);
        assertEquals(90F, (float) Math.toDegrees(pontiff(pm, p, AstralPontiff.ACTION_MELEE, 17.8F, 0, "staff")[0]), 1F);

        StarRemnant r = ModEntityTypes.STAR_REMNANT.get().m_20615_(mc.f_91073_);
        StarRemnantModel rm = ((LivingEntityRenderer<StarRemnant, StarRemnantModel>) mc.m_91290_().m_114382_(r)).m_7200_();
        rm.m_6973_(r, 0, 0, 0, 0, 0);
        float[] ring0 = bone(rm, "star_ring");
        rm.m_6973_(r, 0, 0, 40, 0, 0);
        // The ring turns -360 degrees in 8 s: a quarter turn at 2 s.
        assertEquals(-90F, (float) Math.toDegrees(bone(rm, "star_ring")[1] - ring0[1]), 1F);
        // The head follows the look once: 30 degrees of yaw turn it 30 degrees.
        rm.m_6973_(r, 0, 0, 40, 30, 0);
        assertEquals(30F, (float) Math.toDegrees(bone(rm, "head")[1]), 0.5F);
        ClientJobs.sync(r, "ATTACKING", true);
        ClientJobs.sync(r, "ATTACK_START", 0);
        r.f_19797_ = 8;
        rm.m_6973_(r, 0, 0, 8, 0, 0);
        // The beam strike holds the right arm out at -90 degrees.
        assertEquals(-90F, (float) Math.toDegrees(bone(rm, "right_arm")[0]), 3F);
    }
}
