/*
 * Anything that can report the EntityId of its scheduled trip.
 */
package app.trip;

import messages.EntityId;

/**
 * A trip booked ahead, known by its scheduled-trip id.
 */
public interface ScheduledTrip {
    EntityId getScheduledTripId();
}
