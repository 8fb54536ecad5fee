package events;

/**
 * The kinds of rating event.
 */
public enum RatingEventType {
    
}
