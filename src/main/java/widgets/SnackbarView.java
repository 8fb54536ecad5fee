/*
 * Shows each non-null value as a long toast on the activity. The value must be a CharSequence, and
 * messages, enabling and visibility are ignored.
 */
package widgets;

import android.app.Activity;
import android.widget.Toast;

import app.listener.BaseListener;

/**
 * A screen's short notices: each value set is shown as a toast.
 */
public final class SnackbarView implements BaseListener {
    public final Activity activity;

    public SnackbarView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setValue(Object value) {
        // A null value shows no toast and leaves any toast already showing.
        if (value != null) {
            Toast.makeText(activity, (CharSequence) value, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void setEnabled(boolean value) {
    }

    @Override
    public final void setVisible(boolean value) {
    }
}
