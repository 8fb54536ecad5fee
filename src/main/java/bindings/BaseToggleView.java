/*
 * Base for an on/off control whose state is shown by colour. Subclasses bind the model and
 * recolour, while this class keeps the checked flag, calls updateColor on every setValue, and
 * applies enabled and visibility to the target view. The view is either looked up by id in an
 * activity or passed in directly.
 */
package bindings;

import android.app.Activity;
import android.view.View;

import app.api.State;
import app.listener.BaseListener;

/**
 * An on/off control of a screen: the value is whether it is on, which its colours show; the model
 * it is bound to takes its clicks.
 */
public abstract class BaseToggleView implements BaseListener {
    public final View targetView;
    public State model;
    public boolean checked;

    public BaseToggleView(Activity activity, int id) {
        // Delegates so both constructors set targetView through one path.
        this(activity.findViewById(id));
    }

    public BaseToggleView(View targetView) {
        this.targetView = targetView;
    }

    public abstract void bindModel(State state);

    /** Shows the checked state in the control's colours. */
    public abstract void updateColor();

    @Override
    public void setValue(Object value) {
        // setValue needs a Boolean; a null value throws on unboxing.
        checked = (Boolean) value;
        updateColor();
    }

    /** A click on the control (SwitchConsumer's panel cases): it opens or closes, flipping the value. */
    public void close() {
        setValue(!checked);
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setEnabled(boolean value) {
        targetView.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        // GONE takes the control out of layout, not just out of sight.
        targetView.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
