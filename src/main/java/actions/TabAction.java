/*
 * Stores a TabActionType as the base action's type, with its payload.
 */
package actions;

/**
 * One tab action: its kind and a payload whose type depends on the kind.
 */
public final class TabAction extends action.BaseAction {

    public TabAction(TabActionType type, Object payload) { super(type, payload); }
}
