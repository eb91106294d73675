package com.example.goetyastrology.client;

import com.example.goetyastrology.astrology.MercuryLibrary;

import java.util.List;

/**
 * Client-side copy of the Mercury Library entries.
 */
public final class ClientMercuryLibrary {
    /**
     * Starts empty and is never null.
     */
    private static List<MercuryLibrary.Entry> shelf = List.of();

    private ClientMercuryLibrary() {
    }

    /** Replaces the entries; {@code null} counts as none. */
    public static void set(List<MercuryLibrary.Entry> entries) {
        // Stores the list it is given as is; get returns that same list.
        shelf = entries != null ? entries : List.of();
    }

    /** The current entries, never {@code null}. */
    public static List<MercuryLibrary.Entry> get() {
        return shelf;
    }

    /** Empties the shelf. */
    public static void clear() {
        shelf = List.of();
    }
}
