/*
 * Stores a ListActionType as the base action's type, with its payload.
 */
package actions;

/**
 * One list action: its kind and a payload whose type depends on the kind.
 */
public final class ListAction extends action.BaseAction {

    public ListAction(ListActionType type, Object payload) { super(type, payload); }
}
