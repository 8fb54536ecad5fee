/*
 * Stores a GeoSpan kind as the base action's type, with its payload.
 */
package actions;

/**
 * One menu and session screen action: its kind and a payload whose type depends on the kind.
 */
public final class GeoSpanAction extends action.BaseAction {

    public GeoSpanAction(GeoSpan type, Object payload) { super(type, payload); }
}
