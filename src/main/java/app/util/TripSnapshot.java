/*
 * An immutable pair of raw lists holding the active and the scheduled trips, stored as given
 * rather than copied.
 */
package app.util;

import java.util.List;

/**
 * The driver's trips at one moment: the active ones and the scheduled ones.
 */
public final class TripSnapshot {
    public final List activeTrips;
    public final List scheduledTrips;

    public TripSnapshot(List activeTrips, List scheduledTrips) {
        this.activeTrips = activeTrips;
        this.scheduledTrips = scheduledTrips;
    }
}
