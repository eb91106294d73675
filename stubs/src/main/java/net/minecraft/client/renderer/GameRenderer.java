// Stand-in for Minecraft's GameRenderer: the main camera, the pick under the crosshair, the field of view eased
// each tick toward Forge's FOV modifier, the vanilla core shaders, and one frame: camera angles and fog colour
// events, the level's render stages, then the GUI overlays and the open screen.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexSorting;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

import org.joml.Matrix4f;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color", DefaultVertexFormat.f_85815_);
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex", DefaultVertexFormat.f_85817_);
    private static final ShaderInstance POSITION_COLOR_TEX = new ShaderInstance("position_color_tex", DefaultVertexFormat.f_85818_);
    private static final ShaderInstance POSITION_TEX_COLOR = new ShaderInstance("position_tex_color", DefaultVertexFormat.f_85819_);
    private static final ShaderInstance PARTICLE = new ShaderInstance("particle", DefaultVertexFormat.f_85813_);
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();
    private float fovModifier = 1.0F, oldFovModifier = 1.0F;
    /** The fog colour of the last frame, after ComputeFogColor. */
    public final float[] fogColor = {0.75F, 0.85F, 1.0F};
    public int frames;
    /** The GUI of the last frame, with what it drew. */
    public GuiGraphics gui;

    /** The item last shown by the item-activation animation, and the frame it started. */
    public ItemStack itemActivationItem = ItemStack.f_41583_;
    public int itemActivationFrame;

    public void m_109113_(ItemStack stack) {
        itemActivationItem = stack;
        itemActivationFrame = frames;
    }

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public static ShaderInstance m_172811_() {
        return POSITION_COLOR;
    }

    public static ShaderInstance m_172829_() {
        return PARTICLE;
    }

    public Camera m_109153_() {
        return mainCamera;
    }

    /** The tick: the FOV modifier moves halfway toward the camera player's (Forge-adjusted) one. */
    public void m_109148_() {
        oldFovModifier = fovModifier;
        float target = minecraft.m_91288_() instanceof AbstractClientPlayer player ? player.m_108565_() : 1.0F;
        fovModifier = Mth.m_14036_(fovModifier + (target - fovModifier) * 0.5F, 0.1F, 1.5F);
    }

    /** What the camera entity looks at, at a survival reach: the block within 4.5, or a pickable entity nearer and within 3, else a miss. */
    public void m_109087_(float partialTick) {
        Entity camera = minecraft.m_91288_();
        if (camera == null || minecraft.f_91073_ == null) return;
        Vec3 eye = camera.m_146892_(), view = camera.m_20252_(partialTick);
        HitResult hit = minecraft.f_91073_.m_45547_(new ClipContext(eye, eye.m_82549_(view.m_82490_(4.5D)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, camera));
        Vec3 reach = eye.m_82549_(view.m_82490_(Math.min(3.0D, hit.m_82450_().m_82554_(eye))));
        EntityHitResult entityHit = ProjectileUtil.m_37304_(minecraft.f_91073_, camera, eye, reach,
                camera.m_20191_().m_82369_(view.m_82490_(3.0D)).m_82400_(1.0D), e -> !e.m_5833_() && e.m_6087_());
        minecraft.f_91077_ = entityHit != null ? entityHit : hit;
    }

    /** Field of view in degrees: the FOV setting scaled by the eased modifier, or 70 when the setting does not apply. */
    public double m_109141_(Camera camera, float partialTick, boolean useFovSetting) {
        return useFovSetting ? minecraft.f_91066_.m_231837_().m_231551_() * Mth.m_14179_(partialTick, oldFovModifier, fovModifier) : 70.0D;
    }

    public void m_109093_(float partialTick, long nanoTime, boolean renderLevel) {
        frames++;
        if (renderLevel && minecraft.f_91073_ != null && minecraft.m_91288_() != null) m_109089_(partialTick, nanoTime, new PoseStack());
        Window window = minecraft.m_91268_();
        RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(0, window.m_85445_(), window.m_85446_(), 0, 1000.0F,
                ForgeHooksClient.getGuiFarPlane()), VertexSorting.f_276633_);
        GuiGraphics graphics = gui = new GuiGraphics(minecraft, minecraft.m_91269_().m_110104_());
        if (!minecraft.f_91066_.f_92062_ && minecraft.f_91073_ != null
                && !MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, graphics, partialTick))) {
            for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
                if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(window, graphics, partialTick, overlay.type()))) {
                    MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, partialTick, overlay.type()));
                }
            }
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(window, graphics, partialTick));
        }
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_88315_(graphics, minecraft.mouseX, minecraft.mouseY, partialTick);
        graphics.m_280262_();
    }

    /** The world: camera at the camera entity, angles and fog events, the projection, then the level's stages. */
    public void m_109089_(float partialTick, long nanoTime, PoseStack pose) {
        Camera camera = mainCamera;
        camera.m_90575_(minecraft.f_91073_, minecraft.m_91288_(), !minecraft.f_91066_.m_92176_().m_90612_(),
                minecraft.f_91066_.m_92176_().m_90613_(), partialTick);
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(this, camera, partialTick,
                camera.m_90590_(), camera.m_90589_(), 0.0F);
        MinecraftForge.EVENT_BUS.post(angles);
        camera.setRotation(angles.getYaw(), angles.getPitch());
        pose.m_252781_(Axis.f_252403_.m_252977_(angles.getRoll()));
        pose.m_252781_(Axis.f_252529_.m_252977_(camera.m_90589_()));
        pose.m_252781_(Axis.f_252436_.m_252977_(camera.m_90590_() + 180.0F));
        Window window = minecraft.m_91268_();
        Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(m_109141_(camera, partialTick, true)),
                (float) window.m_85441_() / window.m_85442_(), 0.05F, 1024.0F);
        RenderSystem.setProjectionMatrix(projection, VertexSorting.f_276450_);
        ViewportEvent.ComputeFogColor fog = new ViewportEvent.ComputeFogColor(this, camera, partialTick, 0.75F, 0.85F, 1.0F);
        MinecraftForge.EVENT_BUS.post(fog);
        fogColor[0] = fog.getRed();
        fogColor[1] = fog.getGreen();
        fogColor[2] = fog.getBlue();
        minecraft.f_91060_.m_109599_(pose, partialTick, nanoTime, false, camera, this, projection);
    }
}
