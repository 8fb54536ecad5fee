package widgets;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.function.Supplier;

import app.listener.BaseListener;
import dialogs.Dialog;
import dialogs.MessageDialog;
import ui.EventSource;
import ui.ValueProperty;

/**
 * Shows each dialogs.Dialog set: its title, message and buttons (a MessageDialog's one button, or
 * its actions with their labels, positive first). A pressed button gives the property what its action
 * supplies, if anything, or runs it.
 */
public final class MessageDialogView implements BaseListener, EventSource {
    public final Activity activity;
    public ValueProperty property;

    public MessageDialogView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void listen(ValueProperty property) {
        this.property = property;
    }

    @Override
    public void setValue(Object value) {
        if (value == null) {
            return;
        }
        Dialog dialog = (Dialog) value;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(dialog.title).setMessage(dialog.message);
        if (dialog instanceof MessageDialog) {
            buttons.ButtonAction button = ((MessageDialog) dialog).button;
            builder.setPositiveButton(button.spec.label, (d, which) -> press(button.action));
        }
        for (int i = 0; i < dialog.actions.size(); i++) {
            Object action = dialog.actions.get(i);
            String label = (String) dialog.labels.get(i);
            if (i == 0) {
                builder.setPositiveButton(label, (d, which) -> press(action));
            } else {
                builder.setNegativeButton(label, (d, which) -> press(action));
            }
        }
        builder.show();
    }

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
