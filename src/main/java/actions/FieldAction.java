/*
 * Stores a FieldActionType as the base action's type, with its payload.
 */
package actions;

/**
 * One field action: its kind and a payload whose type depends on the kind.
 */
public final class FieldAction extends action.BaseAction {

    public FieldAction(FieldActionType type, Object payload) { super(type, payload); }
}
