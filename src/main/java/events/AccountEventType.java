package events;

/**
 * The kinds of account event. The code names none of them.
 */
public enum AccountEventType {
}
