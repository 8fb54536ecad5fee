package events;

/**
 * The kinds of rating event. The code names none of them.
 */
public enum RatingEventType {
}
