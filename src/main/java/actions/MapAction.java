/*
 * Stores a MapActionType as the base action's type, with its payload.
 */
package actions;

/**
 * One map action: its kind and a payload whose type depends on the kind.
 */
public final class MapAction extends action.BaseAction {

    public MapAction(MapActionType type, Object payload) { super(type, payload); }
}
