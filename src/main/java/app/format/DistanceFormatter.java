/*
 * Formats numbers without trailing zeros; the multiplier form only adds an "x" prefix.
 */
package app.format;

import java.math.BigDecimal;

/**
 * A trip's numbers: its price multiplier ("x1.5") and a plain decimal without trailing zeros
 * ("1.25", "15").
 */
public final class DistanceFormatter {
    public final String formatDistance(double multiplier) {
        return "x" + formatDecimal(multiplier);
    }

    public final String formatDecimal(double value) {
        // BigDecimal.valueOf keeps the double's shortest decimal form; 2.0 becomes "2" and 1.50
        // becomes "1.5", so formatDistance(2.0) gives "x2".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
