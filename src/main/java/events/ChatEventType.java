package events;

/**
 * The kinds of chat event.
 */
public enum ChatEventType {
    
}
