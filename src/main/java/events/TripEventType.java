package events;

/**
 * The kinds of trip event. The code names none of them.
 */
public enum TripEventType {
}
