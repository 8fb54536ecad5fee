/*
 * Tags a payload with a TripEventType through BaseAction and adds nothing.
 */
package events;

/**
 * One trip event: its kind and a payload whose type depends on the kind.
 */
public final class TripEvent extends action.BaseAction {

    public TripEvent(TripEventType type, Object payload) { super(type, payload); }
}
