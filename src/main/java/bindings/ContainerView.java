/*
 * Wraps a screen area so that a property can toggle it as one unit: enabled state and visibility
 * go to the view itself, while value and message updates are ignored.
 */
package bindings;

import android.app.Activity;
import android.view.View;

import app.listener.BaseListener;

/**
 * A part of a screen shown or hidden as a whole.
 */
public class ContainerView implements BaseListener {
    public final View targetView;

    public ContainerView(Activity activity, int id) {
        this(activity.findViewById(id));
    }

    public ContainerView(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setValue(Object value) {
    }

    @Override
    public void setEnabled(boolean value) {
        targetView.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        // GONE frees the area's layout space as well as hiding it.
        targetView.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
