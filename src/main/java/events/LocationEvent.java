package events;

/**
 * One location event: its kind and a payload whose type depends on the kind.
 */
public final class LocationEvent extends action.BaseAction {

    public LocationEvent(LocationEventType type, Object payload) { super(type, payload); }
}
