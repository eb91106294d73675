// Stand-in for Minecraft's client: the one client instance (made by start() over a ClientLevel and a LocalPlayer,
// only when running as client) with its options, renderers, model and sound managers, window and screen;
// tick() runs a client tick and render() one frame, posting Forge's client events.
package net.minecraft.client;

import javax.annotation.Nullable;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Minecraft {
    /** Whether the game runs on macOS, where render targets clear their errors on creation. */
    public static final boolean f_91002_ = System.getProperty("os.name", "").toLowerCase(java.util.Locale.ROOT).contains("mac");
    @Nullable
    private static Minecraft instance;

    @Nullable
    public ClientLevel f_91073_;
    @Nullable
    public LocalPlayer f_91074_;
    @Nullable
    public Screen f_91080_;
    @Nullable
    public MultiPlayerGameMode f_91072_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_ = new GameRenderer(this);
    public final LevelRenderer f_91060_ = new LevelRenderer();
    private final Window window = new Window(1708, 960, 2.0D);
    private final RenderTarget mainRenderTarget = new TextureTarget(window.m_85441_(), window.m_85442_(), true, f_91002_);
    public final ParticleEngine f_91061_ = new ParticleEngine();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ModelManager modelManager = new ModelManager();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer(modelManager, blockEntityRenderDispatcher, entityModels);
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager();
    private final MobEffectTextureManager mobEffectTextures = new MobEffectTextureManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher(modelManager, itemRenderer);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer, blockRenderer, entityModels, f_91062_);
    @Nullable
    private Entity cameraEntity;
    /** What is under the crosshair, picked each tick. */
    @Nullable
    public HitResult f_91077_;
    private int missTime;
    private float partialTick;
    /** Where the mouse is, in GUI-scaled coordinates. */
    public int mouseX, mouseY;

    /** The client, or null when not running as client. */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** Makes the client over a level and its local player (the player is added to the level). */
    public static Minecraft start(@Nullable ClientLevel level, @Nullable LocalPlayer player) {
        instance = new Minecraft();
        instance.setLevel(level, player);
        return instance;
    }

    /** Drops the client, as when the game closes. */
    public static void stop() {
        instance = null;
    }

    public void setLevel(@Nullable ClientLevel level, @Nullable LocalPlayer player) {
        f_91073_ = level;
        f_91074_ = player;
        cameraEntity = player;
        f_91072_ = level == null ? null : new MultiPlayerGameMode(this);
        if (level != null && player != null) level.m_7967_(player);
    }

    /** One client tick: ClientTickEvent START, view tick, pick, keys (no screen open), level, sound, ClientTickEvent END. */
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        f_91063_.m_109148_();
        if (f_91073_ != null) {
            f_91063_.m_109087_(1.0F);
            if (f_91080_ == null && f_91074_ != null) m_91279_();
            if (missTime > 0) --missTime;
            f_91060_.m_109823_();
            f_91073_.m_104804_();
            f_91061_.m_107388_();
        }
        soundManager.m_120389_(false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame at a partial tick: RenderTickEvent START, the world and the GUI, RenderTickEvent END. */
    public void render(float partialTick) {
        this.partialTick = partialTick;
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTick));
        f_91063_.m_109093_(partialTick, System.nanoTime(), true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTick));
    }

    private void m_91279_() {
        while (f_91066_.f_92096_.m_90859_()) m_91277_();
    }

    /** The attack key: a swing at nothing posts LeftClickEmpty; striking a block or an entity is not modelled here. */
    private boolean m_91277_() {
        if (missTime > 0 || f_91077_ == null) return false;
        if (f_91077_.m_6662_() == HitResult.Type.MISS) {
            if (!f_91074_.m_7500_()) missTime = 10;
            f_91074_.m_36334_();
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(f_91074_));
        }
        return false;
    }

    /** The mouse wheel: posts MouseScrollingEvent; unless cancelled it turns the hotbar selection. */
    public void scroll(double delta) {
        if (f_91080_ != null || f_91074_ == null) return;
        if (MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta, false, false, false, 0, 0))) return;
        int slot = f_91074_.m_150109_().f_35977_ - (int) Math.signum(delta);
        f_91074_.m_150109_().f_35977_ = Math.floorMod(slot, 9);
    }

    public void m_91152_(@Nullable Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public float m_91296_() {
        return partialTick;
    }

    @Nullable
    public Entity m_91288_() {
        return cameraEntity;
    }

    public Window m_91268_() {
        return window;
    }

    /** The main render target, kept at the window's pixel size. */
    public RenderTarget m_91385_() {
        if (mainRenderTarget.f_83915_ != window.m_85441_() || mainRenderTarget.f_83916_ != window.m_85442_()) {
            mainRenderTarget.m_83941_(window.m_85441_(), window.m_85442_(), f_91002_);
        }
        return mainRenderTarget;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public ModelManager m_91304_() {
        return modelManager;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public MusicManager m_91397_() {
        return musicManager;
    }

    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public MobEffectTextureManager m_91306_() {
        return mobEffectTextures;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }
}
