/*
 * Stores a GeoPointType as the base action's type, with its payload.
 */
package actions;

/**
 * One geo point action: its kind and a payload whose type depends on the kind.
 */
public final class GeoPoint extends action.BaseAction {

    public GeoPoint(GeoPointType type, Object payload) { super(type, payload); }
}
