/*
 * Tags a payload with a NotificationEventType through BaseAction, with no further state.
 */
package events;

/**
 * One notification event: its kind and a payload whose type depends on the kind.
 */
public final class NotificationEvent extends action.BaseAction {

    public NotificationEvent(NotificationEventType type, Object payload) { super(type, payload); }
}
