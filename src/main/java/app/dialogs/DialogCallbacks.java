/*
 * A DialogListener whose kind selects the behaviour; only kind 1 is handled, and it treats owner
 * as an ActionDialogController.
 */
package app.dialogs;

import actions.DialogAction;
import app.dialog2.ActionDialogController;
import java.util.function.BiConsumer;

/**
 * The app's merged dialog listeners, chosen by kind: 1 is an action dialog controller's.
 */
public final class DialogCallbacks implements DialogListener {
    public final int kind;
    public final Object owner;

    public DialogCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAction(ManagedDialog dialog, int source, DialogAction action) {
        // Every kind but 1 throws IllegalStateException on the first press.
        if (kind != 1) {
            throw new IllegalStateException("no listener " + kind);
        }
        // The controller's dismiss callback gets the request and the pressed action; the dialog
        // then closes.
        ActionDialogController controller = (ActionDialogController) owner;
        BiConsumer<Object, Object> callback = controller.getDismissCallback();
        // A null callback is skipped, but the dialog is dismissed in every case, even without one.
        if (callback != null) {
            callback.accept(controller.getPendingItem(), action);
        }
        controller.dismissDialog();
    }
}
