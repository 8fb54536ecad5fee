/*
 * A single method that turns a trip record into the value a screen shows.
 */
package mapping;

import trips.TripRecord;

/**
 * Makes the shown value of a trip record.
 */
public interface TripMapper {
    Object map(TripRecord record);
}
