package events;

/**
 * The kinds of chat event. The code names none of them.
 */
public enum ChatEventType {
}
