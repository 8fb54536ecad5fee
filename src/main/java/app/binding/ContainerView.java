/*
 * Base of the view wrappers: each constructor looks its view up by id once, and subclasses supply
 * setValue, while enabling and visibility act on that view directly.
 */
package app.binding;

import android.app.Activity;
import android.view.View;

/**
 * A view of a screen or of a list row (T) that shows a value (V); hidden, it is gone.
 */
public abstract class ContainerView<V, T extends View> {
    public final T view;

    @SuppressWarnings("unchecked")
    public ContainerView(View parent, int id) {
        // The id must name a view of type T under the parent; findViewById gives null when it does
        // not.
        this.view = (T) parent.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public ContainerView(Activity activity, int id) {
        this.view = (T) activity.findViewById(id);
    }

    public abstract void setValue(V value);

    public void setMessage(String message) {
    }

    public void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    public void setVisible(boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
