/*
 * Turns each Dialog value into an AlertDialog and sends its button presses back to the listened
 * property as events. setValue builds the title, the message, an optional text field and the
 * buttons, then shows the dialog. The press methods decide what a button produces. listen must be
 * called before a press for a result to reach any property, because press drops results while
 * property is null.
 */
package widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import java.util.function.Function;
import java.util.function.Supplier;

import app.listener.BaseListener;
import dialogs.Dialog;
import dialogs.MessageDialog;
import ui.EventSource;
import ui.ValueProperty;

/**
 * Shows each dialogs.Dialog set: its title, message and buttons (a MessageDialog's one button, or
 * its actions with their labels, positive first), with a text field when it takes input. A pressed
 * button gives the property what its action supplies, if anything, or runs it.
 */
public final class MessageDialogView implements BaseListener, EventSource {
    public final Activity activity;
    public ValueProperty property;

    public MessageDialogView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void listen(ValueProperty property) {
        // Only one property is kept; a later listen replaces it.
        this.property = property;
    }

    @Override
    public void setValue(Object value) {
        // A null value, such as a cleared dialog, shows nothing.
        if (value == null) {
            return;
        }
        Dialog dialog = (Dialog) value;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(dialog.title).setMessage(dialog.message);
        // An input dialog (its callback makes its result of the text typed) shows a text field.
        EditText input = dialog.callback instanceof Function ? new EditText(activity) : null;
        if (input != null) {
            input.setHint(dialog.hint);
            if (dialog.inputType != 0) {
                input.setInputType(dialog.inputType);
            }
            builder.setView(input);
        }
        if (dialog instanceof MessageDialog) {
            buttons.ButtonAction button = ((MessageDialog) dialog).button;
            builder.setPositiveButton(button.spec.label, (d, which) -> press(button.action));
        }
        // Action 0 becomes the positive button, replacing a MessageDialog's own button if there is
        // one. Every later action is set into the single negative slot, so the last one set is the
        // one shown.
        for (int i = 0; i < dialog.actions.size(); i++) {
            Object action = dialog.actions.get(i);
            String label = (String) dialog.labels.get(i);
            if (i == 0) {
                builder.setPositiveButton(label, (d, which) -> press(dialog, input, action));
            } else {
                builder.setNegativeButton(label, (d, which) -> press(dialog, input, action));
            }
        }
        builder.show();
    }

    /**
     * A button of a dialog: an input dialog first gives the property what its callback makes of
     * the text typed; a message dialog's numbered button (MessageDialogBuilder: -1 positive) gives
     * what its callback supplies, the others only close it.
     */
    private void press(Dialog dialog, EditText input, Object action) {
        // With a text field, the callback is applied to the typed text before the button's own
        // action is handled, so an input dialog's result reaches the property whichever button is
        // pressed.
        if (input != null) {
            Object result = ((Function) dialog.callback).apply(input.getText().toString());
            if (result != null && property != null) {
                property.onEvent(result);
            }
        }
        // An Integer action is a button number. For example, -1 with a Supplier callback gives the
        // callback's result. Any other number, such as 1, only closes the dialog, and so does -1
        // when the callback is not a Supplier.
        if (action instanceof Integer) {
            if ((Integer) action == -1 && dialog.callback instanceof Supplier) {
                press(dialog.callback);
            }
            return;
        }
        press(action);
    }

    /**
     * A Supplier's non-null result goes to the property; any other action is cast to Runnable and
     * run.
     */
    private void press(Object action) {
        if (action instanceof Supplier) {
            Object result = ((Supplier) action).get();
            if (result != null && property != null) {
                property.onEvent(result);
            }
        } else {
            ((Runnable) action).run();
        }
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setEnabled(boolean value) {
    }

    @Override
    public void setVisible(boolean value) {
    }
}
