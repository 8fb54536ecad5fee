/*
 * Passes null for both the type and the payload, so getType and getData both return null.
 */
package actions;

/**
 * The action that closes the screen; it has no kind or payload.
 */
public final class CloseAction extends action.BaseAction {

    public CloseAction() { super(null, null); }
}
