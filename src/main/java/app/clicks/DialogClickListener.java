/*
 * Binds a dialog, a source code and an action at construction and forwards all three on each
 * click.
 */
package app.clicks;

import actions.DialogAction;
import android.view.View;
import app.dialogs.ManagedDialog;

/**
 * A click on a managed dialog's button: hands its action and source code to the dialog's listener.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ManagedDialog dialog;
    public final int source;
    public final DialogAction action;

    public DialogClickListener(ManagedDialog dialog, int source, DialogAction action) {
        this.dialog = dialog;
        this.source = source;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the dialog at click time, so a listener set after construction
        // is used; a null listener throws.
        dialog.listener.onAction(dialog, source, action);
    }
}
