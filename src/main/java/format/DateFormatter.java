/*
 * Formats epoch milliseconds as a medium date, or as a medium date with a short time, in the
 * default locale and time zone.
 */
package format;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows a time (milliseconds since the epoch) as a date, and as a date and time, in the default
 * locale.
 */
public final class DateFormatter {
    public final String formatDate(long time) {
        // A new DateFormat on each call keeps instances unshared, since DateFormat is not
        // thread-safe.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(time));
    }

    public final String formatDateTime(long time) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(time));
    }
}
