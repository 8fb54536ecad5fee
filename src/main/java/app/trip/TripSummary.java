/*
 * Immutable summary of a trip, in which minFare and maxFare are nullable Integers. The stops list
 * is stored as passed, not copied, so later changes made through the caller's reference show up
 * here.
 */
package app.trip;

import java.util.ArrayList;
import java.util.List;

public final class TripSummary {
    public final long createdAt;
    public final Integer minFare;
    public final float rating;
    public final long distance;
    public final int seats;
    public final double surge;
    public final Integer maxFare;
    public final List stops;
    public TripSummary(long createdAt, Integer minFare, Integer maxFare, ArrayList stops, float rating, long distance, int seats, double surge) {
        this.createdAt = createdAt;
        this.minFare = minFare;
        this.maxFare = maxFare;
        this.stops = stops;
        this.rating = rating;
        this.distance = distance;
        this.seats = seats;
        this.surge = surge;
    }
}
