/*
 * Binds a whole View, found by id or given directly, as a property widget that tracks only enabled
 * and visible state. Values are ignored unless a subclass overrides setValue, and messages are
 * always ignored.
 */
package widgets;

import android.app.Activity;
import android.view.View;

import app.listener.BaseListener;

/**
 * A part of a screen shown or hidden as a whole.
 */
public class ContainerView implements BaseListener {
    public final View view;

    public ContainerView(Activity activity, int id) {
        this.view = activity.findViewById(id);
    }

    public ContainerView(View view) {
        this.view = view;
    }

    /** The view of the id inside the view (a list row). */
    public ContainerView(View parent, int id) {
        this.view = parent.findViewById(id);
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public void setValue(Object value) {
    }

    @Override
    public final void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        // Hidden parts use GONE, so the rest of the layout closes up around them.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
