/*
 * Extends the platform progress dialog with a guarded show that skips a finishing activity and a
 * dialog already on screen, so repeat calls show it once.
 */
package app.base;

import android.app.Activity;
import android.content.Context;

/**
 * The blocking progress dialog of a page (app.views.BaseDialogActivity): a spinner with a message,
 * shown over the page while its work runs.
 */
public final class ProgressDialog extends android.app.ProgressDialog {
    public ProgressDialog(Context context) {
        super(context);
    }

    /** Shows the dialog over the page, unless the page is going away. */
    public final void show(Activity activity) {
        if (!activity.isFinishing() && !isShowing()) {
            show();
        }
    }
}
