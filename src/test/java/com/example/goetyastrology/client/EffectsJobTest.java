/*
 * Drives the client through ticks and frames to check the audio-visual effects: the lunatic moon
 * and eclipse music, sky flashes, the mod's particles, packets that shake the camera, cut the
 * screen or show an item, the motes of a Crystal Aegis cast, effect overlays and the quasar bloom.
 * Server-side calls go through the launcher's server and ModNetwork, then client ticks let the
 * messages arrive before a frame is rendered. Render checks clear BufferUploader first and then
 * read its log of draws, each with a shader name, vertex count, blend flag and screen bounds.
 */
package com.example.goetyastrology.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.goetyastrology.AstralMoteOptions;
import com.example.goetyastrology.AstralSparkOptions;
import com.example.goetyastrology.ModNetwork;
import com.example.goetyastrology.ModParticles;
import com.example.goetyastrology.ModSounds;

import com.example.goetyastrology.ModEffects;
import com.example.goetyastrology.ModEntityTypes;
import com.example.goetyastrology.astrology.QuasarEntity;
import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.astrology.AstrologySightings;
import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.utils.SEHelper;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.BufferUploader;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** The celestial music, effects the server sends, and the mod's particles. */
class EffectsJobTest {

    /**
     * Treats the last entry of the playing list as the newest sound, or returns null when nothing
     * plays.
     */
    private static SoundInstance playing(Minecraft mc) {
        List<SoundInstance> now = mc.m_91106_().playing();
        return now.isEmpty() ? null : now.get(now.size() - 1);
    }

    @Test
    void celestialMusicTakesOverWhileItsEventRuns() {
        Launcher.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_.m_8615_(18000);
        ClientLunaticMoon.onStateChanged(true);
        // Twenty client ticks give the music handling time to switch to the theme before the
        // newest sound is checked.
        for (int i = 0; i < 20; i++) mc.m_91398_();
        assertEquals(ModSounds.MUSIC_LUNATIC_MOON.getId(), playing(mc).m_7904_());
        // Other music is held off while the theme plays.
        mc.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
        // Counted after the extra sound is queued; once the theme is switched off, a single tick
        // must leave fewer sounds playing than this.
        int before = mc.m_91106_().playing().size();
        ClientLunaticMoon.onStateChanged(false);
        mc.m_91398_();
        assertTrue(mc.m_91106_().playing().size() < before);
        // The eclipse repeats the same check with its own theme at a different value, 30000.
        mc.f_91073_.m_8615_(30000);
        ClientEclipse.onStateChanged(true);
        for (int i = 0; i < 20; i++) mc.m_91398_();
        assertEquals(ModSounds.MUSIC_ECLIPSE.getId(), playing(mc).m_7904_());
        ClientEclipse.onStateChanged(false);
    }

    @Test
    void skyFlashPulsesAsManyTimesAsAsked() {
        Launcher l = Launcher.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        l.server.m_129783_().m_7967_(new ServerPlayer(l.server.m_129783_()));
        // The third argument, 3, is the pulse count the final assertion expects, and 0xFF2020 is
        // the colour the frames are scanned for.
        ModNetwork.sendSkyFlash(l.server.m_129783_(), 0xFF2020, 3, 10, 4, 1.0F);
        int flashes = 0;
        boolean lit = false;
        for (int i = 0; i < 60; i++) {
            mc.render(0.0F);
            // A frame counts as lit when the overlay's last fill colour matches 0xFF2020 in its
            // low 24 bits, so the alpha byte is ignored, and at least one fill was drawn.
            boolean now = (mc.f_91063_.gui.lastColour & 0xFFFFFF) == 0xFF2020 && mc.f_91063_.gui.fills > 0;
            // Only a change from unlit to lit is counted, so a pulse lasting several frames adds
            // one; 60 frames must hold exactly 3 such rises.
            if (now && !lit) flashes++;
            lit = now;
            mc.m_91398_();
        }
        assertEquals(3, flashes);
    }

    @Test
    void particlesAreMadeMoveAndFade() {
        Launcher.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        for (var options : List.of(ModParticles.STARLIGHT_GLIMMER.get(), new AstralMoteOptions(new Vector3f(0.6F, 0.7F, 1.0F), 1.0F),
                new AstralSparkOptions(new Vector3f(1.0F, 0.8F, 0.4F), 1.0F))) {
            // Each particle is spawned at the same point with a small upward component, then
            // picked as the newest entry of the alive list.
            mc.f_91073_.m_7106_(options, 0, 64, 0, 0.02, 0.05, 0);
            Particle p = mc.f_91061_.alive().get(mc.f_91061_.alive().size() - 1);
            double[] start = p.position();
            for (int i = 0; i < 3; i++) mc.m_91398_();
            // Three ticks must change the height, so each particle has to move rather than stay
            // where it was made.
            assertNotEquals(start[1], p.position()[1], options.toString());
            float early = p.colour()[3];
            // Ticks until the particle dies or 400 ticks pass; the check then passes if it died or
            // its alpha fell below the early value.
            for (int i = 0; i < 400 && p.m_107276_(); i++) mc.m_91398_();
            assertTrue(!p.m_107276_() || p.colour()[3] < early, options + " fades");
        }
    }

    @Test
    void effectsSentFromTheServerShow() {
        Launcher l = Launcher.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer player = new ServerPlayer(l.server.m_129783_());
        l.server.m_129783_().m_7967_(player);
        mc.f_91073_.m_8615_(6000);
        mc.render(0.0F);
        // The yaw, pitch and fill count from a frame drawn before any effect arrives are the
        // baseline for the three checks below.
        float yaw = mc.f_91063_.m_109153_().m_90590_(), pitch = mc.f_91063_.m_109153_().m_90589_();
        int fills = mc.f_91063_.gui.fills;
        ModNetwork.sendTremor(l.server.m_129783_(), mc.f_91074_.m_20182_(), 16, 20, 1.0F);
        ModNetwork.sendScreenCut(player, 30.0F);
        ModNetwork.sendItemActivation(player, new ItemStack(ModItems.LUNATIC_HALO.get()));
        // One client tick lets the three messages arrive before the frame that should show them.
        mc.m_91398_();
        BufferUploader.reset();
        mc.render(0.5F);
        Camera camera = mc.f_91063_.m_109153_();
        assertTrue(camera.m_90590_() != yaw || camera.m_90589_() != pitch, "the tremor shakes the camera");
        assertTrue(mc.f_91063_.gui.fills > fills, "the screen cut is drawn");
        assertEquals(ModItems.LUNATIC_HALO.get(), mc.f_91063_.itemActivationItem.m_41720_());

        // A server job's particles are drawn by the client's providers: the cold motes of a Crystal Aegis cast.
        ItemStack wand = new ItemStack(com.Polarice3.Goety.common.items.ModItems.DARK_WAND.get());
        IWand.setFocus(wand, new ItemStack(ModItems.CRYSTAL_AEGIS_FOCUS.get()));
        player.m_21008_(InteractionHand.MAIN_HAND, wand);
        AstrologySightings.fill(player);
        SEHelper.setSoulsAmount(player, 5000);
        // New particles are read past this count, so skipping it leaves only what the cast
        // spawned; 36 of those must be astral motes after 21 server ticks.
        int drawn = mc.f_91061_.alive().size();
        wand.m_41682_(l.server.m_129783_(), player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 21; i++) l.server.m_5705_();
        assertEquals(36, mc.f_91061_.alive().stream().skip(drawn).filter(p -> p instanceof AstralMoteParticle).count());

        // Effects on the player: the Sun Halo corona and hallucination swaying the view. (The Lunar Grace moon draws the
        // unculled quads of its baked model; the placeholder cube the stand-in bakes has none, so it shows no vertices here.)
        mc.f_91074_.m_7292_(new MobEffectInstance(ModEffects.SUN_HALO.get(), 200));
        mc.f_91074_.m_7292_(new MobEffectInstance(ModEffects.LUNAR_GRACE.get(), 200));
        // Third-person view puts the player in the frame; the buffers are flushed after the render
        // so their draws reach the log.
        mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
        BufferUploader.reset();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        mc.render(0.5F);
        buffers.m_109911_();
        // Passes when at least one blended draw used the position_color shader; the log is printed
        // on failure.
        assertTrue(BufferUploader.log.stream().anyMatch(d -> d.shader().equals("position_color") && d.blend()), BufferUploader.log::toString);
        mc.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        mc.f_91074_.m_7292_(new MobEffectInstance(ModEffects.HALLUCINATION_ADDICTION.get(), 200));
        mc.m_91398_();
        mc.m_91398_();
        // Two ticks after the hallucination effect, the field of view computed for the camera must
        // differ from 70 by more than 0.01.
        assertNotEquals(70.0F, (float) mc.f_91063_.m_109141_(camera, 1, true), 0.01F);
    }

    @Test
    void aQuasarInSightBloomsOverTheHudAndAWallHidesIt() {
        Launcher.boot(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_.m_8615_(18000);
        // Looking past it and above it, so the core sits off the middle of the screen.
        mc.f_91074_.m_146922_(-60);
        mc.f_91074_.m_146926_(-15);
        var eye = mc.f_91074_.m_146892_();
        QuasarEntity quasar = ModEntityTypes.QUASAR.get().m_20615_(mc.f_91073_);
        // The quasar sits 20 units along +X from the eye, level with it.
        quasar.m_6034_(eye.f_82479_ + 20, eye.f_82480_, eye.f_82481_);
        // Radius and glow are written as the server would sync them, since the entity exists on
        // the client only.
        ClientJobs.sync(quasar, "DATA_RADIUS", 3.0F);
        ClientJobs.sync(quasar, "DATA_GLOW", 1.0F);
        mc.f_91073_.m_7967_(quasar);
        for (int i = 0; i < 10; i++) mc.m_91398_();
        BufferUploader.reset();
        mc.render(1.0F);
        // The bloom is told apart from other draws by its 960 vertices and blending; orElseThrow
        // fails the test if no such draw was made.
        var bloom = BufferUploader.log.stream().filter(d -> d.vertexCount() == 960 && d.blend()).findFirst().orElseThrow();
        // The bloom is centred where the frame's projection (its field of view is vertical) puts the core.
        Window window = mc.m_91268_();
        Camera camera = mc.f_91063_.m_109153_();
        var to = quasar.m_20182_().m_82546_(camera.m_90583_());
        // Rebuilds the frame's projection: vertical field of view, window aspect, near 0.05 and
        // far 1024, then pitch about X and yaw plus 180 about Y; transformProject yields device
        // coordinates from -1 to 1.
        Vector3f core = new Matrix4f().perspective((float) Math.toRadians(mc.f_91066_.m_231837_().m_231551_()),
                (float) window.m_85441_() / window.m_85442_(), 0.05F, 1024.0F).rotateX((float) Math.toRadians(camera.m_90589_()))
                .rotateY((float) Math.toRadians(camera.m_90590_() + 180))
                .transformProject((float) to.f_82479_, (float) to.f_82480_, (float) to.f_82481_, new Vector3f());
        // Device x maps to screen x as w(1 + x)/2 and upward device y to h(1 - y)/2, since screen
        // y grows downward: a core at (0.5, 0.5) on a 200 by 100 screen lands at (150, 25). The
        // bloom's centre is the mean of its bounds, within 1 pixel.
        assertEquals(window.m_85445_() * (1 + core.x) / 2, (bloom.min().x + bloom.max().x) / 2, 1.0F);
        assertEquals(window.m_85446_() * (1 - core.y) / 2, (bloom.min().y + bloom.max().y) / 2, 1.0F);

        // A wall between the eye and the core: the bloom fades out.
        for (int y = -2; y <= 2; y++) {
            mc.f_91073_.m_46597_(net.minecraft.core.BlockPos.m_274561_(eye.f_82479_ + 10, eye.f_82480_ + y, eye.f_82481_),
                    net.minecraft.world.level.block.Blocks.f_50069_.m_49966_());
        }
        for (int i = 0; i < 20; i++) mc.m_91398_();
        BufferUploader.reset();
        mc.render(1.0F);
        // After twenty ticks behind the wall, no 960-vertex draw may be left in the frame.
        assertTrue(BufferUploader.log.stream().noneMatch(d -> d.vertexCount() == 960), BufferUploader.log::toString);
    }
}
