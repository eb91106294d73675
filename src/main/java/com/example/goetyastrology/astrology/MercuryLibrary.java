package com.example.goetyastrology.astrology;

import com.Polarice3.Goety.common.effects.brew.BrewEffectInstance;
import com.Polarice3.Goety.common.effects.brew.PotionBrewEffect;
import com.Polarice3.Goety.utils.BrewUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;

/** The Mercury focus's "knowledge". Every effect fed into the focus is kept here — level + duration,
 *  brew effects included — and at most three stay selected at once for the bolt. Stored on the
 *  focus item's NBT. */
public final class MercuryLibrary {
    /**
     * This key holds a list of saved effect compounds on the focus tag, each extended with a
     * Selected boolean.
     */
    public static final String TAG_LEARNED = "MercuryLearned";
    private static final String TAG_SELECTED = "Selected";
    public static final int MAX_SELECTED = 3;

    private MercuryLibrary() {}

    /** One learned effect + whether the bolt carries it. */
    public static final class Entry {
        public final MobEffectInstance effect;
        public final boolean selected;

        public Entry(MobEffectInstance effect, boolean selected) {
            this.effect = effect;
            this.selected = selected;
        }
    }

    public static List<Entry> learned(ItemStack focus) {
        List<Entry> out = new ArrayList<>();
        // A focus with no tag, or no list under this key, reads as nothing learned.
        CompoundTag tag = focus.m_41783_();
        if (tag == null || !tag.m_128425_(TAG_LEARNED, 9)) {
            return out;
        }
        ListTag list = tag.m_128437_(TAG_LEARNED, 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            // Unparseable entries are skipped. Indices used by toggle and the menu buttons
            // therefore count only parsed entries.
            MobEffectInstance effect = MobEffectInstance.m_19560_(entry);
            if (effect != null) {
                out.add(new Entry(effect, entry.m_128471_(TAG_SELECTED)));
            }
        }
        return out;
    }

    /** Copies of the selected effects, at most three — safe to hand to the bolt. */
    public static List<MobEffectInstance> selected(ItemStack focus) {
        List<MobEffectInstance> out = new ArrayList<>(MAX_SELECTED);
        for (Entry entry : learned(focus)) {
            // The cap is applied again on read, so flags past the first three selected, in list
            // order, are ignored.
            if (entry.selected && out.size() < MAX_SELECTED) {
                out.add(new MobEffectInstance(entry.effect));
            }
        }
        return out;
    }

    /**
     * Counts the raw flags without the cap, unlike selected().
     */
    public static int selectedCount(ItemStack focus) {
        int count = 0;
        for (Entry entry : learned(focus)) {
            if (entry.selected) {
                count++;
            }
        }
        return count;
    }

    /** Whether the stack carries any effect the focus could learn. */
    public static boolean isLearnable(ItemStack stack) {
        return !extract(stack).isEmpty();
    }

    /**
     * Primes the focus with everything the stack carried. New effects join deselected; a stronger
     * dose of something already known (higher level, else longer duration) replaces the stored copy
     * and keeps its selection. Returns whether anything changed.
     */
    public static boolean learn(ItemStack focus, ItemStack stack) {
        List<MobEffectInstance> incoming = extract(stack);
        if (incoming.isEmpty()) {
            return false;
        }
        List<Entry> shelf = learned(focus);
        boolean changed = false;
        for (MobEffectInstance fresh : incoming) {
            int at = indexOf(shelf, fresh.m_19544_());
            if (at < 0) {
                // New entries join unselected, so learning never pushes the selection over budget.
                shelf.add(new Entry(fresh, false));
                changed = true;
            } else if (stronger(fresh, shelf.get(at).effect)) {
                shelf.set(at, new Entry(fresh, shelf.get(at).selected));
                changed = true;
            }
        }
        // The tag is written only on change, so an equal or weaker dose leaves the focus NBT
        // untouched.
        if (changed) {
            write(focus, shelf);
        }
        return changed;
    }

    /** Flips one effect's carry flag. Returns false for an invalid index or when the budget is already full. */
    public static boolean toggle(ItemStack focus, int index) {
        List<Entry> shelf = learned(focus);
        if (index < 0 || index >= shelf.size()) {
            return false;
        }
        Entry entry = shelf.get(index);
        if (entry.selected) {
            shelf.set(index, new Entry(entry.effect, false));
        } else {
            // The budget is checked only when selecting; deselecting always succeeds.
            if (countSelected(shelf) >= MAX_SELECTED) {
                return false;
            }
            shelf.set(index, new Entry(entry.effect, true));
        }
        write(focus, shelf);
        return true;
    }

    /** The mob effects a potion or a Goety brew carries. */
    private static List<MobEffectInstance> extract(ItemStack stack) {
        List<MobEffectInstance> out = new ArrayList<>();
        if (stack.m_41619_()) {
            return out;
        }
        for (MobEffectInstance carried : PotionUtils.m_43547_(stack)) {
            out.add(new MobEffectInstance(carried));
        }
        // Brew effects count only when they wrap a mob effect; other brew kinds are not learnable.
        for (BrewEffectInstance instance : BrewUtils.getBrewEffects(stack)) {
            if (instance.getEffect() instanceof PotionBrewEffect brew && brew.mobEffect != null) {
                out.add(new MobEffectInstance(brew.mobEffect, instance.getDuration(), instance.getAmplifier()));
            }
        }
        return out;
    }

    private static int indexOf(List<Entry> shelf, MobEffect effect) {
        for (int i = 0; i < shelf.size(); i++) {
            if (shelf.get(i).effect.m_19544_() == effect) {
                return i;
            }
        }
        return -1;
    }

    private static boolean stronger(MobEffectInstance fresh, MobEffectInstance known) {
        if (fresh.m_19564_() != known.m_19564_()) {
            return fresh.m_19564_() > known.m_19564_();
        }
        return fresh.m_19557_() > known.m_19557_();
    }

    private static int countSelected(List<Entry> shelf) {
        int count = 0;
        for (Entry entry : shelf) {
            if (entry.selected) {
                count++;
            }
        }
        return count;
    }

    private static void write(ItemStack focus, List<Entry> shelf) {
        // An empty shelf removes the key instead of storing an empty list; learned() reads both
        // the same way.
        if (shelf.isEmpty()) {
            CompoundTag tag = focus.m_41783_();
            if (tag != null) {
                tag.m_128473_(TAG_LEARNED);
            }
            return;
        }
        ListTag list = new ListTag();
        for (Entry entry : shelf) {
            CompoundTag saved = entry.effect.m_19555_(new CompoundTag());
            saved.m_128379_(TAG_SELECTED, entry.selected);
            list.add(saved);
        }
        // Creates the item tag if it is missing.
        focus.m_41784_().m_128365_(TAG_LEARNED, list);
    }
}
