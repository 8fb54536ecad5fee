package events;

/**
 * The kinds of connection event. The code names none of them.
 */
public enum ConnectionEventType {
}
