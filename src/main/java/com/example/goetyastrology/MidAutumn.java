package com.example.goetyastrology;

import java.time.LocalDate;

/**
 * The calendar for the Mid-Autumn festival (Sep 25–28, 2026, inclusive, by the system's local date).
 *
 * @see MidAutumnEvents
 */
public final class MidAutumn {
    /** First day of the festival. */
    private static final LocalDate START = LocalDate.of(2026, 9, 25);
    /** Last day of the festival. */
    private static final LocalDate END   = LocalDate.of(2026, 9, 28);

    /** Mooncakes a player must have eaten before the moon can be harvested. */
    public static final int MOONCAKES_TO_HARVEST = 5;

    public static final int MOON_POTENCY = 7;

    private MidAutumn() {}

    /** Is the festival on right now? */
    public static boolean isFestival() {
        // The date comes from the machine's default time zone, so the server's clock decides.
        LocalDate today = LocalDate.now();
        // Both ends are inclusive: Sep 25 and Sep 28 count, and Sep 29 does not.
        return !today.isBefore(START) && !today.isAfter(END);
    }
}
