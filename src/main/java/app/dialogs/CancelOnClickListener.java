/*
 * Dialog click listener that cancels the dialog, whichever button index was clicked.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int ignored) {
        dialog.cancel();
    }
}
