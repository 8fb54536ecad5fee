/*
 * Wraps one view of the activity as a listener widget whose only visible effect is its visibility.
 * It accepts messages, values and the enabled state and ignores them.
 */
package components;

import android.app.Activity;
import android.view.View;

import app.listener.BaseListener;

/**
 * A progress indicator as a property widget: only its visibility is shown.
 */
public final class ProgressView implements BaseListener {
    public final View view;

    public ProgressView(Activity activity, int id) {
        this.view = activity.findViewById(id);
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setValue(Object value) {
    }

    @Override
    public final void setEnabled(boolean value) {
    }

    @Override
    public final void setVisible(boolean value) {
        // Hidden means GONE, so the indicator also gives up its layout space.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
