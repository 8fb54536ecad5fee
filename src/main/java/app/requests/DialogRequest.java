/*
 * Immutable holder of a dialog's message and its ActionSet, both stored as given.
 */
package app.requests;

/**
 * A request to show an action dialog: its message and actions.
 */
public final class DialogRequest {
    public final String message;
    public final ActionSet actions;

    public DialogRequest(String message, ActionSet actions) {
        this.message = message;
        this.actions = actions;
    }
}
