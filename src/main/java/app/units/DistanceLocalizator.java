/*
 * Turns a count of metres into short display text for one unit system fixed at construction.
 * format switches from the small unit to the large one once the distance reaches one large unit.
 */
package app.units;

import java.util.Locale;

import messages.UnitSystem;

/**
 * Formats distances in one unit system: metres below a kilometre and kilometres with one decimal
 * above (metric), feet below a mile and miles with one decimal above (imperial).
 */
public final class DistanceLocalizator {
    /**
     * Any value other than IMPERIAL, null included, is formatted as metric.
     */
    public final UnitSystem units;

    public DistanceLocalizator(UnitSystem units) {
        this.units = units;
    }

    /** The distance in metres as text, with its unit unless withoutUnit is set. */
    public String format(float meters, boolean withoutUnit) {
        boolean imperial = units == UnitSystem.IMPERIAL;
        // Example: 1500 m metric gives 1.5 km. 1000 m imperial gives about 0.62 mi, which is below
        // 1, so it goes to feet: 1000 × 3.28084 rounds to 3281 ft.
        float large = imperial ? meters / 1609.344f : meters / 1000f;
        String text;
        String unit;
        if (large >= 1f) {
            // One decimal in the default locale, so the separator can be a comma; exactly 1000 m
            // metric gives 1.0 km.
            text = String.format(Locale.getDefault(), "%.1f", large);
            unit = imperial ? "mi" : "km";
        } else {
            // Small distances round to a whole number, and a negative distance also lands in this
            // branch.
            text = String.valueOf(Math.round(imperial ? meters * 3.28084f : meters));
            unit = imperial ? "ft" : "m";
        }
        return withoutUnit ? text : text + " " + unit;
    }
}
