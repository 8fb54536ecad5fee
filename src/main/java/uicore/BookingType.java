/*
 * Names the single booking type, instant booking, for a shown offer.
 */
package uicore;

/**
 * How the shown offer is booked: INSTANT_BOOKING while its countdown runs.
 */
public enum BookingType {
    INSTANT_BOOKING
}
