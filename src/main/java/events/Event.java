/*
 * Pairs any enum constant with a payload by handing both to BaseAction.
 */
package events;

/**
 * An event a presenter dispatches to its view: its type and payload.
 */
public final class Event extends action.BaseAction {
    public Event(Enum type, Object payload) {
        super(type, payload);
    }
}
