/*
 * Holds the active job, null when there is none, and the trip distance, 0.0 until set. The getters
 * return the fields unchanged.
 */
package trip;

import model.Job;

/**
 * The driver's current trip: the active job, if any, and the trip's distance.
 */
public final class TripRepository {
    public Job activeJob;
    public double distance;

    public Job getActiveJob() {
        return activeJob;
    }

    public double getDistance() {
        return distance;
    }
}
