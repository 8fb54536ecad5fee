/*
 * Two search keys, phone number or vehicle number, which also decide how the sender is named.
 */
package app.trip;

/**
 * What the driver searches recipients by. The message sent to the recipient names the sender by
 * the same key: the profile id for a phone search, the car number for a vehicle search.
 */
public enum SearchType {
    BY_PHONE_NUMBER,
    BY_VEHICLE_NUMBER
}
