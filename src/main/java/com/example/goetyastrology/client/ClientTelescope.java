package com.example.goetyastrology.client;

import com.example.goetyastrology.ModItems;
import com.example.goetyastrology.OpenSky;
import com.example.goetyastrology.astrology.AstralCompassItem;
import com.example.goetyastrology.astrology.CelestialBody;
import com.example.goetyastrology.astrology.StarChart;
import com.example.goetyastrology.celestial.FalseSky;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexSorting;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * The Astral Telescope's spyglass overlay.
 * <p>
 * While the telescope is in use this zooms the view, draws the scope frame, prints the bearing
 * and altitude of the gaze, names the body under the crosshair and, with an Astral Compass
 * carried, lists the bodies in the sky beside the frame. Lens-only bodies are revealed by
 * holding the glass on them.
 */
@Mod.EventBusSubscriber(modid = "goety_astrology", value = Dist.CLIENT)
public final class ClientTelescope {

    /** The scope's frame texture. */
    private static final ResourceLocation SCOPE =
            new ResourceLocation("goety_astrology", "textures/misc/telescope_scope.png");

    /** FOV multiplier once fully zoomed in. */
    private static final float ZOOM = 0.1F;

    /** Ticks of use until the zoom is complete. */
    private static final float ZOOM_TICKS = 8.0F;

    /** Distance of the printed readings from the screen edge, in GUI pixels. */
    private static final int MARGIN = 4;

    /** Colour of the bearing and altitude readings. */
    private static final int BRASS = 0xC8A24A;

    /** How long the glass must stay on one body to reveal it. */
    private static final int REVEAL_TICKS = 40;

    /** How long reveals linger after the glass is lowered. */
    private static final int FADE_TICKS = 20;

    /** Breathing space between the frame's rim and the list that stands outside it. */
    private static final int GAP = 4;

    /** The widest fix the list prints; the gutter has to leave room for it. */
    private static final String WIDEST_FIX = "360\u00b0 +90\u00b0";

    /** Colour of a listed body's name. */
    private static final int STAR = 0x55FFFF;

    /** Colour of the body the compass points at. */
    private static final int NEEDLE = 0xFFFF55;

    /** Colour of the secondary figures. */
    private static final int DIM = 0xAAAAAA;

    /** GUI pixels scrolled per wheel notch. */
    private static final double SCROLL_STEP = 12.0D;

    /** Width of the scrollbar track. */
    private static final int SCROLLBAR_WIDTH = 2;

    /** Colour of the false-sky warning. */
    private static final int FALSE_SKY_COLOUR = 0xB086E0;

    /**
     * Ids of the lens-only bodies the glass has held long enough to reveal.
     * <p>
     * Cleared once the linger runs out after the glass is lowered.
     */
    private static final Set<String> revealed = new HashSet<>();

    /** The body the glass is resting on. */
    @Nullable
    private static String staring;

    /** For how long, without a break. */
    private static int stareTicks;

    /** Counts down once the glass is lowered; the reveals are cleared when it runs out. */
    private static int linger;

    /** How far down the list has been turned, in GUI pixels. */
    private static double scrollOffset;

    /** How far down it can be turned; zero while the list still shows it all. */
    private static double maxScroll;

    /** Whether the list is taller than the space for it. */
    private static boolean listOverflows;

    private ClientTelescope() {}

    /**
     * The opacity a body is drawn with.
     * <p>
     * A body that does not need the lens is always fully shown. A lens-only body is hidden until
     * revealed, and fades out after the glass is lowered.
     *
     * @param partialTick how far between two ticks the frame has fallen
     * @return 0 to 1
     */
    public static float revealAlpha(CelestialBody body, float partialTick) {
        if (!body.needsLens()) {
            return 1.0F;
        }
        if (!revealed.contains(body.id())) {
            return 0.0F;
        }
        if (isScoping()) {
            return 1.0F;
        }
        // Clamped because the linger keeps falling between ticks and reaches zero. With linger 10
        // and partialTick 0.5 the alpha is (10 - 0.5) / 20 = 0.475.
        return Mth.m_14036_((linger - partialTick) / FADE_TICKS, 0.0F, 1.0F);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        if (player == null || level == null || !raised(player)) {
            staring = null;
            stareTicks = 0;
            fade();
            return;
        }
        if (!StarChart.skyIsReadable(level)) {
            staring = null;
            stareTicks = 0;
            fade();
            return;
        }
        // The glass is up, so the reveals are kept for the full linger.
        linger = FADE_TICKS;
        Vec3 look = player.m_20252_(1.0F);
        // Uses partialTick 0 because ticks have no frame fraction.
        CelestialBody body = StarChart.aimedAt(level, look, true, 0.0F);
        // An empty sky or a body that does not need the lens breaks the stare, but the linger
        // stays full because the glass is still up.
        if (body == null || !body.needsLens()) {
            staring = null;
            stareTicks = 0;
            return;
        }
        String id = body.id();
        if (id.equals(staring)) {
            // stareTicks starts at 1 on the first tick, so the glass must stay on one body for 40
            // unbroken ticks. Adding the id again afterwards is harmless, since the set ignores
            // duplicates.
            if (++stareTicks >= REVEAL_TICKS) {
                revealed.add(id);
            }
        } else {
            staring = id;
            stareTicks = 1;
        }
    }

    /** Counts the linger down and forgets all reveals when it runs out. */
    private static void fade() {
        // Counts down only from a positive linger, so the reveals are cleared once, on the tick it
        // reaches zero. After that the linger stays at zero until the glass is raised again.
        if (linger > 0 && --linger <= 0) {
            revealed.clear();
        }
    }

    public static boolean isScoping() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        return player != null && raised(player);
    }

    /** The glass is up when the telescope is the item in use. */
    private static boolean raised(Player player) {
        return player.m_6117_()
                && player.m_21211_().m_150930_((Item) ModItems.ASTRAL_TELESCOPE_LENS.get());
    }

    /** How far in the glass is drawn: 0 when not in use, 1 once fully zoomed. */
    private static float zoomProgress() {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null || !raised(player)) {
            return 0.0F;
        }
        // Ticks of use so far. After 4 ticks the progress is 4 / 8 = 0.5.
        int ticks = player.m_21211_().m_41779_() - player.m_21212_();
        return Mth.m_14036_(ticks / ZOOM_TICKS, 0.0F, 1.0F);
    }

    @SubscribeEvent
    public static void onComputeFov(ComputeFovModifierEvent event) {
        float progress = zoomProgress();
        if (progress <= 0.0F) {
            return;
        }
        // Blends from 1 down to ZOOM. At progress 0.5 the FOV is scaled by 0.55.
        event.setNewFovModifier(event.getNewFovModifier() * Mth.m_14179_(progress, 1.0F, ZOOM));
    }

    /** Draws the scope and its readings after vanilla's spyglass overlay. */
    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // The Post event fires after every overlay. Drawing only after the spyglass overlay draws
        // the scope once per frame.
        if (event.getOverlay() != VanillaGuiOverlay.SPYGLASS.type()) {
            return;
        }
        float progress = zoomProgress();
        if (progress <= 0.0F) {
            return;
        }
        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();
        GuiGraphics graphics = event.getGuiGraphics();
        // The mask is drawn before the false-sky check, so the frame shows in both cases.
        drawMask(graphics, width, height, progress);
        if (falseSky()) {
            // Under a false sky only the warning is shown.
            drawFalseSky(graphics, width, height);
            return;
        }
        drawBearing(graphics, height, event.getPartialTick());
        drawStarList(graphics, width, height, progress, event.getPartialTick());
        drawReading(graphics, width, height, event.getPartialTick());
    }

    private static boolean falseSky() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        return level != null && FalseSky.isActive(level);
    }

    private static void drawFalseSky(GuiGraphics graphics, int width, int height) {
        Minecraft mc = Minecraft.m_91087_();
        Component warning = Component.m_237115_("info.goety_astrology.false_sky");
        graphics.m_280653_(mc.f_91062_, warning, width / 2, height / 2 + 12, FALSE_SKY_COLOUR);
    }

    /**
     * Draws the scope mask at the end of the frame while the GUI is hidden, when the overlay
     * event does not fire.
     * <p>
     * Sets up its own GUI-scaled orthographic projection and restores the previous one afterwards.
     */
    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Runs only at the end of the frame, in a world, with no screen open and the GUI hidden.
        // The overlay event covers every other case.
        if (event.phase != TickEvent.Phase.END || mc.f_91073_ == null
                || mc.f_91080_ != null || !mc.f_91066_.f_92062_) {
            return;
        }
        float progress = zoomProgress();
        if (progress <= 0.0F) {
            return;
        }
        Window window = mc.m_91268_();
        float far = ForgeHooksClient.getGuiFarPlane();
        // The projection is in GUI-scaled units, matching the overlay's coordinates. A 1920-pixel
        // window at GUI scale 2 is 960 units wide.
        Matrix4f projection = new Matrix4f().setOrtho(0.0F, (float) (window.m_85441_() / window.m_85449_()),
                (float) (window.m_85442_() / window.m_85449_()), 0.0F, 1000.0F, far);
        // Copied so that the previous projection can be restored in the finally block after it is
        // replaced.
        Matrix4f previousProjection = new Matrix4f(RenderSystem.getProjectionMatrix());
        VertexSorting previousSorting = RenderSystem.getVertexSorting();
        RenderSystem.setProjectionMatrix(projection, VertexSorting.f_276633_);

        PoseStack modelView = RenderSystem.getModelViewStack();
        modelView.m_85836_();
        modelView.m_166856_();
        // Places the drawing at the same depth the GUI normally uses within the far plane.
        modelView.m_85837_(0.0D, 0.0D, 1000.0F - far);
        RenderSystem.applyModelViewMatrix();
        try {
            GuiGraphics graphics = new GuiGraphics(mc, mc.m_91269_().m_110104_());
            drawMask(graphics, window.m_85445_(), window.m_85446_(), progress);
            // Flushed before the projection and model-view are restored, so the batched quads are
            // drawn with them.
            graphics.m_280262_();
        } finally {
            modelView.m_85849_();
            RenderSystem.applyModelViewMatrix();
            RenderSystem.setProjectionMatrix(previousProjection, previousSorting);
        }
    }

    /** Draws the scope texture and blacks out everything outside it. */
    private static void drawMask(GuiGraphics graphics, int width, int height, float progress) {
        int size = frameSize(width, height, progress);
        // The frame starts larger than the screen, so left and top can be negative until the zoom
        // settles.
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        int right = left + size;
        int bottom = top + size;

        RenderSystem.enableBlend();
        // The whole texture is stretched to the frame's side, at depth -90.
        graphics.m_280398_(SCOPE, left, top, -90, 0.0F, 0.0F, size, size, size, size);
        RenderSystem.disableBlend();

        // Black out the area beyond the frame.
        int black = 0xFF000000;
        // At full zoom the frame equals the shorter side. On a wide screen top is then 0, and only
        // the side bars are filled.
        if (top > 0) {
            graphics.m_280509_(0, 0, width, top, black);
            graphics.m_280509_(0, bottom, width, height, black);
        }
        if (left > 0) {
            graphics.m_280509_(0, top, left, bottom, black);
            graphics.m_280509_(right, top, width, bottom, black);
        }
    }

    /**
     * The side of the scope frame, in GUI pixels.
     * <p>
     * Starts at 1.6 times the screen's shorter side and shrinks to exactly that side as the zoom
     * completes.
     */
    private static int frameSize(int width, int height, float progress) {
        // On an 854x480 GUI the side is 768 at progress 0 and 480 at progress 1.
        return Math.round(Math.min(width, height) * Mth.m_14179_(progress, 1.6F, 1.0F));
    }

    /** Prints the bearing and altitude of the gaze at the left edge. */
    private static void drawBearing(GuiGraphics graphics, int height, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) {
            return;
        }
        Vec3 look = player.m_20252_(partialTick);
        // atan2(x, -z) gives 0 looking north (-Z) and 90 looking east (+X). Adding 360 and taking
        // the remainder maps the result into [0, 360).
        double bearing = (Math.toDegrees(Math.atan2(look.f_82479_, -look.f_82481_)) + 360.0D) % 360.0D;
        // Clamped so that a rounding error beyond plus or minus 1 cannot turn asin into NaN.
        double altitude = Math.toDegrees(Math.asin(Mth.m_14008_(look.f_82480_, -1.0D, 1.0D)));
        Component quarter = Component.m_237115_("command.goety_astrology.direction."
                + Direction.m_122364_(player.m_146908_()).m_7912_());
        int line = mc.f_91062_.f_92712_ + 2;
        // The two readings sit one above and one below the vertical centre.
        int y = height / 2 - line;
        graphics.m_280614_(mc.f_91062_, Component.m_237110_("info.goety_astrology.telescope.bearing",
                String.format(Locale.ROOT, "%.1f", bearing), quarter), MARGIN, y, BRASS, false);
        graphics.m_280614_(mc.f_91062_, Component.m_237110_("info.goety_astrology.telescope.altitude",
                String.format(Locale.ROOT, "%+.1f", altitude)), MARGIN, y + line, BRASS, false);
    }

    /**
     * Lists the bodies in the sky to the right of the frame, while an Astral Compass is carried.
     * <p>
     * Each entry is the body's name and its fix; the compass's target is marked and coloured
     * apart. A list taller than the screen is clipped and scrolls.
     */
    private static void drawStarList(GuiGraphics graphics, int width, int height, float progress,
            float partialTick) {
        // Reset on every frame, so the wheel is taken only while the last drawn list overflowed.
        listOverflows = false;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        if (player == null || level == null) {
            return;
        }
        ItemStack compass = carriedCompass(player);
        if (compass.m_41619_()) {
            return;
        }
        int size = frameSize(width, height, progress);
        // The list starts GAP to the right of the frame. With width 854 and size 480, from is 671,
        // to is 850 and strip is 179.
        int from = (width - size) / 2 + size + GAP;
        int to = width - GAP;
        int strip = to - from;
        // Not enough room to print a fix.
        if (strip < mc.f_91062_.m_92895_(WIDEST_FIX)) {
            return;
        }
        int line = mc.f_91062_.f_92712_ + 2;
        List<CelestialBody> up = AstralCompassItem.inSky(level);
        if (up.isEmpty()) {
            // Say so when nothing is up.
            graphics.m_280554_(mc.f_91062_, AstralCompassItem.nothing(level),
                    from, height / 2 - line, strip, DIM);
            return;
        }
        CelestialBody needle = AstralCompassItem.target(compass);
        List<Entry> entries = new ArrayList<>();
        int total = 0;
        for (CelestialBody body : up) {
            // The compass target is matched by identity.
            Entry entry = layOut(mc.f_91062_, level, body, body == needle, partialTick, strip);
            entries.add(entry);
            total += entry.lines() * line;
        }
        int top = MARGIN;
        int bottom = height - MARGIN;
        int viewHeight = bottom - top;
        if (total <= viewHeight) {
            // It all fits, and is centred.
            scrollOffset = 0.0D;
            maxScroll = 0.0D;
            // Never placed above the top margin.
            int y = Math.max(MARGIN, (height - total) / 2);
            drawEntries(graphics, mc.f_91062_, entries, from, to, y, line);
            return;
        }
        // Too tall: clip to the margins and scroll.
        listOverflows = true;
        maxScroll = total - viewHeight;
        // The list may have shrunk since the offset was set, so the offset is clamped again before
        // drawing.
        scrollOffset = Mth.m_14008_(scrollOffset, 0.0D, maxScroll);
        graphics.m_280588_(from, top, to, bottom);
        // The scissor keeps the rows shifted above the top margin from showing.
        drawEntries(graphics, mc.f_91062_, entries, from, to, top - (int) Math.round(scrollOffset), line);
        graphics.m_280618_();
        drawScrollbar(graphics, width, top, viewHeight, total);
    }

    private static void drawEntries(GuiGraphics graphics, Font font, List<Entry> entries,
            int from, int to, int y, int line) {
        for (Entry entry : entries) {
            for (int i = 0; i < entry.name.size(); i++) {
                graphics.m_280649_(font, entry.name.get(i), from, y + i * line, entry.colour, false);
            }
            // The fix sits on the name's last row when they share it, and on a row of its own
            // below otherwise.
            int fixLine = entry.sameLine ? entry.name.size() - 1 : entry.name.size();
            // Right-aligned to the strip's end.
            graphics.m_280614_(font, entry.fix, to - font.m_92852_(entry.fix),
                    y + fixLine * line, DIM, false);
            y += entry.lines() * line;
        }
    }

    /** Draws the scroll track and handle at the right edge of the screen. */
    private static void drawScrollbar(GuiGraphics graphics, int width, int top, int viewHeight, int total) {
        int x = width - MARGIN;
        int right = x + SCROLLBAR_WIDTH;
        int bottom = top + viewHeight;
        // The handle is sized by the share of the list in view, with at least one line's height.
        // For example, viewHeight 472 and total 944 give 236. The product is taken as a long so it
        // cannot overflow, and total is always larger than viewHeight here, so it is never zero.
        int handle = Math.max(line(), (int) ((long) viewHeight * viewHeight / total));
        int travel = viewHeight - handle;
        // Guards the division when there is nothing to scroll.
        int handleTop = top + (maxScroll <= 0.0D ? 0 : (int) Math.round(travel * (scrollOffset / maxScroll)));
        graphics.m_280509_(x, top, right, bottom, 0x40FFFFFF);
        graphics.m_280509_(x, handleTop, right, handleTop + handle, 0xC0C8A24A);
    }

    private static int line() {
        return Minecraft.m_91087_().f_91062_.f_92712_ + 2;
    }

    /** The wheel scrolls the list while it overflows. */
    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        // listOverflows describes the last frame drawn, so a wheel notch can arrive just after the
        // list has shrunk. The clamp below still keeps the offset in range.
        if (!listOverflows || !isScoping()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || carriedCompass(player).m_41619_()) {
            return;
        }
        // A positive delta, the wheel turned up, moves the list back towards its top.
        scrollOffset = Mth.m_14008_(scrollOffset - event.getScrollDelta() * SCROLL_STEP, 0.0D, maxScroll);
        // Nothing else is scrolled with it, least of all the hotbar.
        event.setCanceled(true);
    }

    /** One listed body, laid out once for both measuring and drawing. */
    private static final class Entry {
        private List<FormattedCharSequence> name;
        private Component fix;
        private boolean sameLine;
        private int colour;

        /** The rows the entry takes. */
        private int lines() {
            return name.size() + (sameLine ? 0 : 1);
        }
    }

    private static Entry layOut(Font font, ClientLevel level, CelestialBody body, boolean needle,
            float partialTick, int strip) {
        Component name = needle
                ? Component.m_237113_("\u27A4 ").m_7220_(Component.m_237115_(body.nameKey()))
                : Component.m_237115_(body.nameKey());
        Entry entry = new Entry();
        entry.fix = fix(level, body, partialTick);
        entry.colour = needle ? NEEDLE : STAR;
        // The fix shares the name's last line when both fit, and goes underneath otherwise.
        entry.sameLine = font.m_92852_(name) + GAP + font.m_92852_(entry.fix) <= strip;
        // The name wraps to the strip.
        entry.name = font.m_92923_(name, strip);
        return entry;
    }

    /**
     * The body's bearing and altitude, in whole degrees, or a note that it is below the horizon
     * when it has no direction.
     */
    private static Component fix(ClientLevel level, CelestialBody body, float partialTick) {
        Vec3 direction = StarChart.direction(level, body, partialTick);
        if (direction == null) {
            return Component.m_237115_("command.goety_astrology.sky.below");
        }
        // Rounding can turn 359.6 into 360, which is why WIDEST_FIX starts with 360.
        long bearing = Math.round((Math.toDegrees(Math.atan2(direction.f_82479_,
                -direction.f_82481_)) + 360.0D) % 360.0D);
        long altitude = Math.round(Math.toDegrees(
                Math.asin(Mth.m_14008_(direction.f_82480_, -1.0D, 1.0D))));
        return Component.m_237110_("info.goety_astrology.telescope.fix",
                bearing, String.format(Locale.ROOT, "%+d", altitude));
    }

    /** The first Astral Compass in the inventory, or an empty stack. */
    private static ItemStack carriedCompass(Player player) {
        Inventory inventory = player.m_150109_();
        // Slots are searched in order, so the first compass found is the one used.
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (stack.m_150930_((Item) ModItems.ASTRAL_COMPASS.get())) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    /** Names the body under the crosshair, or notes that the sky above is blocked. */
    private static void drawReading(GuiGraphics graphics, int width, int height, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        LocalPlayer player = mc.f_91074_;
        if (level == null || player == null || !StarChart.skyIsClear(level)) {
            return;
        }
        Component reading;
        // The blocked-sky note is shown even when nothing is aimed at.
        if (!OpenSky.above(level, player.m_20183_())) {
            reading = Component.m_237115_("info.goety_astrology.telescope.no_sky")
                    .m_130940_(ChatFormatting.DARK_GRAY);
        } else {
            Vec3 look = player.m_20252_(partialTick);
            CelestialBody body = StarChart.aimedAt(level, look, true, partialTick);
            if (body == null) {
                return;
            }
            reading = Component.m_237115_(body.nameKey()).m_130940_(ChatFormatting.AQUA);
        }
        // Drawn where the false-sky warning goes. The two never show together, because a false sky
        // returns before the reading is drawn.
        graphics.m_280653_(mc.f_91062_, reading, width / 2, height / 2 + 12, 0xFFFFFF);
    }
}
