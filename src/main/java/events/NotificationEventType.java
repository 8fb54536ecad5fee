package events;

/**
 * The kinds of notification event.
 */
public enum NotificationEventType {
    
}
