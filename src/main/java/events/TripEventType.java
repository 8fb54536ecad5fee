package events;

/**
 * The kinds of trip event.
 */
public enum TripEventType {
    
}
