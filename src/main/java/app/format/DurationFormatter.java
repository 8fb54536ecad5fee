/*
 * Formats a duration in seconds as hours and zero-padded minutes.
 */
package app.format;

import java.util.Locale;

/**
 * A trip's duration (seconds) as hours and minutes: "1:05" for 65 minutes, "0:07" for 7.
 */
public final class DurationFormatter {
    public final String format(Long seconds) {
        // A null duration shows as an empty string.
        if (seconds == null) {
            return "";
        }
        // Seconds below a full minute are dropped: 3930 s is 65 minutes, which gives "1:05".
        long minutes = seconds / 60;
        return String.format(Locale.US, "%d:%02d", minutes / 60, minutes % 60);
    }
}
