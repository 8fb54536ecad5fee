package events;

/**
 * The kinds of notification event. The code names none of them.
 */
public enum NotificationEventType {
}
