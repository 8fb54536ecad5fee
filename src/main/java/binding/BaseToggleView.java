/*
 * Base for an on/off control bound to a state. Subclasses bind the state and redraw, while this
 * class stores the checked flag, calls updateView on every setValue, and maps enabled and
 * visibility onto the view found by id.
 */
package binding;

import android.app.Activity;
import android.view.View;

import app.listener.BaseListener;
import base.BaseState;

/**
 * An on/off control of a screen bound to its state: the value is whether it is checked, which
 * updateView shows; a click on it (close) flips the value.
 */
public abstract class BaseToggleView implements BaseListener {
    public final View view;
    public BaseState state;
    public boolean checked;

    public BaseToggleView(Activity activity, int id) {
        this.view = activity.findViewById(id);
    }

    public abstract void bind(BaseState state);

    public abstract void updateView();

    public void close() {
        // A click flips the flag through setValue, which also redraws.
        setValue(!checked);
    }

    @Override
    public void setValue(Object value) {
        // The value must be a Boolean; a null one throws on unboxing.
        checked = (Boolean) value;
        updateView();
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
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
