/*
 * Static helpers for time zone text: the default zone's current offset from UTC in milliseconds,
 * and the formatting of such an offset.
 */
package app.util;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The time zone texts: the device's offset from UTC now and an offset as UTC+hh:mm.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** The device's offset from UTC now (ms). */
    public static long currentOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    /** An offset (ms) as UTC+hh:mm. */
    public static String formatOffset(long offset) {
        long minutes = Math.abs(offset) / 60000L;
        // The sign comes from the offset and the hours and minutes from its absolute value, with
        // seconds dropped. For example, -19800000 ms is 330 minutes, which gives UTC-05:30.
        return String.format(Locale.US, "UTC%s%02d:%02d", offset < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
