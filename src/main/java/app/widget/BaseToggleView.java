/*
 * Base for a toggle arrow bound to a screen state. Subclasses bind the state, show the value and
 * animate the arrow, while this class keeps the open flag and maps enabled and visibility onto the
 * view found by id.
 */
package app.widget;

import android.app.Activity;
import android.view.View;

import app.api.State;
import app.listener.BaseListener;

/**
 * An open/closed arrow of a screen bound to its state: the value is whether it is open, which
 * animateArrow shows; a click on it (close) flips the value.
 */
public abstract class BaseToggleView implements BaseListener {
    public final View view;
    public State state;
    public boolean isOpen;

    public BaseToggleView(Activity activity, int id) {
        this.view = activity.findViewById(id);
    }

    public abstract void bind(State state);

    public abstract void setChecked(Boolean value);

    public abstract void animateArrow();

    public void close() {
        // Passes the negated open flag to setValue, so a closed arrow opens and an open one
        // closes.
        setValue(!isOpen);
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        // Hidden means GONE, so the arrow takes no layout space.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
