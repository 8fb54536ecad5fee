/*
 * OPEN_DETAILS has no payload, and RATE_PASSENGER carries the star rating.
 */
package actions;

/**
 * The kinds of trip action.
 */
public enum TripActionType {
    OPEN_DETAILS, RATE_PASSENGER,
}
