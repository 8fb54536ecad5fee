/*
 * A non-instantiable helper that picks an offer's answer time in milliseconds.
 */
package offers;

import messages.ScheduledJobsEmptyHolder;

/**
 * How long the driver has to answer an offer.
 */
public final class OfferTimeouts {
    /** The time an offer runs when the driver's profile sets none (ms). */
    public static final long DEFAULT_MILLIS = 30000L;

    private OfferTimeouts() {
    }

    /** The driver's own offer time (the profile's offerSettings, ms), else the default. */
    public static long timeoutMillis(ScheduledJobsEmptyHolder jobs, Long offerSettings) {
        // Null, zero and negative settings fall back to the default, so 0 gives 30000 while 45000
        // is used as is; jobs is not read.
        if (offerSettings == null || offerSettings <= 0) {
            return DEFAULT_MILLIS;
        }
        return offerSettings;
    }
}
