/*
 * Returns the default zone's current UTC offset in milliseconds, counting daylight saving; at
 * UTC+3 that is 10800000.
 */
package app.clock;

import java.util.TimeZone;

/**
 * Clock helpers: the offset of local time from UTC now, in ms, so a day boundary is local
 * midnight.
 */
public final class ClockUtils {
    public static long getTimeOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }
}
