package events;

/**
 * The kinds of location event. The code names none of them.
 */
public enum LocationEventType {
}
