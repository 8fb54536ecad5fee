/*
 * Gives the offer screen one shared number format and a new duration format on each call.
 */
package formatting;

import java.util.Locale;

import messages.UnitSystem;

/**
 * The offer screen's number and duration formats.
 */
public final class FormatProvider {
    public final NumberFormat numberFormat = new NumberFormat();

    public NumberFormat numberFormat() {
        return numberFormat;
    }

    public DurationFormat durationFormat(UnitSystem unitSystem) {
        return new DurationFormat(unitSystem);
    }

    /** Distances (km, one decimal) and whole minutes. */
    public static final class NumberFormat {
        public String formatDistance(double distance) {
            // Always one decimal with a point, whatever the locale: 12.34 prints "12.3 km".
            return String.format(Locale.US, "%.1f km", distance);
        }

        public String formatMinutes(int minutes) {
            // Only the number is returned; any unit is left to the caller.
            return String.valueOf(minutes);
        }
    }

    /** A duration in hours and minutes ("1 h 5 min"), or minutes only when short ("5 min"). */
    public static final class DurationFormat {
        public final UnitSystem unitSystem;

        public DurationFormat(UnitSystem unitSystem) {
            this.unitSystem = unitSystem;
        }

        /** The duration (ms), rounded up to the minute when roundUp is set, else down. */
        public String format(long millis, boolean roundUp) {
            // Rounding up adds 59,999 ms before dividing: 60,001 ms gives 2 minutes up and 1 down,
            // while exactly 60,000 gives 1 either way.
            long minutes = roundUp ? (millis + 59999L) / 60000L : millis / 60000L;
            // From 60 minutes on, the time shows as hours and leftover minutes: 65 gives "1 h 5
            // min" and 120 gives "2 h 0 min".
            return minutes >= 60 ? minutes / 60 + " h " + minutes % 60 + " min" : minutes + " min";
        }
    }
}
