/*
 * Tags a payload with a ConnectionEventType through BaseAction and adds no state.
 */
package events;

/**
 * One connection event: its kind and a payload whose type depends on the kind.
 */
public final class ConnectionEvent extends action.BaseAction {

    public ConnectionEvent(ConnectionEventType type, Object payload) { super(type, payload); }
}
