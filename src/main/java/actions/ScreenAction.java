/*
 * Passes a ScreenActionType and its payload to the app core action.
 */
package actions;

/**
 * One screen action: its kind and a payload whose type depends on the kind.
 */
public final class ScreenAction extends app.core.Action {

    public ScreenAction(ScreenActionType type, Object payload) { super(type, payload); }
}
