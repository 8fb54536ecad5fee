package events;

/**
 * The kinds of account event.
 */
public enum AccountEventType {
    
}
