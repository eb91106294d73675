/*
 * Builds a container screen whose middle area shows the entries of the static ClientMercuryLibrary
 * list as clickable effect icons. On every draw, m_7286_ places the slots using the GRID_X,
 * GRID_Y, COLS and CELL constants, and iconAt repeats the same arithmetic for hover and click
 * hit-testing, so the two must change together. The highlights and the selected counter read each
 * entry's selected flag. A click only reports the icon index through m_105208_ and never sets that
 * flag here. m_7861_ clears the shared list after the superclass call.
 */
package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.MercuryFocusMenu;
import com.example.goetyastrology.astrology.MercuryLibrary;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Inventory;

/**
 * The Mercury Focus screen: an input slot, a grid of up to 36 effect icons from the
 * client-side library, and the player inventory. Clicking an icon sends its index to
 * the menu as a button click; at most three effects can be selected at once.
 */
public class MercuryFocusScreen extends AbstractContainerScreen<MercuryFocusMenu> {

    /**
     * ARGB colours; SELECTED_WASH has alpha 0x55, so the icon stays visible under the gold tint.
     */
    private static final int PANEL = 0xFFC6C6C6;
    private static final int BORDER = 0xFF373737;
    private static final int SLOT_LIP = 0xFF8B8B8B;
    private static final int SLOT_HOLE = 0xFF373737;
    private static final int SELECTED_FRAME = 0xFFF4C542;
    private static final int SELECTED_WASH = 0x55F4C542;
    /**
     * With four rows of 18 px, grid row tops fall at 52, 70, 88 and 106, and the last row ends at
     * 122, before the inventory label at 128 and the inventory slots at 140.
     */
    private static final int GRID_X = 8;
    private static final int GRID_Y = 52;
    private static final int COLS = 9;
    private static final int ROWS = 4;
    private static final int CELL = 18;
    /**
     * Feeds the counter text and the choice of tooltip hint.
     */
    private static final int MAX_SELECTED = 3;

    public MercuryFocusScreen(MercuryFocusMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // m_7286_ fills a panel of f_97726_ by f_97727_; 222 - 94 gives 128, the y that m_280003_
        // uses for its last label, 12 px above the first inventory row.
        this.f_97726_ = 176;
        this.f_97727_ = 222;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draw order sets layering: renderEffectTooltip runs after the superclass call, so the
        // effect tooltip is painted over whatever that call draws.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.renderEffectTooltip(graphics, mouseX, mouseY);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int i = this.f_97735_;
        int j = this.f_97736_;
        // The border rectangle extends 1 px past the panel on every side, so the panel drawn over
        // it leaves a 1 px outline.
        graphics.m_280509_(i - 1, j - 1, i + this.f_97726_ + 1, j + this.f_97727_ + 1, BORDER);
        graphics.m_280509_(i, j, i + this.f_97726_, j + this.f_97727_, PANEL);

        // The input slot.
        slot(graphics, i + GRID_X, j + 18);

        // The effect grid: one slot per library entry, up to 36.
        List<MercuryLibrary.Entry> shelf = ClientMercuryLibrary.get();
        // Entries past the 36th are neither drawn nor hit-testable; a list of 40 entries shows 36.
        int showable = Math.min(shelf.size(), COLS * ROWS);
        for (int s = 0; s < showable; s++) {
            // Placement is row-major: index 10 gives column 10 % 9 = 1 and row 10 / 9 = 1, so the
            // slot sits at (i + 26, j + 70).
            int slotX = i + GRID_X + (s % COLS) * CELL;
            int slotY = j + GRID_Y + (s / COLS) * CELL;
            slot(graphics, slotX, slotY);
            MobEffectInstance effect = shelf.get(s).effect;
            TextureAtlasSprite sprite =
                    Minecraft.m_91087_().m_91306_().m_118732_(effect.m_19544_());
            // 16px effect icon.
            graphics.m_280159_(slotX, slotY, 0, 16, 16, sprite);
            // The wash goes down before the frame, and the frame spans slotX - 1 to slotX + 17,
            // exactly the lip ring that slot drew, so the grey lip turns gold.
            if (shelf.get(s).selected) {
                graphics.m_280509_(slotX, slotY, slotX + 16, slotY + 16, SELECTED_WASH);
                frame(graphics, slotX - 1, slotY - 1, slotX + 17, slotY + 17, SELECTED_FRAME);
            }
        }

        // Player inventory (3 rows + hotbar).
        for (int r = 0; r < 3; r++) {
            for (int col = 0; col < 9; col++) {
                // The three rows sit at 140, 158 and 176; the hotbar at 198 leaves a 4 px gap
                // after the last row ends at 194.
                slot(graphics, i + GRID_X + col * CELL, j + 140 + r * CELL);
            }
        }
        for (int col = 0; col < 9; col++) {
            slot(graphics, i + GRID_X + col * CELL, j + 198);
        }
    }

    /** Inset 1px slot ring: lip, recessed hole. */
    private static void slot(GuiGraphics graphics, int sx, int sy) {
        // The 18x18 lip is drawn first and the 16x16 hole over it, leaving a 1 px ring; in the
        // reverse order the lip would cover the hole.
        graphics.m_280509_(sx - 1, sy - 1, sx + 17, sy + 17, SLOT_LIP);
        graphics.m_280509_(sx, sy, sx + 16, sy + 16, SLOT_HOLE);
    }

    private static void frame(GuiGraphics graphics, int x0, int y0, int x1, int y1, int color) {
        // Four 1 px strips along the edges; x1 and y1 are exclusive, so the outline covers x0 to
        // x1 - 1.
        graphics.m_280509_(x0, y0, x1, y0 + 1, color);
        graphics.m_280509_(x0, y1 - 1, x1, y1, color);
        graphics.m_280509_(x0, y0, x0 + 1, y1, color);
        graphics.m_280509_(x1 - 1, y0, x1, y1, color);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0x372410, false);
        // These positions leave out the f_97735_/f_97736_ origin that m_7286_ adds, so they are
        // panel coordinates: x 30 sits just right of the input slot (8 to 24), and y 41 sits above
        // the grid at 52.
        graphics.m_280614_(this.f_96547_, Component.m_237115_("screen.goety_astrology.mercury_focus.input"), 30, 23, 0x555555, false);
        int selected = selectedCount();
        graphics.m_280614_(this.f_96547_, Component.m_237110_(
                        "screen.goety_astrology.mercury_focus.selected", selected, MAX_SELECTED),
                8, 41, 0x372410, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x372410, false);
    }

    /** Effect tooltip with a select/deselect hint. */
    private void renderEffectTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        int icon = iconAt(mouseX, mouseY);
        if (icon < 0) {
            return;
        }
        MercuryLibrary.Entry entry = ClientMercuryLibrary.get().get(icon);
        List<Component> lines = new ArrayList<>();
        lines.add(describe(entry.effect));
        String hint;
        // The selected flag is checked before the count, so with 3 of 3 chosen a selected icon
        // still shows the unselect hint while unselected icons show the full hint.
        if (entry.selected) {
            hint = "screen.goety_astrology.mercury_focus.unselect_hint";
        } else if (selectedCount() >= MAX_SELECTED) {
            hint = "screen.goety_astrology.mercury_focus.full_hint";
        } else {
            hint = "screen.goety_astrology.mercury_focus.select_hint";
        }
        lines.add(Component.m_237115_(hint));
        graphics.m_280666_(this.f_96547_, lines, mouseX, mouseY);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Left-clicking an icon sends its index to the menu as a button click.
        if (button == 0) {
            int icon = iconAt((int) mouseX, (int) mouseY);
            // Both null checks guard the chained call; if either fails, the click falls through to
            // the superclass.
            if (icon >= 0 && this.f_96541_ != null && this.f_96541_.f_91072_ != null) {
                this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, icon);
                this.f_96541_.m_91106_().m_120367_(
                        SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
                // Returning true keeps the superclass from also handling a click that landed on an
                // icon.
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public void m_7861_() {
        super.m_7861_();
        ClientMercuryLibrary.clear();
    }

    /** The effect-grid icon index at a screen position, or -1. */
    private int iconAt(int mouseX, int mouseY) {
        // Only the 16x16 icon area counts, so the 2 px gaps and lips return -1; with origin (0,
        // 0), x 24 misses slot 0 (8 to 23) and slot 1 (26 to 41).
        int showable = Math.min(ClientMercuryLibrary.get().size(), COLS * ROWS);
        for (int s = 0; s < showable; s++) {
            int slotX = this.f_97735_ + GRID_X + (s % COLS) * CELL;
            int slotY = this.f_97736_ + GRID_Y + (s / COLS) * CELL;
            if (mouseX >= slotX && mouseX < slotX + 16 && mouseY >= slotY && mouseY < slotY + 16) {
                return s;
            }
        }
        return -1;
    }

    private static int selectedCount() {
        int count = 0;
        // Counts the whole list, including selected entries past the 36 that are shown.
        for (MercuryLibrary.Entry entry : ClientMercuryLibrary.get()) {
            if (entry.selected) {
                count++;
            }
        }
        return count;
    }

    /** "Effect Name II (0:04)" — the timer omitted for instant effects and for a second or less. */
    private static Component describe(MobEffectInstance effect) {
        MutableComponent line = effect.m_19544_().m_19482_().m_6881_();
        // Amplifier 0 adds no numeral; amplifier 1 becomes level 2, shown as "II".
        if (effect.m_19564_() > 0) {
            line = line.m_130946_(" ").m_130946_(roman(effect.m_19564_() + 1));
        }
        // The check is strictly greater than 20 ticks, so an effect with exactly 20 ticks left
        // gets no timer.
        if (!effect.m_19544_().m_8093_() && effect.m_19557_() > 20) {
            line = line.m_7220_(Component.m_237113_(" (" + formatDuration(effect.m_19557_()) + ")"));
        }
        return line;
    }

    private static String formatDuration(int ticks) {
        // Integer division drops partial seconds: 1250 ticks gives 62 s, shown as "1:02".
        int seconds = ticks / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    private static String roman(int level) {
        String[] numerals = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
        // The table covers 0 to 10; describe passes at least 2, and amplifier 10 gives level 11,
        // printed as "11".
        return level >= 0 && level < numerals.length ? numerals[level] : Integer.toString(level);
    }
}
