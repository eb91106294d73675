/*
 * Checks the raised Astral Telescope end to end. The test steps the world forward whole days until
 * StarChart gives the black hole a direction, then turns the player to look along it. A first
 * frame must not draw the black hole. Then the lens is held in use for 45 ticks, with the world
 * time pinned to the same night on each tick. After that the field of view must be a tenth of its
 * earlier value, the GUI must have blitted, filled and written the bearing, altitude and body
 * name, and the frame must use both the black hole and the quasar shaders.
 */
package com.example.goetyastrology.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.astrology.StarChart;
import com.mojang.blaze3d.vertex.BufferUploader;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

/** The raised Astral Telescope zooms the view, draws its scope and readout, and reveals a lens-only body. */
class TelescopeJobTest {

    @Test
    void telescopeZoomsDrawsAndReveals() {
        Launcher.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        var player = mc.f_91074_;
        // The search starts at time 18000 and moves one day (24000) at a time, so every time tried
        // is the same hour of a later day. The loop only ends on a day when the direction is not
        // null.
        long night = 18000;
        Vec3 hole;
        // A night when the black hole is up.
        while ((hole = StarChart.direction(mc.f_91073_, CelestialBody.BLACK_HOLE, 0)) == null) mc.f_91073_.m_8615_(night += 24000);
        player.m_6034_(0, 100, 0);
        // These lines turn the unit direction into view angles: yaw from atan2(-x, z) and pitch
        // from minus asin(y). A direction straight along +z gives yaw 0 and pitch 0; straight up
        // gives pitch -90.
        player.m_146922_((float) Math.toDegrees(Math.atan2(-hole.f_82479_, hole.f_82481_)));
        player.m_146926_((float) -Math.toDegrees(Math.asin(hole.f_82480_)));
        // The field of view is read before the telescope is raised, as the baseline for the
        // tenfold zoom check.
        float fov = (float) mc.f_91063_.m_109141_(mc.f_91063_.m_109153_(), 1, true);
        BufferUploader.reset();
        mc.render(0.5F);
        assertTrue(BufferUploader.log.stream().noneMatch(d -> d.shader().endsWith("black_hole")), "hidden until revealed");

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ASTRAL_TELESCOPE_LENS.get()));
        player.m_6672_(InteractionHand.MAIN_HAND);
        // Setting the time back to the same night before every tick keeps the black hole where the
        // player is aiming for all 45 ticks.
        for (int i = 0; i < 45; i++) {
            mc.f_91073_.m_8615_(night);
            mc.m_91398_();
        }
        // Zoomed in to a tenth of the view.
        assertEquals(fov * 0.1F, (float) mc.f_91063_.m_109141_(mc.f_91063_.m_109153_(), 1, true), fov * 0.01F);
        // The log is cleared so the shader checks below see only this zoomed frame.
        BufferUploader.reset();
        mc.render(0.5F);
        var gui = mc.f_91063_.gui;
        assertTrue(gui.blits > 0 && gui.fills > 0, "scope and bars");
        assertTrue(gui.texts.stream().anyMatch(t -> t.contains("telescope.bearing")), gui.texts::toString);
        assertTrue(gui.texts.stream().anyMatch(t -> t.contains("telescope.altitude")), gui.texts::toString);
        assertTrue(gui.texts.stream().anyMatch(t -> t.contains("black_hole")), gui.texts::toString);
        // Held on the black hole long enough, it is revealed and drawn in the sky.
        assertTrue(BufferUploader.log.stream().anyMatch(d -> d.shader().endsWith("astral_black_hole")), BufferUploader.log::toString);
        assertTrue(BufferUploader.log.stream().anyMatch(d -> d.shader().endsWith("astral_quasar")), BufferUploader.log::toString);
    }
}
