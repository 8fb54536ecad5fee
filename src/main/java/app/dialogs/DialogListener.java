/*
 * A single-method callback through which ManagedDialog button presses reach their handler, along
 * with the dialog, the source code and the action.
 */
package app.dialogs;

import actions.DialogAction;

/**
 * Told when an action of a managed dialog is pressed; source is the code of the view that was
 * clicked (3: the toolbar button).
 */
public interface DialogListener {
    void onAction(ManagedDialog dialog, int source, DialogAction action);
}
