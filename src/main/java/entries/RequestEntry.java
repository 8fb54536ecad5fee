/*
 * Tags a payload with a RequestKey by passing both to BaseAction, and adds nothing else.
 */
package entries;

/**
 * One stored request entry: its kind and a payload whose type depends on the kind.
 */
public final class RequestEntry extends action.BaseAction {

    public RequestEntry(RequestKey type, Object payload) { super(type, payload); }
}
