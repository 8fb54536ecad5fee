package events;

/**
 * The kinds of message event. The code names none of them.
 */
public enum MessageEventType {
}
