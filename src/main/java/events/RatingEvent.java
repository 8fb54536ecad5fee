/*
 * Tags a payload with a RatingEventType through BaseAction and adds nothing.
 */
package events;

/**
 * One rating event: its kind and a payload whose type depends on the kind.
 */
public final class RatingEvent extends action.BaseAction {

    public RatingEvent(RatingEventType type, Object payload) { super(type, payload); }
}
