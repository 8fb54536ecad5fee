/*
 * Turns each non-null DialogSpec value into a new AlertDialog on the activity. The button's label
 * is the action's payload read as a ButtonSpec, and its eventType is read as a Supplier whose
 * result goes to the property registered by listen. Messages, enabled state and visibility are
 * ignored.
 */
package widgets;

import android.app.Activity;
import android.app.AlertDialog;

import app.listener.BaseListener;

import buttons.ButtonSpec;

import dialogs.DialogSpec;

import ui.EventSource;
import ui.ValueProperty;

/**
 * A screen's dialog: each spec set is shown with its title, message and button; pressing the
 * button gives the property what the button's action supplies.
 */
public final class DialogView implements BaseListener, EventSource {
    public final Activity activity;
    public ValueProperty property;

    public DialogView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void listen(ValueProperty property) {
        this.property = property;
    }

    @Override
    public final void setValue(Object value) {
        if (value == null) {
            // Null shows nothing, so clearing the value never opens an empty dialog.
            return;
        }
        DialogSpec spec = (DialogSpec) value;
        // Each value opens a separate dialog, so setting the same spec twice shows it twice.
        new AlertDialog.Builder(activity)
                .setTitle(spec.title)
                .setMessage(spec.message)
                .setPositiveButton(((ButtonSpec) spec.action.payload).label, (dialog, which) -> {
                    // No event is sent if no property has listened yet; the supplier runs only on
                    // the press, so the event is built at that moment.
                    if (property != null) {
                        property.onEvent(((java.util.function.Supplier) spec.action.eventType).get());
                    }
                })
                .show();
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setEnabled(boolean value) {
    }

    @Override
    public final void setVisible(boolean value) {
    }
}
