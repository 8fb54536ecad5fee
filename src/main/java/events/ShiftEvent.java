/*
 * Tags a details screen update with a ShiftEventType through BaseAction, adding nothing.
 */
package events;

/**
 * One details screen update: its kind and a payload whose type depends on the kind.
 */
public final class ShiftEvent extends action.BaseAction {

    public ShiftEvent(ShiftEventType type, Object payload) { super(type, payload); }
}
