package events;

/**
 * The kinds of connection event.
 */
public enum ConnectionEventType {
    
}
