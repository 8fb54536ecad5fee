/*
 * Stores a CheckActionType as the base action's type, with its payload.
 */
package actions;

/**
 * One check action: its kind and a payload whose type depends on the kind.
 */
public final class CheckAction extends action.BaseAction {

    public CheckAction(CheckActionType type, Object payload) { super(type, payload); }
}
