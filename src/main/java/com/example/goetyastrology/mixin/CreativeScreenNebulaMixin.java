/*
 * Paints the creative inventory's Lunatic Halo tab in three passes, each gated on vanilla's static
 * selected-tab field: a shader quad before vanilla draws the panel background, then two shader
 * strips and the astral frame after it, and a replacement title in place of vanilla's labels. Both
 * shader passes follow one recipe: clip to a region, set blending and the uTime and uAspect
 * uniforms, upload one oversized quad, then restore culling and the clip. While
 * ModShaders.tooltip() is still null, the shader passes are skipped.
 */
package com.example.goetyastrology.mixin;

import com.example.goetyastrology.AstrologyFont;
import com.example.goetyastrology.ModCreativeTabs;
import com.example.goetyastrology.client.AstralFrame;
import com.example.goetyastrology.client.ModShaders;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.CreativeModeTab;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Dresses the creative screen while the Lunatic Halo tab is selected: an animated nebula behind
 * the panel, nebula strips and an astral frame over its edges, and an outlined celestial title.
 */
@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeScreenNebulaMixin {

    /** Vanilla's currently selected creative tab. */
    @Shadow
    private static CreativeModeTab f_98507_;

    /**
     * Draws the nebula behind the panel before the background texture is laid on top.
     */
    @Inject(method = "renderBg", at = @At("HEAD"))
    private void astrology$nebula(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY,
                                  CallbackInfo ci) {
        // Identity check against the registered tab; any other tab leaves vanilla rendering
        // untouched.
        if (f_98507_ != ModCreativeTabs.LUNATIC_HALO_TAB.get()) {
            return;
        }

        ShaderInstance shader = ModShaders.tooltip();
        if (shader == null) {
            return; // shader not loaded yet
        }

        // The double cast is needed because the mixin class does not extend the screen type; at
        // runtime this is the creative screen.
        AbstractContainerScreen<?> self = (AbstractContainerScreen<?>) (Object) this;
        int left = self.getGuiLeft();
        int top = self.getGuiTop();
        // The panel is taken as 195 by 136 pixels from the GUI origin, and the title centring
        // below uses the same width.
        int right = left + 195;
        int bottom = top + 136;
        // Wrapping the milliseconds at 100,000,000 keeps the seconds below 100,000, where a float
        // still resolves about 0.008 s; raw epoch seconds are large enough that float rounding
        // would stall the animation.
        float time = (System.currentTimeMillis() % 100_000_000L) / 1000.0F;

        Matrix4f pose = guiGraphics.m_280168_().m_85850_().m_252922_();
        // Clips drawing to the panel rectangle, so the quad's 6-pixel overhang is cut back to the
        // panel edges.
        guiGraphics.m_280588_(left, top, right, bottom);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Culling is off so the quad draws whatever its winding; it is switched back on after the
        // upload.
        RenderSystem.disableCull();
        RenderSystem.setShader(ModShaders::tooltip);
        shader.m_173356_("uTime").m_5985_(time);
        // Aspect is width over height, at least 1: 195/136 gives about 1.43, and the inner max
        // guards against a zero height.
        shader.m_173356_("uAspect").m_7971_(Math.max(1.0F,
                (float) (right - left) / Math.max(1, bottom - top)), 1.0F);

        int o = 6;
        BufferBuilder b = Tesselator.m_85913_().m_85915_();
        b.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        // Corners run bottom-left, bottom-right, top-right, top-left with UVs (0,1), (1,1), (1,0),
        // (0,0), so V grows downward; each call supplies position, colour, then UV to match the
        // vertex format.
        b.m_252986_(pose, left - o, bottom + o, 0.0f).m_85950_(1, 1, 1, 1).m_7421_(0.0f, 1.0f).m_5752_();
        b.m_252986_(pose, right + o, bottom + o, 0.0f).m_85950_(1, 1, 1, 1).m_7421_(1.0f, 1.0f).m_5752_();
        b.m_252986_(pose, right + o, top - o, 0.0f).m_85950_(1, 1, 1, 1).m_7421_(1.0f, 0.0f).m_5752_();
        b.m_252986_(pose, left - o, top - o, 0.0f).m_85950_(1, 1, 1, 1).m_7421_(0.0f, 0.0f).m_5752_();
        BufferUploader.m_231202_(b.m_231175_());

        RenderSystem.enableCull();
        // Ends the clip opened above; if it stayed active, everything drawn afterward would be
        // clipped to the panel.
        guiGraphics.m_280618_();
    }

    /**
     * After the background is drawn, paints nebula strips along the panel's top and bottom edges
     * and then the astral frame around the panel.
     */
    @Inject(method = "renderBg", at = @At("RETURN"))
    private void astrology$frame(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY,
                                 CallbackInfo ci) {
        if (f_98507_ != ModCreativeTabs.LUNATIC_HALO_TAB.get()) {
            return;
        }

        AbstractContainerScreen<?> self = (AbstractContainerScreen<?>) (Object) this;
        int left = self.getGuiLeft();
        int top = self.getGuiTop();
        int right = left + 195;
        int bottom = top + 136;
        float time = (System.currentTimeMillis() % 100_000_000L) / 1000.0F;
        Matrix4f pose = guiGraphics.m_280168_().m_85850_().m_252922_();

        // Without the shader only the astral frame is drawn, so the frame still appears before the
        // shader loads.
        ShaderInstance shader = ModShaders.tooltip();
        if (shader != null) {
            // The top and bottom edge bands of the panel.
            int band = 5;
            astrologyNebulaStrip(guiGraphics, shader, pose, left, top, right, bottom, time,
                    top, top + band);
            astrologyNebulaStrip(guiGraphics, shader, pose, left, top, right, bottom, time,
                    bottom - band, bottom);
        }
        AstralFrame.draw(pose, 0.0F, left, top, right, bottom, time);
    }

    /**
     * Replaces the tab title with a centred, outlined celestial rendering of the tab's name.
     */
    @Inject(method = "renderLabels", at = @At("HEAD"), cancellable = true)
    private void astrology$title(GuiGraphics guiGraphics, int mouseX, int mouseY,
                                 CallbackInfo ci) {
        if (f_98507_ != ModCreativeTabs.LUNATIC_HALO_TAB.get()) {
            return;
        }

        MutableComponent title = AstrologyFont.celestial(f_98507_.m_40786_().getString());
        Font font = Minecraft.m_91087_().f_91062_;
        MultiBufferSource.BufferSource buffer = guiGraphics.m_280091_();
        // Centres the title in the 195-pixel panel and rounds to a whole pixel: an 81-pixel-wide
        // title starts at x = 57.
        float x = Math.round((195.0F - font.m_92852_(title)) / 2.0F);
        // White fill with a black outline, at full brightness.
        font.m_168645_(title.m_7532_(), x, 6.0F, 0xFFFFFFFF, 0xFF000000,
                guiGraphics.m_280168_().m_85850_().m_252922_(), buffer, 0x00F000F0);
        // Ends the buffer's batch so the queued outlined text is drawn now; the cancel then skips
        // vanilla's own label drawing.
        buffer.m_109911_();
        ci.cancel();
    }

    /**
     * Uses the same full-panel quad, UVs, time and aspect as the backdrop but clips to rows sy0 to
     * sy1, so each strip shows the slice of nebula that lies at that height behind the panel.
     */
    private void astrologyNebulaStrip(GuiGraphics guiGraphics, ShaderInstance shader, Matrix4f pose,
                                      int left, int top, int right, int bottom, float time,
                                      int sy0, int sy1) {
        guiGraphics.m_280588_(left, sy0, right, sy1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.setShader(ModShaders::tooltip);
        shader.m_173356_("uTime").m_5985_(time);
        shader.m_173356_("uAspect").m_7971_(Math.max(1.0F,
                (float) (right - left) / Math.max(1, bottom - top)), 1.0F);

        int o = 6; // the quad covers the whole panel plus a margin; the scissor limits it to the strip
        BufferBuilder b = Tesselator.m_85913_().m_85915_();
        b.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        b.m_252986_(pose, left - o,  bottom + o, 0.0f).m_85950_(1, 1, 1, 1).m_7421_(0, 1).m_5752_();
        b.m_252986_(pose, right + o, bottom + o, 0.0f).m_85950_(1, 1, 1, 1).m_7421_(1, 1).m_5752_();
        b.m_252986_(pose, right + o, top - o,    0.0f).m_85950_(1, 1, 1, 1).m_7421_(1, 0).m_5752_();
        b.m_252986_(pose, left - o,  top - o,    0.0f).m_85950_(1, 1, 1, 1).m_7421_(0, 0).m_5752_();
        BufferUploader.m_231202_(b.m_231175_());

        RenderSystem.enableCull();
        guiGraphics.m_280618_();
    }
}
