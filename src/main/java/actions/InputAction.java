/*
 * Stores an InputActionType as the base action's type, with its payload.
 */
package actions;

/**
 * One input action: its kind and a payload whose type depends on the kind.
 */
public final class InputAction extends action.BaseAction {

    public InputAction(InputActionType type, Object payload) { super(type, payload); }
}
