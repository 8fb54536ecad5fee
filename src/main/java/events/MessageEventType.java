package events;

/**
 * The kinds of message event.
 */
public enum MessageEventType {
    
}
