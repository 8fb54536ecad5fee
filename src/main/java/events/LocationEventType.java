package events;

/**
 * The kinds of location event.
 */
public enum LocationEventType {
    
}
