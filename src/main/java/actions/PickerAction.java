/*
 * Stores a PickerActionType as the base action's type, with a payload that depends on it.
 */
package actions;

/**
 * One picker action: its kind and a payload whose type depends on the kind.
 */
public final class PickerAction extends action.BaseAction {

    public PickerAction(PickerActionType type, Object payload) { super(type, payload); }
}
