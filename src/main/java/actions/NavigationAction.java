/*
 * Stores a NavigationActionType as the base action's type, with a payload that depends on it.
 */
package actions;

/**
 * One navigation action: its kind and a payload whose type depends on the kind.
 */
public final class NavigationAction extends action.BaseAction {

    public NavigationAction(NavigationActionType type, Object payload) { super(type, payload); }
}
