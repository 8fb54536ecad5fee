/*
 * Stores a ButtonActionType as the base action's type, along with its payload.
 */
package actions;

/**
 * One button action: its kind and a payload whose type depends on the kind.
 */
public final class ButtonAction extends action.BaseAction {

    public ButtonAction(ButtonActionType type, Object payload) { super(type, payload); }
}
